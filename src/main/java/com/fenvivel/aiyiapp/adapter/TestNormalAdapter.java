package com.fenvivel.aiyiapp.adapter;

import android.content.Context;

import com.njcool.lzccommon.vo.CoolADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a rolling pager: one picture a page, from the adverts' images.
 */
public class TestNormalAdapter extends WorksViewPagerAdapter {

    public TestNormalAdapter(Context context) {
        super(new ArrayList<String>());
    }

    public void setAdInfos(List<CoolADInfo> adInfos) {
        list.clear();
        for (CoolADInfo adInfo : adInfos) {
            list.add(adInfo.getImgUrl());
        }
    }
}
