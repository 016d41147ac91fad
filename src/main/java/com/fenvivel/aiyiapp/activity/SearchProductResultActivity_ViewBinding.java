package com.fenvivel.aiyiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;

/**
 * ButterKnife binder used by ButterKnife.bind(this). Every view is looked up with
 * findRequiredView, which fails if an id is missing from the layout.
 */
public class SearchProductResultActivity$$ViewBinder<T extends SearchProductResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Clickable views all route to onViewClicked, which switches on the view id. The
        // debouncing listener ignores a repeat click that arrives before the previous one has been
        // handled.
        view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_key, "field 'etKey' and method 'onViewClicked'");
        target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkboxes are bound without click handlers. Their state is changed from activity
        // code and by the user directly.
        view = finder.findRequiredView(source, R.id.cb_change, "field 'cbChange'");
        target.cbChange = finder.castView(view, R.id.cb_change, "field 'cbChange'");
        view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'");
        target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
        view = finder.findRequiredView(source, R.id.img_default, "field 'imgDefault'");
        target.imgDefault = finder.castView(view, R.id.img_default, "field 'imgDefault'");
        view = finder.findRequiredView(source, R.id.linear_default, "field 'linearDefault' and method 'onViewClicked'");
        target.linearDefault = finder.castView(view, R.id.linear_default, "field 'linearDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_sales, "field 'cbSales'");
        target.cbSales = finder.castView(view, R.id.cb_sales, "field 'cbSales'");
        view = finder.findRequiredView(source, R.id.linear_sales, "field 'linearSales' and method 'onViewClicked'");
        target.linearSales = finder.castView(view, R.id.linear_sales, "field 'linearSales'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice'");
        target.cbPrice = finder.castView(view, R.id.cb_price, "field 'cbPrice'");
        view = finder.findRequiredView(source, R.id.img_price, "field 'imgPrice'");
        target.imgPrice = finder.castView(view, R.id.img_price, "field 'imgPrice'");
        view = finder.findRequiredView(source, R.id.linear_price, "field 'linearPrice' and method 'onViewClicked'");
        target.linearPrice = finder.castView(view, R.id.linear_price, "field 'linearPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_filter, "field 'linearFilter'");
        target.linearFilter = finder.castView(view, R.id.linear_filter, "field 'linearFilter'");
        view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
        target.swp = finder.castView(view, R.id.swp, "field 'swp'");
        view = finder.findRequiredView(source, R.id.activity_search_result, "field 'activitySearchResult'");
        target.activitySearchResult = finder.castView(view, R.id.activity_search_result, "field 'activitySearchResult'");
        view = finder.findRequiredView(source, R.id.rcv_search, "field 'rcvSearch'");
        target.rcvSearch = finder.castView(view, R.id.rcv_search, "field 'rcvSearch'");
        view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
        target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
    }

    /**
     * Only nulls the fields. Click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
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
    }
}
