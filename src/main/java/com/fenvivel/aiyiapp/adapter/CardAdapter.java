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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.utils.CoolGlideUtil;

import java.util.List;

/**
 * The cards of the art gallery, one a work: its picture and name; a tap opens the work's goods page.
 * The lists give it different beans, so it reads each by its fields goodsInfoImg, goodsInfoName,
 * goodsInfoId and brandId.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private List mList;

    public CardAdapter(List list) {
        mList = list;
    }

    public void setmList(List list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JsonObject card = GsonUtil.gson().toJsonTree(mList.get(position)).getAsJsonObject();
        CoolGlideUtil.urlInto(holder.itemView.getContext(), field(card, "goodsInfoImg"), holder.imgPic);
        holder.tvName.setText(field(card, "goodsInfoName"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ProductDetailsActivity.class)
                        .putExtra("id", field(card, "goodsInfoId")).putExtra("brand_id", field(card, "brandId")));
            }
        });
    }

    private static String field(JsonObject card, String name) {
        JsonElement value = card.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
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
