/*
 * Connects FragmentStoreList's annotated fields to views looked up by id in its inflated layout,
 * and sends taps on linear_type to onViewClicked. The constructor finds each required view, checks
 * its type and stores it on the target. unbind reverses that by clearing every field and the click
 * listener, and it may run only once.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FragmentStoreList_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FragmentStoreList target;

  /**
   * Keeps the linear_type view so unbind can remove the click listener set on it.
   */
  private View view2131296973;

  @UiThread
  public FragmentStoreList_ViewBinding(final FragmentStoreList target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout or the view has another type; the text names the
    // field for that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    // linear_type is looked up once, cast for the field, and reused as the click source.
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = Utils.castView(view, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    view2131296973 = view;
    // Debouncing drops repeated taps that arrive before the first one has been handled, so a burst
    // of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvStores = Utils.findRequiredViewAsType(source, R.id.rcv_stores, "field 'rcvStores'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreList target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.imgOpen = null;
    target.linearType = null;
    target.rcvStores = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;
    target.imgCenter = null;
    target.activityStore = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
