/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a rolling banner of
 * pictures, set up in one chain and started; a tap on a picture goes to the OnBannerListener.
 * Written from its callers.
 */
package com.njcool.lzccommon.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.njcool.lzccommon.view.banner.listener.OnBannerListener;
import com.njcool.lzccommon.view.rooler.CoolRollPagerView;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends CoolRollPagerView {

    private List<?> mImages = new ArrayList<>();
    private GlideImageLoader mImageLoader = new GlideImageLoader();
    private OnBannerListener mListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public BannerView setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** 0 shows no dots; any other style shows them. */
    public BannerView setBannerStyle(int style) {
        if (style == 0) {
            remoHintView();
        }
        return this;
    }

    public BannerView setImageLoader(GlideImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public BannerView setDelayTime(int delayTime) {
        setPlayDelay(delayTime);
        return this;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Shows the pictures, the first one first, and starts rolling. */
    public void start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageLoader.displayImage(container.getContext(), mImages.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
