/*
 * Wires ApplyManagerResultActivity's views. The constructor looks up each annotated id in the
 * source view, assigns the target's fields and puts a debounced click listener on the reset button
 * that calls onViewClicked. unbind reverses this once, clearing the fields and the listener so the
 * view tree no longer refers to the activity.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class ApplyManagerResultActivity_ViewBinding implements Unbinder {
  private ApplyManagerResultActivity target;

  private View tvResetView;

  @UiThread
  public ApplyManagerResultActivity_ViewBinding(ApplyManagerResultActivity target) {
    // The one-argument form searches the whole window decor view, so it only works once the
    // content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyManagerResultActivity_ViewBinding(final ApplyManagerResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The raw view is kept in tvResetView so unbind can still remove its listener after the
    // target's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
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
    ApplyManagerResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvTips = null;
    target.tvReset = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
