package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds each field to its view by id. A layout missing any of these ids makes binding fail with a
 * message naming the field.
 */
public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv_type, "field 'rcvType'");
        target.rcvType = finder.castView(view, R.id.rcv_type, "field 'rcvType'");
        view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
        target.swp = finder.castView(view, R.id.swp, "field 'swp'");
        view = finder.findRequiredView(source, R.id.rcv_orders, "field 'rcvOrders'");
        target.rcvOrders = finder.castView(view, R.id.rcv_orders, "field 'rcvOrders'");
        view = finder.findRequiredView(source, R.id.activity_order, "field 'activityOrder'");
        target.activityOrder = finder.castView(view, R.id.activity_order, "field 'activityOrder'");
        view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
        target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.rcvType = null;
        target.swp = null;
        target.rcvOrders = null;
        target.activityOrder = null;
        target.swpEmpty = null;
    }
}
