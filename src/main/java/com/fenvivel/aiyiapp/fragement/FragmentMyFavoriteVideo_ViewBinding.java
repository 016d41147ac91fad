/*
 * Binds the fragment's view fields from the inflated layout and sends clicks on the empty view to
 * onViewClicked, then clears both on unbind.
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

public class FragmentMyFavoriteVideo_ViewBinding implements Unbinder {
  private FragmentMyFavoriteVideo target;

  /**
   * Keeps the empty view so unbind can remove the click listener it was given.
   */
  private View view2131296572;

  @UiThread
  public FragmentMyFavoriteVideo_ViewBinding(final FragmentMyFavoriteVideo target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // One lookup serves both the emptyView field and its click binding.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // The debouncing listener drops extra taps that come in right after the first, so one tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyFavoriteVideo target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so any later unbind fails the
    // check above.
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.activityStore = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
