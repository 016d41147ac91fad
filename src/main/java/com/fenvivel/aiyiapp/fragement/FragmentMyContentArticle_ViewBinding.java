/*
 * Connects FragmentMyContentArticle's annotated fields to views found by id in the given root
 * view, throwing if a required view is missing or of the wrong type. It also routes clicks on the
 * empty view to onViewClicked through a debouncing listener. unbind clears those fields and that
 * listener and works only once; a second call throws.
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

public class FragmentMyContentArticle_ViewBinding implements Unbinder {
  private FragmentMyContentArticle target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131296572;

  @UiThread
  public FragmentMyContentArticle_ViewBinding(final FragmentMyContentArticle target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // The empty view is both a field and a click target, so it is looked up once, then cast and
    // stored in view2131296572.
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
    FragmentMyContentArticle target = this.target;
    // target is null after the first unbind, which is how a repeated call is detected.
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
