/*
 * Connects ManagerProfitDetailsActivity to its layout. The constructor finds each view by id under
 * a root view and stores it in the activity's field. The start-date, end-date and confirm labels
 * also get a click listener that forwards to onViewClicked. unbind reverses this by nulling every
 * field and detaching those listeners, and it may run only once.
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

public class ManagerProfitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private ManagerProfitDetailsActivity target;

    /**
     * These keep the three clickable views so unbind can still remove their listeners after the
     * activity's fields have been nulled.
     */
    private View view2131297637;
    private View view2131297504;
    private View view2131297482;

    @UiThread
    public ManagerProfitDetailsActivity_ViewBinding(ManagerProfitDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerProfitDetailsActivity_ViewBinding(final ManagerProfitDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing under source or the view is not of
        // the given class; the quoted string names the field in that error.
        target.lvFlowDetails = Utils.findRequiredViewAsType(source, R.id.lv_flow_details, "field 'lvFlowDetails'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
        target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
        target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
        // findRequiredView and castView split the lookup so the same view can both fill the field
        // and receive a listener.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131297637 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131297482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerProfitDetailsActivity target = this.target;
        // A second call finds target null and throws instead of touching fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvFlowDetails = null;
        target.swp = null;
        target.imgNoData = null;
        target.tvNoDataInfo = null;
        target.swpEmpty = null;
        target.linearData = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvConfirm = null;
        target.linearFilter = null;

        // The listeners are removed so these views no longer reach the activity through the
        // anonymous listener classes.
        view2131297637.setOnClickListener(null);
        view2131297637 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
    }
}
