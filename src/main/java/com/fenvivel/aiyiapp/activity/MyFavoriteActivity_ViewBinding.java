/*
 * Connects the views of the favorites layout to MyFavoriteActivity's fields and clears them again.
 * The one-argument constructor searches under the window's decor view. Each lookup throws, naming
 * the field, if the id is missing or the view has another type. unbind works only once: it drops
 * target first, so a second call throws IllegalStateException.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.activityFavorite = Utils.findRequiredViewAsType(source, R.id.activity_favorite, "field 'activityFavorite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once instead of
    // touching the activity again.
    this.target = null;

    target.magicIndicator = null;
    target.pager = null;
    target.activityFavorite = null;
  }
}
