/*
 * Connects the four views of the points layout to MyScoresActivity's fields, searching under the
 * window's decor view when no root view is passed. Each lookup throws, naming the field, if the id
 * is missing or the view is not of the declared type. unbind nulls all four fields. It throws
 * IllegalStateException on a second call because it clears target first.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class MyScoresActivity_ViewBinding implements Unbinder {
  private MyScoresActivity target;

  @UiThread
  public MyScoresActivity_ViewBinding(MyScoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoresActivity_ViewBinding(MyScoresActivity target, View source) {
    this.target = target;

    target.tvScoles = Utils.findRequiredViewAsType(source, R.id.tv_scoles, "field 'tvScoles'", TextView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.lvScoles = Utils.findRequiredViewAsType(source, R.id.lv_scoles, "field 'lvScoles'", RecyclerView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching
    // the activity again.
    this.target = null;

    target.tvScoles = null;
    target.swp = null;
    target.lvScoles = null;
    target.swpEmpty = null;
  }
}
