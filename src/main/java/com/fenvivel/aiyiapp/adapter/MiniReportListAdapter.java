/*
 * Shows a sectioned list of promoter stores on top of BasePinnedHeaderAdapter, which receives the
 * section-to-items map. Each row shows a store's name, customer user name, image, expiry time,
 * status label and remark. The first row of each section also shows the section title inline, and
 * setHeaderContent writes that title into the floating header. Tapping the phone text posts a
 * PhoneVO with the customer user name, and tapping the edit icon posts a MiniTipsVO with the row
 * position through EventBus, leaving the handling to subscribers.
 */
package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.vo.GetMyPromotersVO;
import com.fenvivel.aiyiapp.vo.MiniTipsVO;
import com.fenvivel.aiyiapp.vo.PhoneVO;
import com.njcool.lzccommon.utils.CoolGlideUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MiniReportListAdapter<T> extends BasePinnedHeaderAdapter<T> {
    /**
     * Not read by the row binding below; it is only set and returned through setmMap and getmMap.
     */
    private List<T> mMap;

    public MiniReportListAdapter(Context context,
                                 LinkedHashMap<String, List<T>> map,
                                 ListView listView, CoolLetterIndexer letterIndexer, String[] constChars,
                                 int start, int end) {
        super(context, map);
        // Configures the letter indexer with the given characters and start and end bounds while
        // the adapter is being built.
        letterIndexer.setConstChar(constChars, start, end);

    }
    public List<T> getmMap() {
        // While mMap is unset, a new empty list is returned each time, so adding to the result
        // does not set mMap.
        if (mMap==null){
            return new ArrayList<>();
        }
        return mMap;
    }
    public void setmMap(List<T> mMap) {
        this.mMap = mMap;
    }
    class ViewHolder {
        private ImageView img_head;
        private TextView brandName;
        private TextView brandPhone;
        private TextView brandTips;
        private TextView brandStatus;
        private TextView brandTime;
        private TextView header;
        private ImageView img_edit;

    }

    @Override
    protected View getListView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // This adapter reuses recycled rows through convertView, so every visible field has to be
        // set again on each bind or it keeps the previous row's value.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mini_report_item, null);
            holder.header = (TextView) convertView.findViewById(R.id.pinnedheaderlistview_header);
            holder.brandName = (TextView) convertView.findViewById(R.id.brand_name);
            holder.brandPhone = (TextView) convertView.findViewById(R.id.brand_phone);
            holder.brandTime = (TextView) convertView.findViewById(R.id.brand_time);
            holder.brandStatus = (TextView) convertView.findViewById(R.id.brand_status);
            holder.brandTips= (TextView) convertView.findViewById(R.id.tv_tips);
            holder.img_head= (ImageView) convertView.findViewById(R.id.img_head);
            holder.img_edit= (ImageView) convertView.findViewById(R.id.img_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When datas is null, the row is returned as it was with no new binding and no listeners
        // attached.
        if (datas != null) {
            final int section = getSectionForPosition(position);
            // The cast ties this adapter to GetMyPromotersVO.DataBean.PersonsBean items; any other
            // T throws ClassCastException here.
            final GetMyPromotersVO.DataBean.PersonsBean brandItem = (GetMyPromotersVO.DataBean.PersonsBean) getItem(position);
            if (null != brandItem) { // 当前项数据不为空

                // The inline header shows only on the first row of a section. For example, if a
                // section starts at position 4, row 4 shows its title and rows 5 onward hide the
                // header.
                if (getPositionForSection(section) == position) {
                    holder.header.setVisibility(View.VISIBLE);
                    holder.header.setText(sections.get(section));
                    holder.header.setBackgroundColor(context.getResources().getColor(R.color.pinned_header_bg));
                } else {
                    holder.header.setVisibility(View.GONE);
                }
                holder.brandName.setText(brandItem.getStoreName());
                holder.brandPhone.setText(brandItem.getCustomerUserName());
                CoolGlideUtil.urlInto(context,brandItem.getStoreImg(),holder.img_head);
                holder.brandTime.setText("到期时间"+brandItem.getExpiryTime());
                // Status values other than "0", "1" and "2" leave the label text and background
                // from whatever row this view showed last.
                if(brandItem.getStoreStatus().equalsIgnoreCase("0")){
                    holder.brandStatus.setText("注册试用");
                    holder.brandStatus.setBackgroundResource(R.drawable.bg_mini_status_orange);
                }else if(brandItem.getStoreStatus().equalsIgnoreCase("1")){
                    holder.brandStatus.setText("完成授权");
                    holder.brandStatus.setBackgroundResource(R.drawable.bg_mini_status_red);
                }else if(brandItem.getStoreStatus().equalsIgnoreCase("2")){
                    holder.brandStatus.setText("首次购买");
                    holder.brandStatus.setBackgroundResource(R.drawable.bg_mini_status_gray);
                }
                holder.brandTips.setText(brandItem.getRemark());

            }

            // Listeners are attached again on every bind, so each captures this row's item and
            // position rather than those of a recycled row.
            holder.brandPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PhoneVO(brandItem.getCustomerUserName()));
                }
            });
            holder.img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MiniTipsVO(position));
                }
            });
        }
        return convertView;
    }

    @Override
    protected void setHeaderContent(View headerView, String header) {
        TextView headerTextView = (TextView) headerView
                .findViewById(R.id.pinnedheaderlistview_header);
        headerTextView.setText(header);
    }

}
