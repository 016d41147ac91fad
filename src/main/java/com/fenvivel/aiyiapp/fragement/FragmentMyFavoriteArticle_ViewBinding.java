/*
 * Binds the fragment's list, empty-state and root views by id from the inflated layout, routes
 * clicks on the empty view to onViewClicked, and on unbind clears those fields and the click
 * listener.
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

public class FragmentMyFavoriteArticle_ViewBinding implements Unbinder {
  private FragmentMyFavoriteArticle target;

  /**
   * Held so unbind can detach the click listener from the empty view.
   */
  private View view2131296572;

  @UiThread
  public FragmentMyFavoriteArticle_ViewBinding(final FragmentMyFavoriteArticle target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // click method bound to that view.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one reload.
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
    FragmentMyFavoriteArticle target = this.target;
    // A second unbind throws, so it must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
