/*
 * Binds the info text, product list and refresh layout of a RatingListActivity from a root view
 * into its fields. unbind nulls them and may run only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class RatingListActivity_ViewBinding implements Unbinder {
    private RatingListActivity target;

    @UiThread
    public RatingListActivity_ViewBinding(RatingListActivity target) {
        // Uses the decor view as the root, so setContentLayout must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatingListActivity_ViewBinding(RatingListActivity target, View source) {
        this.target = target;

        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rcvProducts = Utils.findRequiredViewAsType(source, R.id.rcv_products, "field 'rcvProducts'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfo = null;
        target.rcvProducts = null;
        target.swp = null;
    }
}
