/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and sends
 * clicks on the empty view to onViewClicked through a debouncing listener. ButterKnife.bind
 * returns this object as the fragment's Unbinder. unbind sets every bound field to null, removes
 * the click listener, and throws IllegalStateException if called a second time.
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

public class FragmentSearchContentUser_ViewBinding implements Unbinder {
  private FragmentSearchContentUser target;

  /**
   * Holds the empty view so unbind can remove its click listener.
   */
  private View view2131296572;

  @UiThread
  public FragmentSearchContentUser_ViewBinding(final FragmentSearchContentUser target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the view with that id is
    // missing or has the wrong type.
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearchContentUser target = this.target;
    // target is set to null on the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSearch = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.activityStore = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
