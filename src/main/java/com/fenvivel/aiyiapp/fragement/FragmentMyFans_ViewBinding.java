/*
 * Looks up FragmentMyFans's view fields by id in the inflated view and routes debounced clicks on
 * the empty view to onViewClicked. unbind nulls those fields and detaches the listener, and
 * calling it a second time throws.
 */
package com.fenvivel.aiyiapp.fragement;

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

public class FragmentMyFans_ViewBinding implements Unbinder {
  private FragmentMyFans target;

  /**
   * Keeps the empty view so unbind can remove its click listener.
   */
  private View view2131296572;

  @UiThread
  public FragmentMyFans_ViewBinding(final FragmentMyFans target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // The empty view is looked up once and used both for the emptyView field and for the click
    // handler.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.activityAttention = Utils.findRequiredViewAsType(source, R.id.activity_attention, "field 'activityAttention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyFans target = this.target;
    // target is cleared before the fields, so a second unbind fails fast here instead of touching
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.activityAttention = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
