/*
 * Feeds a ListView with one row per artist entry, showing the brand name, nickname, quoted slogan,
 * cover and logo images, and a collected icon with a count. Each position is inflated and bound
 * once, then kept in lmap, so scrolling back returns the same View without binding it again.
 * setmData swaps the list and empties that map, so rows are rebuilt from the new data. Tapping the
 * collected icon opens LoginActivity when the locally stored uid is empty; otherwise it posts an
 * ArtistListPosition carrying the row position through EventBus for a subscriber to handle.
 */
package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.vo.ArtistListPosition;
import com.fenvivel.aiyiapp.vo.GetArtistListVO;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArtistListAdapter extends BaseAdapter {
    /**
     * Caches one inflated row per list position. A cached row is returned as it is until new data
     * is set, which empties the map.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private LayoutInflater mInflater = null;
    /**
     * Null until setmData is called; getCount reports 0 while it is null, so the list asks for no
     * rows before data arrives.
     */
    private List<GetArtistListVO.DataListBean> mData = null;
    private Context context;
    public ArtistListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    public List<GetArtistListVO.DataListBean> getmData() {
        return mData;
    }
    /**
     * The list is kept by reference. Clearing lmap here is what makes new data visible: without
     * it, getView would keep returning rows bound to the old list for every position already
     * shown.
     */
    public void setmData(List<GetArtistListVO.DataListBean> mData) {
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
        // The position doubles as the id, so an id names a slot, not an artist, and changes
        // meaning when the data is replaced.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassUserListViewHolder holder = null;
        // The position cache decides reuse, not convertView: the recycled view passed in is
        // replaced, and a fresh row is inflated the first time each position is requested after
        // setmData.
        if (lmap.get(position) == null) {
            convertView = mInflater.inflate(R.layout.item_artist, null);
            holder = new ClassUserListViewHolder();
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            holder.tv_introduce = (TextView) convertView.findViewById(R.id.tv_introduce);
            holder.tv_attention = (ImageView) convertView.findViewById(R.id.tv_attention);
            holder.tv_attentions = (TextView) convertView.findViewById(R.id.tv_attentions);
            holder.img_head= (CoolCircleImageView) convertView.findViewById(R.id.img_head);

            // Sizes the cover to the full screen width, with height width*309/500. For example, a
            // 1080-pixel-wide screen gives 1080*309/500 = 667 pixels after integer division.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams para = holder.img_pic.getLayoutParams();
            int windowWidth = dm.widthPixels;// 获取屏幕的宽
            para.width = windowWidth;// 设置宽
            para.height = windowWidth*309/500; //设置高
            holder.img_pic.setLayoutParams(para);


            holder.tv_name.setText(mData.get(position).getBrandName());
            holder.tv_company.setText(mData.get(position).getBrandNickname());
            // A null or empty slogan clears the text instead of showing a pair of empty quotes.
            if(!TextUtils.isEmpty(mData.get(position).getBrandSlogan())) {
                holder.tv_introduce.setText("\" "+mData.get(position).getBrandSlogan()+" \"");
            }else {
                holder.tv_introduce.setText("");
            }
            // Only a value of exactly 1 shows the collected icon; any other value shows the
            // uncollected one.
            if(mData.get(position).getIsCollection()==1){
                holder.tv_attention.setImageResource(R.mipmap.icon_artlist_attentioned);
            }else {
                holder.tv_attention.setImageResource(R.mipmap.icon_artlist_unattenton);
            }
            holder.tv_attentions.setText(mData.get(position).getCollectionNum()+"已关注");
            CoolGlideUtil.urlInto(context,mData.get(position).getBrandLogo(),holder.img_head);
            CoolGlideUtil.urlInto(context,mData.get(position).getBrandCoverImage(),holder.img_pic, R.mipmap.img_art_failure);
            // The listener captures the final position, so the event reports this row's index in
            // the data list. The stored uid is read at tap time, not at bind time.
            holder.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context,"uid").toString())){
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }else {
                        EventBus.getDefault().post(new ArtistListPosition(position));
                    }
                }
            });
            // The row is stored before it is returned, so later calls for this position take the
            // cached branch.
            lmap.put(position, convertView);
            convertView.setTag(holder);

        } else {
            // Cached rows are returned without rebinding. A change to an item after its first
            // bind, such as its collection state, does not show until setmData clears the cache.
            convertView = lmap.get(position);
            holder = (ClassUserListViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Attached to each new row as its tag, holding the child views found at inflation.
     */
    public class ClassUserListViewHolder {
        ImageView img_pic;
        TextView tv_name;
        TextView tv_company;
        TextView tv_introduce;
       ImageView tv_attention;
        TextView tv_attentions;
        CoolCircleImageView img_head;
    }
}
