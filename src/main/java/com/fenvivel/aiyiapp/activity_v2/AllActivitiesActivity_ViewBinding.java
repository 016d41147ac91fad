/*
 * Connects AllActivitiesActivity's annotated fields to views found under a root view, and sends
 * clicks on the empty view to onViewClicked. The constructor does the lookups; unbind clears the
 * fields and the listener and may run only once.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class AllActivitiesActivity_ViewBinding implements Unbinder {
  private AllActivitiesActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View emptyViewClick;

  @UiThread
  public AllActivitiesActivity_ViewBinding(AllActivitiesActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllActivitiesActivity_ViewBinding(final AllActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error raised when a required id is missing
    // from the root.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // One lookup serves both the emptyView field and the click binding.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    emptyViewClick = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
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
    AllActivitiesActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.line = null;
    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    // Detaching the listener drops the view's reference back to the activity.
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
  }
}
