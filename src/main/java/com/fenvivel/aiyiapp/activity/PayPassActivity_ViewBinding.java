/*
 * Looks up each required view of a PayPassActivity's layout by id, stores it in the activity's
 * fields, and wires the code and next views so their clicks reach the activity's onViewClicked.
 * The constructor must run after the activity's content view is set, because every lookup throws
 * when a view is absent or of the wrong type. unbind reverses this only once: it nulls the fields
 * and detaches both click listeners, and the held target serves as the flag that stops a second
 * call.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.CoolPasswordInputView;

public class PayPassActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity, and set to null there to mark the bindings as
   * cleared.
   */
  private PayPassActivity target;

  /**
   * The two clicked views are kept apart from the activity fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View tvCodeClickView;
  private View tvNextClickView;

  @UiThread
  public PayPassActivity_ViewBinding(PayPassActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPassActivity_ViewBinding(final PayPassActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CoolLastInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CoolLastInputEditText.class);
    // Fetched untyped and then cast, because the one instance serves both as the field and as the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearVertify = Utils.findRequiredViewAsType(source, R.id.linear_vertify, "field 'linearVertify'", LinearLayout.class);
    target.passwordViewOne = Utils.findRequiredViewAsType(source, R.id.password_view_one, "field 'passwordViewOne'", CoolPasswordInputView.class);
    target.linearPassOne = Utils.findRequiredViewAsType(source, R.id.linear_pass_one, "field 'linearPassOne'", LinearLayout.class);
    target.passwordViewTwo = Utils.findRequiredViewAsType(source, R.id.password_view_two, "field 'passwordViewTwo'", CoolPasswordInputView.class);
    target.linearPassTwo = Utils.findRequiredViewAsType(source, R.id.linear_pass_two, "field 'linearPassTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPassActivity target = this.target;
    // A second call throws here instead of failing later on the click views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.linearVertify = null;
    target.passwordViewOne = null;
    target.linearPassOne = null;
    target.passwordViewTwo = null;
    target.linearPassTwo = null;
    target.tvNext = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
