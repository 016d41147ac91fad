/*
 * Supplies a ViewPager with one FragmentOrderList page per order state, using that state's title
 * as the tab title. Each page's fragment gets a Bundle holding its OrderStatesVO under "order" and
 * its index under "position".
 */
package com.fenvivel.aiyiapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvivel.aiyiapp.fragement.FragmentOrderList;
import com.fenvivel.aiyiapp.vo.OrderStatesVO;

import java.util.List;

public class MyOrderListAdapter extends FragmentPagerAdapter {

    private List<OrderStatesVO> titles;

    public MyOrderListAdapter(FragmentManager fm, List<OrderStatesVO> data) {
        super(fm);
        this.titles = data;
    }

    @Override
    public CharSequence getPageTitle(int pos){
        return  titles.get(pos).getTitle();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Only delegates to FragmentPagerAdapter, which reuses a fragment already added for this
     * position, so getItem runs only when no such fragment exists.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        b.putSerializable("order",titles.get(position));
        b.putInt("position",position);
        return FragmentOrderList.getInstance(b);
    }

}
