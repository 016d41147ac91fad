package com.fenvivel.aiyiapp.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * The pictures of a moment, one a page, each as wide as the screen. As a picture arrives, the
 * height it takes at that width goes into imgheights, which the detail page reads to size the pager
 * while it is swiped.
 */
public class MomentViewPagerAdapter extends PagerAdapter {

    private final int[] imgheights;
    final List<String> list;

    public MomentViewPagerAdapter(int[] imgheights, List<String> list) {
        this.imgheights = imgheights;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        load(imageView, position);
        return imageView;
    }

    void load(final ImageView imageView, final int position) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView.getContext()).asBitmap().load(list.get(position)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = imageView.getResources().getDisplayMetrics().widthPixels;
                imgheights[position] = width * resource.getHeight() / resource.getWidth();
                imageView.setImageBitmap(resource);
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
