/*
 * Connects ManagerPromoteListActivity's fields to the views in its layout and sends taps on the
 * start-date, end-date and confirm views to its onViewClicked method. The constructor finds each
 * view by id under a root view and casts it to the field's type. For the three clickable views it
 * also attaches a click listener and keeps the view so that unbind can remove that listener.
 * unbind clears all ten fields and the three listeners, and a second call throws
 * IllegalStateException.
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

public class ManagerPromoteListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ManagerPromoteListActivity target;

  /**
   * This and the next two fields exist only so that unbind can remove their listeners.
   */
  private View tvStartTimeClickView;

  private View tvEndTimeClickView;

  private View tvConfirmClickView;

  @UiThread
  public ManagerPromoteListActivity_ViewBinding(ManagerPromoteListActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerPromoteListActivity_ViewBinding(final ManagerPromoteListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an error naming the field. The
    // activity's findViews depends on every field being filled first.
    target.lvFlowDetails = Utils.findRequiredViewAsType(source, R.id.lv_flow_details, "field 'lvFlowDetails'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    // The view is cast into the field, kept for unbind and given the listener, all from this
    // single lookup.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    // Repeat taps arriving straight after one another are ignored. All three listeners call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerPromoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any call after this point throws.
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

    // Detaching the listeners drops the views' references to the activity that each anonymous
    // listener holds.
    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
