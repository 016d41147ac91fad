package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.vo.GetBindCrmListVO;
import com.fenvivel.aiyiapp.vo.PhoneVO;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The broker's customers under their letters: each row shows the name and the phone; tapping the
 * phone posts a PhoneVO with it.
 */
public class PinnedHeaderListViewAdapter<T> extends BasePinnedHeaderAdapter<T> {

    public PinnedHeaderListViewAdapter(Context context, LinkedHashMap<String, List<T>> map, ListView listView,
                                       CoolLetterIndexer letterIndexer, String[] constChars, int start, int end) {
        super(context, map);
        letterIndexer.setConstChar(constChars, start, end);
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_manager_contact, parent, false);
        }
        final GetBindCrmListVO.DataBean.PersonsBean person = (GetBindCrmListVO.DataBean.PersonsBean) getItem(position);
        int section = getSectionForPosition(position);
        TextView header = (TextView) convertView.findViewById(R.id.pinnedheaderlistview_header);
        header.setVisibility(getPositionForSection(section) == position ? View.VISIBLE : View.GONE);
        header.setText(sections.get(section));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(person.getRealName());
        TextView phone = (TextView) convertView.findViewById(R.id.tv_phone);
        phone.setText(person.getCustomerName());
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PhoneVO(person.getCustomerName()));
            }
        });
        return convertView;
    }

    @Override
    protected void setHeaderContent(View headerView, String header) {
        ((TextView) headerView.findViewById(R.id.pinnedheaderlistview_header)).setText(header);
    }
}
