/*
 * Connects IWantCustomActivity's two view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity's whole window, and unbind clears both
 * fields.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolRecyclerViewWithEmpty;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class IWantCustomActivity_ViewBinding implements Unbinder {
  private IWantCustomActivity target;

  @UiThread
  public IWantCustomActivity_ViewBinding(IWantCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantCustomActivity_ViewBinding(IWantCustomActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.rcvCustom = Utils.findRequiredViewAsType(source, R.id.rcv_custom, "field 'rcvCustom'", CoolRecyclerViewWithEmpty.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantCustomActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCustom = null;
    target.swp = null;
  }
}
