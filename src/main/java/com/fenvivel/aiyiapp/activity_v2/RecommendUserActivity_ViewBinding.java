/*
 * Finds the list view with id rcv, in the activity's window or in a given root, and stores it in
 * the activity's rcv field. unbind clears that field and throws IllegalStateException if called a
 * second time.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class RecommendUserActivity_ViewBinding implements Unbinder {
  private RecommendUserActivity target;

  @UiThread
  public RecommendUserActivity_ViewBinding(RecommendUserActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendUserActivity_ViewBinding(RecommendUserActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
