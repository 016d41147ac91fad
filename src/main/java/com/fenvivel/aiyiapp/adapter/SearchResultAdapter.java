/*
 * Supplies a ViewPager with one FragmentOrderList page per title string, using each string as its
 * tab title. Every page gets the same Bundle content: the search keyword stored under the key
 * "position". The page index itself is not passed.
 */
package com.fenvivel.aiyiapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvivel.aiyiapp.fragement.FragmentOrderList;

import java.util.List;

public class SearchResultAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    /**
     * Starts empty, but the constructor always overwrites it with the key argument.
     */
    private String keyWord="";

    public SearchResultAdapter(FragmentManager fm, List<String> data,String key) {
        super(fm);
        this.titles = data;
        this.keyWord=key;
    }

    @Override
    public CharSequence getPageTitle(int pos){
        return  titles.get(pos);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // No per-page value is added, so the pages differ only in their tab titles.
        b.putString("position",keyWord);
        return FragmentOrderList.getInstance(b);
    }

}
