package com.fenvivel.aiyiapp.adapter;

import android.widget.ImageView;

import com.njcool.lzccommon.utils.CoolGlideUtil;

import java.util.List;

/**
 * The pictures of a work, one a page in the square pager, each shown whole.
 */
public class WorksViewPagerAdapter extends MomentViewPagerAdapter {

    public WorksViewPagerAdapter(List<String> list) {
        super(null, list);
    }

    @Override
    void load(ImageView imageView, int position) {
        CoolGlideUtil.urlInto2(imageView.getContext(), list.get(position), imageView);
    }
}
