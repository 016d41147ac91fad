/*
 * Connects SearchProductResultActivity's annotated view fields to the views in its layout and
 * routes six clickable views to its onViewClicked handler. The constructor looks up each ID in the
 * source view, checks its type and stores it in the activity's field. For the clickable views it
 * also keeps its own reference so their listeners can be removed later. unbind reverses this,
 * clearing every field and listener, and throws on a second call.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Holds the activity only until unbind, which sets target to null.
 */
public class SearchProductResultActivity_ViewBinding implements Unbinder {
    private SearchProductResultActivity target;

    /**
     * Kept only so unbind can detach these views' click listeners.
     */
    private View viewImgClose;
    private View viewEtKey;
    private View viewLinearDefault;
    private View viewLinearSales;
    private View viewLinearPrice;
    private View viewTvFilter;

    /**
     * Binds against the window's decor view, so an ID is found anywhere in the activity's window.
     */
    @UiThread
    public SearchProductResultActivity_ViewBinding(SearchProductResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every ID, and all lookups below must succeed for the binding
     * to finish.
     */
    @UiThread
    public SearchProductResultActivity_ViewBinding(final SearchProductResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the ID is missing from the layout, so
        // a layout that drops a bound ID breaks as soon as the activity binds.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        // The debouncing listener drops a click that follows too closely on another, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same handler, which tells them apart by view
                // ID.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_key, "field 'etKey' and method 'onViewClicked'");
        target.etKey = Utils.castView(view, R.id.et_key, "field 'etKey'", EditText.class);
        viewEtKey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.cbChange = Utils.findRequiredViewAsType(source, R.id.cb_change, "field 'cbChange'", CheckBox.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_default, "field 'linearDefault' and method 'onViewClicked'");
        target.linearDefault = Utils.castView(view, R.id.linear_default, "field 'linearDefault'", LinearLayout.class);
        viewLinearDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbSales = Utils.findRequiredViewAsType(source, R.id.cb_sales, "field 'cbSales'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.linear_sales, "field 'linearSales' and method 'onViewClicked'");
        target.linearSales = Utils.castView(view, R.id.linear_sales, "field 'linearSales'", LinearLayout.class);
        viewLinearSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_price, "field 'linearPrice' and method 'onViewClicked'");
        target.linearPrice = Utils.castView(view, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
        viewLinearPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.activitySearchResult = Utils.findRequiredViewAsType(source, R.id.activity_search_result, "field 'activitySearchResult'", LinearLayout.class);
        target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
        target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductResultActivity target = this.target;
        // A second unbind finds target already null and throws, so the fields are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.imgClose = null;
        target.etKey = null;
        target.cbChange = null;
        target.cbDefault = null;
        target.imgDefault = null;
        target.linearDefault = null;
        target.cbSales = null;
        target.linearSales = null;
        target.cbPrice = null;
        target.imgPrice = null;
        target.linearPrice = null;
        target.tvFilter = null;
        target.linearFilter = null;
        target.swp = null;
        target.activitySearchResult = null;
        target.rcvSearch = null;
        target.swpEmpty = null;

        // Removing the listeners drops their hold on the activity, since each one captures target.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewEtKey.setOnClickListener(null);
        viewEtKey = null;
        viewLinearDefault.setOnClickListener(null);
        viewLinearDefault = null;
        viewLinearSales.setOnClickListener(null);
        viewLinearSales = null;
        viewLinearPrice.setOnClickListener(null);
        viewLinearPrice = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
