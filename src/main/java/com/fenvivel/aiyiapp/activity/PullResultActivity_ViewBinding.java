/*
 * Connects the fields of a PullResultActivity to views found by id under a root view, and undoes
 * that link in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required: a missing id or a view of the wrong class makes the Utils call
 * throw, with the quoted field name in the message. Only the confirm view gets a click listener,
 * which calls the activity's onViewClicked; its reference is kept so that unbind can remove it.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class PullResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PullResultActivity target;

  /**
   * Kept apart from target.tvConfirm because unbind nulls the activity fields first and still
   * needs this view to detach its listener.
   */
  private View tvConfirmView;

  @UiThread
  public PullResultActivity_ViewBinding(PullResultActivity target) {
    // Must run after the activity's content is set, since every lookup searches the decor view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullResultActivity_ViewBinding(final PullResultActivity target, View source) {
    this.target = target;

    View view;
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.linearAlipayAccount = Utils.findRequiredViewAsType(source, R.id.linear_alipay_account, "field 'linearAlipayAccount'", LinearLayout.class);
    target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
    target.linearAlipayName = Utils.findRequiredViewAsType(source, R.id.linear_alipay_name, "field 'linearAlipayName'", LinearLayout.class);
    target.tvWeichatAccount = Utils.findRequiredViewAsType(source, R.id.tv_weichat_account, "field 'tvWeichatAccount'", TextView.class);
    target.linearWeichatAccount = Utils.findRequiredViewAsType(source, R.id.linear_weichat_account, "field 'linearWeichatAccount'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.linearPayMoney = Utils.findRequiredViewAsType(source, R.id.linear_pay_money, "field 'linearPayMoney'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.linearPayTime = Utils.findRequiredViewAsType(source, R.id.linear_pay_time, "field 'linearPayTime'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    // Uses findRequiredView and then castView, not a single typed lookup, because the raw View is
    // needed both for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // A debouncing listener ignores further clicks until its posted re-enable has run, so a rapid
    // double tap reaches onViewClicked once.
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
    PullResultActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    // After this the activity must not touch these fields, because each one is null.
    target.imgResult = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvAccountType = null;
    target.tvAlipayAccount = null;
    target.linearAlipayAccount = null;
    target.tvAlipayName = null;
    target.linearAlipayName = null;
    target.tvWeichatAccount = null;
    target.linearWeichatAccount = null;
    target.tvPayMoney = null;
    target.linearPayMoney = null;
    target.tvPayTime = null;
    target.linearPayTime = null;
    target.tvInfo = null;
    target.linearInfo = null;
    target.tvConfirm = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
