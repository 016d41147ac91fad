/*
 * Binds the views of a PhoneChangeActivity's layout to its fields by id and routes taps on the
 * code and confirm views to the activity's onViewClicked, which switches on the view id.
 * Construction must come after the layout is set, because a missing or wrongly typed view throws.
 * unbind may be called only once: it nulls the eight fields and detaches both listeners.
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

public class PhoneChangeActivity_ViewBinding implements Unbinder {
  private PhoneChangeActivity target;

  /**
   * Stored apart from the activity fields so unbind can still remove these listeners after tvCode
   * and tvConfirm are nulled.
   */
  private View tvCodeClickView;
  private View tvConfirmClickView;

  @UiThread
  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", CoolLastInputEditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", CoolLastInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CoolLastInputEditText.class);
    // Looked up once and then cast, so the field and the click listener share the one view.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener drops repeat clicks until the main thread has moved on, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityChangePhoneNum = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_num, "field 'activityChangePhoneNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChangeActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the click views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvPhone = null;
    target.etPass = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvConfirm = null;
    target.activityChangePhoneNum = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
