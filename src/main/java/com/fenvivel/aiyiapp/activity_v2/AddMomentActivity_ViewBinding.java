/*
 * Connects the activity's view fields to views found by id under a root view, and sends clicks on
 * the three chip containers and the add container to onViewClicked. The single-argument
 * constructor uses the window's decor view as that root. unbind clears every field and listener so
 * the views stop pointing back at the activity, and a second unbind throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class AddMomentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddMomentActivity target;

  /**
   * Kept so unbind can remove the listener, which captures target, from the same view it was set
   * on.
   */
  private View linearOneView;

  private View linearTwoView;

  private View linearThreeView;

  private View linearAddView;

  @UiThread
  public AddMomentActivity_ViewBinding(AddMomentActivity target) {
    // Binds against the decor view, so every id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMomentActivity_ViewBinding(final AddMomentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than as a null later.
    target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.tvChannelOne = Utils.findRequiredViewAsType(source, R.id.tv_channel_one, "field 'tvChannelOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'onViewClicked'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChannelTwo = Utils.findRequiredViewAsType(source, R.id.tv_channel_two, "field 'tvChannelTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'onViewClicked'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChannelThree = Utils.findRequiredViewAsType(source, R.id.tv_channel_three, "field 'tvChannelThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'onViewClicked'");
    target.linearThree = Utils.castView(view, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    linearThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'onViewClicked'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.activityAddGoods = Utils.findRequiredViewAsType(source, R.id.activity_add_goods, "field 'activityAddGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMomentActivity target = this.target;
    // Guards against unbinding twice, which would otherwise fail on the already-null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPhotos = null;
    target.etSummary = null;
    target.tvChannelOne = null;
    target.linearOne = null;
    target.tvChannelTwo = null;
    target.linearTwo = null;
    target.tvChannelThree = null;
    target.linearThree = null;
    target.linearAdd = null;
    target.rvTag = null;
    target.activityAddGoods = null;

    // Clears each listener before dropping the reference, because the anonymous listeners hold
    // target and would otherwise keep the activity reachable from its views.
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linearTwoView.setOnClickListener(null);
    linearTwoView = null;
    linearThreeView.setOnClickListener(null);
    linearThreeView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
  }
}
