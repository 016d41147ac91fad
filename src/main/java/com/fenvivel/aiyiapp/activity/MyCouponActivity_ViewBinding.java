/*
 * Connects MyCouponActivity's annotated view fields and its empty-view click handler to the views
 * in its layout, and undoes that link in unbind. The constructor looks up each view by id, assigns
 * it to the activity field and routes clicks on the empty view to onViewClicked; unbind clears
 * those fields and removes the listener.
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

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View emptyViewRef;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // This form searches the window's decor view, so the content layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has the wrong type, naming the field
    // in its message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // Kept so unbind can remove the click listener after the activity field is cleared.
    emptyViewRef = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so this check catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    emptyViewRef.setOnClickListener(null);
    emptyViewRef = null;
  }
}
