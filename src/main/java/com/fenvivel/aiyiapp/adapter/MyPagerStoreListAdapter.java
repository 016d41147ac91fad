/*
 * Supplies a ViewPager with one FragmentStoreList page per entry in the category object's data
 * list, titled with each category's name. Every page receives the whole category object under
 * "category" plus its own index under "position", so the index is what tells the pages apart.
 */
package com.fenvivel.aiyiapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvivel.aiyiapp.fragement.FragmentStoreList;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;

public class MyPagerStoreListAdapter extends FragmentPagerAdapter {
    private GetAllCategoryVO titles;

    public MyPagerStoreListAdapter(FragmentManager fm, GetAllCategoryVO categorys) {
        super(fm);
        this.titles=categorys;
    }

    @Override
    public CharSequence getPageTitle(int pos){
        return  titles.getDataList().get(pos).getCateName();
    }

    @Override
    public int getCount() {
        return titles.getDataList().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // Every page's bundle gets the same full category object, not just the entry for this
        // page.
        b.putSerializable("category",titles);
        b.putInt("position",position);
        return FragmentStoreList.getInstance(b);
    }

}
