/*
 * Connects FragmentMyAttention's view fields to the views in its layout and routes clicks on the
 * empty view to onViewClicked. The constructor looks up each view by id and type. unbind later
 * clears those same fields and removes the click listener, so fragment code that reads the fields
 * after unbinding sees null.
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

public class FragmentMyAttention_ViewBinding implements Unbinder {
  private FragmentMyAttention target;

  private View emptyViewBound;

  @UiThread
  public FragmentMyAttention_ViewBinding(final FragmentMyAttention target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    View view;
    // The empty view is kept in emptyViewBound so that unbind can still detach its click listener
    // after the fragment's field has been cleared.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    emptyViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityAttention = Utils.findRequiredViewAsType(source, R.id.activity_attention, "field 'activityAttention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyAttention target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.activityAttention = null;

    emptyViewBound.setOnClickListener(null);
    emptyViewBound = null;
  }
}
