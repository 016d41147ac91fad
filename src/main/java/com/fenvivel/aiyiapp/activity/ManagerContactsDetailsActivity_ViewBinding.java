/*
 * Butter Knife binding for ManagerContactsDetailsActivity. The constructor finds each of the six
 * bound views by id under the given root and assigns them to the activity's fields. unbind sets
 * those same fields back to null. A binding can be unbound only once, and a second call throws.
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
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ManagerContactsDetailsActivity_ViewBinding implements Unbinder {
    private ManagerContactsDetailsActivity target;

    @UiThread
    public ManagerContactsDetailsActivity_ViewBinding(ManagerContactsDetailsActivity target) {
        // With no root given, the search runs from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerContactsDetailsActivity_ViewBinding(ManagerContactsDetailsActivity target, View source) {
        this.target = target;

        // Missing ids or wrong view types fail here, and the quoted field name appears in the
        // error.
        target.rcvProducts = Utils.findRequiredViewAsType(source, R.id.rcv_products, "field 'rcvProducts'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.activityPersons = Utils.findRequiredViewAsType(source, R.id.activity_persons, "field 'activityPersons'", LinearLayout.class);
        target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerContactsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of clearing the fields
        // again.
        this.target = null;

        target.rcvProducts = null;
        target.swp = null;
        target.activityPersons = null;
        target.swpEmpty = null;
        target.imgNoData = null;
        target.tvNoDataInfo = null;
    }
}
