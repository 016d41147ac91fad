/*
 * A ButterKnife binding class for ManagerIntroducePersonsActivity. Its constructor looks up each
 * required view under a root view and stores it in the activity's matching field. unbind nulls
 * those fields and the stored target, so a second unbind throws.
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

public class ManagerIntroducePersonsActivity_ViewBinding implements Unbinder {
  private ManagerIntroducePersonsActivity target;

  @UiThread
  public ManagerIntroducePersonsActivity_ViewBinding(ManagerIntroducePersonsActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerIntroducePersonsActivity_ViewBinding(ManagerIntroducePersonsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.rcvPersons = Utils.findRequiredViewAsType(source, R.id.rcv_persons, "field 'rcvPersons'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    target.activityPersons = Utils.findRequiredViewAsType(source, R.id.activity_persons, "field 'activityPersons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerIntroducePersonsActivity target = this.target;
    // The cleared target marks the binding as spent, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPersons = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
    target.activityPersons = null;
  }
}
