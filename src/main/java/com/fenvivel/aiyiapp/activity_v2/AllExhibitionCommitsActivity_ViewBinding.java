/*
 * Binds AllExhibitionCommitsActivity to its layout in ButterKnife style: a constructor finds the
 * rcv view under the given root, by default the window's decor view, and stores it in the
 * activity's field. unbind clears that field and the target reference, and a second call throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class AllExhibitionCommitsActivity_ViewBinding implements Unbinder {
  private AllExhibitionCommitsActivity target;

  @UiThread
  public AllExhibitionCommitsActivity_ViewBinding(AllExhibitionCommitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllExhibitionCommitsActivity_ViewBinding(AllExhibitionCommitsActivity target, View source) {
    this.target = target;

    // Throws if R.id.rcv is missing from the root or is not an LRecyclerView.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllExhibitionCommitsActivity target = this.target;
    // Clearing target after this check makes any later unbind fail with "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
