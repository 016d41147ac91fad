package com.fenvivel.aiyiapp.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.vo.GetArtWishVO;
import com.njcool.lzccommon.utils.CoolGlideUtil;

import java.util.List;

/**
 * The cards of the art gallery, one a work: its picture and name; a tap opens the work's goods page.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private List<? extends GetArtWishVO.PageBeanBean.ListBean> mList;

    public CardAdapter(List<? extends GetArtWishVO.PageBeanBean.ListBean> list) {
        mList = list;
    }

    public void setmList(List<? extends GetArtWishVO.PageBeanBean.ListBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetArtWishVO.PageBeanBean.ListBean card = mList.get(position);
        CoolGlideUtil.urlInto(holder.itemView.getContext(), card.getGoodsInfoImg(), holder.imgPic);
        holder.tvName.setText(card.getGoodsInfoName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ProductDetailsActivity.class)
                        .putExtra("id", card.getGoodsInfoId()).putExtra("brand_id", card.getBrandId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgPic;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            imgPic = (ImageView) itemView.findViewById(R.id.img_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
