/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the page animations
 * of a BannerView. Written from its callers.
 */
package com.njcool.lzccommon.view.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The page on the left moves as usual; the page on the right waits behind it, small and faint. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position < 1;
            float scale = behind ? 1 - 0.2f * position : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? -page.getWidth() * position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
