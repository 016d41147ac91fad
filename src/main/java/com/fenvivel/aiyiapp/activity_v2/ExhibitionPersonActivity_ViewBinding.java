/*
 * Looks up the activity's three views by id and assigns them to its fields, failing if a required
 * view is missing or of the wrong type; unbind clears those fields again.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolNestedScrollView;

public class ExhibitionPersonActivity_ViewBinding implements Unbinder {
  private ExhibitionPersonActivity target;

  @UiThread
  public ExhibitionPersonActivity_ViewBinding(ExhibitionPersonActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionPersonActivity_ViewBinding(ExhibitionPersonActivity target, View source) {
    this.target = target;

    target.rcvOfficial = Utils.findRequiredViewAsType(source, R.id.rcv_official, "field 'rcvOfficial'", RecyclerView.class);
    target.rcvArticst = Utils.findRequiredViewAsType(source, R.id.rcv_articst, "field 'rcvArticst'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", CoolNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionPersonActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOfficial = null;
    target.rcvArticst = null;
    target.nsv = null;
  }
}
