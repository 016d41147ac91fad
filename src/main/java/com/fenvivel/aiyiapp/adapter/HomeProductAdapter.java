/*
 * Builds the home feed list, where each subject entry uses one of two layouts chosen by its id. An
 * id of 0 gives a single-product row built from the first subject good, and tapping its image
 * opens product details. Any other id gives a themed row with a cover, a title, a subtitle and a
 * horizontal RecyclerView of that subject's goods, whose last slot is a link tile. Rows are
 * inflated and bound once per position and cached in lmap until setmData replaces the data. Taps
 * start ProductDetailsActivity with a goods id, or CommonWebViewActivity with the subject url, the
 * id and type "5".
 */
package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CommonWebViewActivity;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.vo.GetSubjectListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.HashMap;
import java.util.List;

public class HomeProductAdapter extends BaseAdapter {
    /**
     * Holds one fully bound row per position. A position found here is never bound again, and
     * setmData empties the map.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private LayoutInflater mInflater = null;
    private List<GetSubjectListVO.SubjectListBean> mData = null;
    private Context context;
    public HomeProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    public List<GetSubjectListVO.SubjectListBean> getmData() {
        return mData;
    }
    /**
     * Clearing the cache is required for new data to appear; positions already cached would
     * otherwise keep their old rows.
     */
    public void setmData(List<GetSubjectListVO.SubjectListBean> mData) {
        this.mData = mData;
        lmap.clear();
    }
    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }
    @Override
    public Object getItem(int position) {
        // No null or bounds check: valid only while mData is set and position is below getCount().
        return mData.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassUserListViewHolder holder = null;
        // Reuse is keyed by position in lmap. The recycled convertView argument is overwritten, so
        // each position is inflated once per data set.
        if (lmap.get(position) == null) {
            convertView = mInflater.inflate(R.layout.item_home, null);
            holder = new ClassUserListViewHolder();
            holder.img_today = (ImageView) convertView.findViewById(R.id.img_today);
            holder.img_pic_art = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.tv_life_title= (TextView) convertView.findViewById(R.id.tv_life_title);
            holder.tv_lift_info= (TextView) convertView.findViewById(R.id.tv_lift_info);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.rcv_today = (RecyclerView) convertView.findViewById(R.id.rcv_today);
            holder.linear_life= (LinearLayout) convertView.findViewById(R.id.linear_life);
            holder.linear_art= (LinearLayout) convertView.findViewById(R.id.linear_art);
            // id 0 selects the single-product layout. Its title, image and tap all read
            // getSubjectGoods().get(0), so such an entry needs at least one good.
            if(mData.get(position).getId()==0){
                holder.linear_art.setVisibility(View.VISIBLE);
                holder.linear_life.setVisibility(View.GONE);
                // With an empty or null brand name the title is only the goods name; otherwise it
                // is the brand, " | ", then the goods name.
                if(TextUtils.isEmpty(mData.get(position).getSubjectGoods().get(0).getBrandName())){
                    holder.tv_title.setText(mData.get(position).getSubjectGoods().get(0).getGoodsInfoName());
                }else {
                    holder.tv_title.setText(mData.get(position).getSubjectGoods().get(0).getBrandName() + " | " + mData.get(position).getSubjectGoods().get(0).getGoodsInfoName());
                }
                CoolGlideUtil.urlInto(context,mData.get(position).getSubjectGoods().get(0).getGoodsInfoImg(),holder.img_pic_art,R.mipmap.img_art_failure);
                // The goods id is sent as a String extra by concatenating it with an empty string.
                holder.img_pic_art.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ProductDetailsActivity.class);
                        intent.putExtra("id",""+mData.get(position).getSubjectGoods().get(0).getGoodsInfoId());
                        context.startActivity(intent);
                    }
                });
            }else {
                // Any nonzero id hides the single-product block and fills the themed block
                // instead.
                holder.linear_life.setVisibility(View.VISIBLE);
                holder.linear_art.setVisibility(View.GONE);
                CoolGlideUtil.urlInto(context,mData.get(position).getImg(),holder.img_today, R.mipmap.img_art_failure);
                holder.tv_life_title.setText(mData.get(position).getTitle());
                holder.tv_lift_info.setText(mData.get(position).getSubTitle());
                // A new horizontal layout manager and nested adapter are created per row. Because
                // the row is then cached, this happens once per position per data set.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rcv_today.setLayoutManager(linearLayoutManager);
                // onBindView looks goods up through mData.get(position) using the captured outer
                // position, not through the list handed to the nested adapter.
                CoolCommonRecycleviewAdapter<GetSubjectListVO.SubjectListBean.SubjectGoodsBean> adapter=new CoolCommonRecycleviewAdapter<GetSubjectListVO.SubjectListBean.SubjectGoodsBean>(
                        mData.get(position).getSubjectGoods(),context,R.layout.item_home_today) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, final int subposition) {
                        CoolRoundAngleImageView img_pic=viewHolder.getView(R.id.img_pic);
                        TextView tv_title=viewHolder.getView(R.id.tv_title);
                        TextView tv_price=viewHolder.getView(R.id.tv_price);
                        tv_title.setText(mData.get(position).getSubjectGoods().get(subposition).getGoodsInfoName());
                        tv_price.setText("￥"+mData.get(position).getSubjectGoods().get(subposition).getGoodsInfoPreferPrice());
                        // the last slot shows a "more" tile instead of a product
                        if(subposition==mData.get(position).getSubjectGoods().size()-1){
                            // INVISIBLE rather than GONE keeps the hidden title and price taking
                            // up their space in the tile.
                            tv_price.setVisibility(View.INVISIBLE);
                            tv_title.setVisibility(View.INVISIBLE);
                            CoolGlideUtil.ResInto(context,R.mipmap.icon_home_today_more,img_pic);
                        }else {
                            // Visibility is reset in both branches because RecyclerView reuses
                            // item views. A holder that last showed the tile may next bind a
                            // product.
                            tv_price.setVisibility(View.VISIBLE);
                            tv_title.setVisibility(View.VISIBLE);
                            CoolGlideUtil.urlInto(context,mData.get(position).getSubjectGoods().get(subposition).getGoodsInfoImg(),img_pic);
                        }
                        img_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The index is checked again at tap time. The last slot opens the
                                // subject page with the same extras as the cover image; the others
                                // open that good's product details.
                                if(subposition==mData.get(position).getSubjectGoods().size()-1){
                                    Intent intent=new Intent(context, CommonWebViewActivity.class);
                                    intent.putExtra("url",mData.get(position).getUrl());
                                    intent.putExtra("id",""+mData.get(position).getId());
                                    intent.putExtra("type","5");

                                    context.startActivity(intent);
                                }else {
                                    Intent intent=new Intent(context,ProductDetailsActivity.class);
                                    intent.putExtra("id",""+mData.get(position).getSubjectGoods().get(subposition).getGoodsInfoId());
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                };
                holder.rcv_today.setAdapter(adapter);
                // The cover image opens the subject page in CommonWebViewActivity with its url,
                // its id as a string, and type "5".
                holder.img_today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("url",mData.get(position).getUrl());
                        intent.putExtra("id",""+mData.get(position).getId());
                        intent.putExtra("type","5");
                        context.startActivity(intent);
                    }
                });
            }

            // The row is stored before it is returned, so later calls for this position skip
            // inflation and binding.
            lmap.put(position, convertView);
            convertView.setTag(holder);

        } else {
            // The cached row is returned as it was first bound; nothing is refreshed here.
            convertView = lmap.get(position);
            holder = (ClassUserListViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Attached to each new row as its tag, holding the child views of both layouts.
     */
    public class ClassUserListViewHolder {
        ImageView img_today;
        ImageView img_pic_art;
        ImageView img_icon;
        LinearLayout linear_life;
        LinearLayout linear_art;
        TextView tv_life_title;
        TextView tv_lift_info;
        TextView tv_title;
        RecyclerView rcv_today;
    }
}
