/*
 * Binds AdSpashActivity's imgSpash image and tvTime text view from its layout. Clicks on either
 * view go to the same onViewClicked, which has to tell them apart by view id. unbind clears both
 * fields and detaches both listeners.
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

public class AdSpashActivity_ViewBinding implements Unbinder {
  private AdSpashActivity target;

  private View imgSpashView;
  private View tvTimeView;

  @UiThread
  public AdSpashActivity_ViewBinding(AdSpashActivity target) {
    // The decor view of the window serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdSpashActivity_ViewBinding(final AdSpashActivity target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once, then reused for the typed cast, the listener and the field that
    // unbind later uses.
    view = Utils.findRequiredView(source, R.id.img_spash, "field 'imgSpash' and method 'onViewClicked'");
    target.imgSpash = Utils.castView(view, R.id.img_spash, "field 'imgSpash'", ImageView.class);
    imgSpashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSpashActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpash = null;
    target.tvTime = null;

    // Removing the listeners drops their references to the activity.
    imgSpashView.setOnClickListener(null);
    imgSpashView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
