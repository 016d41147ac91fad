/*
 * Links Store2Activity's indicator, search image and pager fields to their view ids and attaches
 * the search click; unbind releases them all. Lookups go through the ButterKnife helpers, which
 * throw when a required view is missing.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;

public class Store2Activity_ViewBinding implements Unbinder {
  private Store2Activity target;

  private View imgSearchView;

  @UiThread
  public Store2Activity_ViewBinding(Store2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Store2Activity_ViewBinding(final Store2Activity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps open the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Store2Activity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.imgSearch = null;
    target.pager = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
