/*
 * Connects a ProductDetailsActivity to its layout: the constructor finds each view by id in the
 * given root view and stores it in the activity's fields. For the close, share, cart, add-to-cart,
 * buy-now, chat and store views, it also attaches a debounced click listener. Each of these
 * listeners forwards to the activity's single onViewClicked method. The binder keeps the target
 * and every clicked view until unbind runs. unbind clears the activity fields and the listeners,
 * and it may be called only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.X5ObserWebView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and a later unbind call uses
     * that null to detect that the bindings were already cleared.
     */
    private ProductDetailsActivity target;

    /**
     * These are the views that received click listeners, kept so unbind can detach each one. All
     * seven call the same onViewClicked, so the activity has to tell them apart by view id.
     */
    private View imgCloseClick;
    private View imgShareClick;
    private View linearCatClick;
    private View tvAddCatClick;
    private View tvBuyNowClick;
    private View linearImClick;
    private View linearStoreClick;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present in
        // the activity's current content. Build this only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the quoted field when
        // the id is missing or the view has a different type. A layout change therefore fails here
        // at bind time instead of leaving a null field to crash later.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5ObserWebView.class);
        View view;
        // For clickable views the lookup and the cast are done as separate steps. This keeps the
        // raw View so it can go into the matching Click field and receive the listener.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseClick = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on close or buy-now reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgCat and tvNums are bound for display only; taps on the cart area are handled through
        // linearCat.
        target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", ImageView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_cat, "field 'linearCat' and method 'onViewClicked'");
        target.linearCat = Utils.castView(view, R.id.linear_cat, "field 'linearCat'", LinearLayout.class);
        linearCatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cat, "field 'tvAddCat' and method 'onViewClicked'");
        target.tvAddCat = Utils.castView(view, R.id.tv_add_cat, "field 'tvAddCat'", TextView.class);
        tvAddCatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        tvBuyNowClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        target.activityProductDetails = Utils.findRequiredViewAsType(source, R.id.activity_product_details, "field 'activityProductDetails'", LinearLayout.class);
        target.imgIm = Utils.findRequiredViewAsType(source, R.id.img_im, "field 'imgIm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_im, "field 'linearIm' and method 'onViewClicked'");
        target.linearIm = Utils.castView(view, R.id.linear_im, "field 'linearIm'", LinearLayout.class);
        linearImClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_store, "field 'linearStore' and method 'onViewClicked'");
        target.linearStore = Utils.castView(view, R.id.linear_store, "field 'linearStore'", LinearLayout.class);
        linearStoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // The target is cleared before any field, so a second unbind fails at once instead of
        // running the clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.imgClose = null;
        target.imgShare = null;
        target.imgCat = null;
        target.tvNums = null;
        target.linearCat = null;
        target.tvAddCat = null;
        target.tvBuyNow = null;
        target.linearBottom = null;
        target.activityProductDetails = null;
        target.imgIm = null;
        target.linearIm = null;
        target.imgStore = null;
        target.linearStore = null;

        // Removing each listener breaks the reference from the view back to the activity, which
        // the anonymous listener holds through the captured target.
        imgCloseClick.setOnClickListener(null);
        imgCloseClick = null;
        imgShareClick.setOnClickListener(null);
        imgShareClick = null;
        linearCatClick.setOnClickListener(null);
        linearCatClick = null;
        tvAddCatClick.setOnClickListener(null);
        tvAddCatClick = null;
        tvBuyNowClick.setOnClickListener(null);
        tvBuyNowClick = null;
        linearImClick.setOnClickListener(null);
        linearImClick = null;
        linearStoreClick.setOnClickListener(null);
        linearStoreClick = null;
    }
}
