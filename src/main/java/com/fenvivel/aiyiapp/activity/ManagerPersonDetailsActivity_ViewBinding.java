/*
 * Fills the view fields of ManagerPersonDetailsActivity from a source view and attaches the phone
 * text's click handler; unbind clears all of these again. The one-argument constructor uses the
 * window's decor view as the source, so it must run after the content layout has been set. Each
 * findRequired call throws if the id is missing or the view has the wrong type, and its error
 * message names the field involved.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class ManagerPersonDetailsActivity_ViewBinding implements Unbinder {
    private ManagerPersonDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the phone TextView.
     */
    private View view2131297593;

    @UiThread
    public ManagerPersonDetailsActivity_ViewBinding(ManagerPersonDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerPersonDetailsActivity_ViewBinding(final ManagerPersonDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", CoolCircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The view is found once as a plain View so that the same instance can be cast for the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view2131297593 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap does not open the phone dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.rcvProducts = Utils.findRequiredViewAsType(source, R.id.rcv_products, "field 'rcvProducts'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
        target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
        target.activityPersons = Utils.findRequiredViewAsType(source, R.id.activity_persons, "field 'activityPersons'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerPersonDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPic = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSales = null;
        target.rcvProducts = null;
        target.swp = null;
        target.imgNoData = null;
        target.tvNoDataInfo = null;
        target.swpEmpty = null;
        target.activityPersons = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // click handler.
        view2131297593.setOnClickListener(null);
        view2131297593 = null;
    }
}
