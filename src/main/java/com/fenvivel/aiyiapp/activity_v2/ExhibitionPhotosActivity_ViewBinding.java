/*
 * Looks up the activity's grid (rcv) and refresh layout (swp) by id in a root view, by default the
 * window's decor view, and assigns them to its fields; unbind sets both fields back to null.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ExhibitionPhotosActivity_ViewBinding implements Unbinder {
  private ExhibitionPhotosActivity target;

  @UiThread
  public ExhibitionPhotosActivity_ViewBinding(ExhibitionPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionPhotosActivity_ViewBinding(ExhibitionPhotosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType requires each view to be present with the expected type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionPhotosActivity target = this.target;
    // A second unbind call throws, since the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.swp = null;
  }
}
