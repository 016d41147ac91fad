/*
 * Connects FlowDetailsActivity's annotated view fields to views found under a given root, and
 * routes clicks on five of them to its onViewClicked; unbind undoes both steps. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup is required: a
 * missing view or one of the wrong type throws, with the quoted field description in the message.
 * The numbered view fields keep the five clickable views so unbind can remove their listeners.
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
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FlowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FlowDetailsActivity target;

  /**
   * Each numbered field holds one clickable view only until unbind removes its listener.
   */
  private View view2131297637;

  private View view2131297504;

  private View view2131297646;

  private View view2131297482;

  private View view2131296572;

  @UiThread
  public FlowDetailsActivity_ViewBinding(FlowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowDetailsActivity_ViewBinding(final FlowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view under source and casts it to the field's type in one step.
    target.lvFlowDetails = Utils.findRequiredViewAsType(source, R.id.lv_flow_details, "field 'lvFlowDetails'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // Clickable views are found once, then cast into the field, stored and given a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // The debouncing listener drops rapid repeat clicks before calling the shared handler, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131297637 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131297646 = view;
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
    // These two views get no click handling, so they are only found and cast.
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    target.activityFlowDetails = Utils.findRequiredViewAsType(source, R.id.activity_flow_details, "field 'activityFlowDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowDetailsActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.lvFlowDetails = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.tvConfirm = null;
    target.linearFilter = null;
    target.activityFlowDetails = null;

    // Each stored view loses its listener, so a later click no longer reaches the unbound
    // activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
  }
}
