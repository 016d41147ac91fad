/*
 * Connects MyOrder_V2Activity's fields to its layout views and routes taps on top_left_btn to
 * onViewClicked. Views are looked up under the decor view unless a root view is passed. A missing
 * id or a wrong view type throws, with the field name in the message. The button's view is kept so
 * unbind can detach its listener. unbind throws IllegalStateException if called twice.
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

public class MyOrder_V2Activity_ViewBinding implements Unbinder {
  private MyOrder_V2Activity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View topLeftBtnView;

  @UiThread
  public MyOrder_V2Activity_ViewBinding(MyOrder_V2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrder_V2Activity_ViewBinding(final MyOrder_V2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left_btn, "field 'topLeftBtn' and method 'onViewClicked'");
    target.topLeftBtn = Utils.castView(view, R.id.top_left_btn, "field 'topLeftBtn'", ImageView.class);
    topLeftBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrder_V2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftBtn = null;
    target.magicIndicator = null;
    target.pager = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    topLeftBtnView.setOnClickListener(null);
    topLeftBtnView = null;
  }
}
