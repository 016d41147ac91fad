/*
 * Connects the fields of a PushMoneyActivity to views found by id under a root view, and removes
 * those links in unbind. The Alipay row, the WeChat row and the confirm button each get a
 * debouncing click listener. Each listener passes the tapped view to onViewClicked(View), which
 * tells them apart by id. Their raw views are kept in the three view fields so that unbind can
 * detach the listeners after the activity fields are nulled. A missing id or a wrong view class
 * makes the lookup throw with the quoted field name.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolLastInputEditText;

public class PushMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PushMoneyActivity target;

  private View linearAlipayView;

  private View linearWeichatView;

  private View tvConfirmView;

  @UiThread
  public PushMoneyActivity_ViewBinding(PushMoneyActivity target) {
    // The content layout must already be set, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMoneyActivity_ViewBinding(final PushMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", CoolLastInputEditText.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'linearAlipay' and method 'onViewClicked'");
    target.linearAlipay = Utils.castView(view, R.id.linear_alipay, "field 'linearAlipay'", LinearLayout.class);
    linearAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so the activity's switch on getId picks the Alipay branch.
        target.onViewClicked(p0);
      }
    });
    target.cbWeichat = Utils.findRequiredViewAsType(source, R.id.cb_weichat, "field 'cbWeichat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_weichat, "field 'linearWeichat' and method 'onViewClicked'");
    target.linearWeichat = Utils.castView(view, R.id.linear_weichat, "field 'linearWeichat'", LinearLayout.class);
    linearWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same listener shape on the confirm view routes to the tv_confirm case, which sends the
    // recharge request.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPushMoney = Utils.findRequiredViewAsType(source, R.id.activity_push_money, "field 'activityPushMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMoneyActivity target = this.target;
    // A second call throws rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.cbAlipay = null;
    target.linearAlipay = null;
    target.cbWeichat = null;
    target.linearWeichat = null;
    target.tvConfirm = null;
    target.activityPushMoney = null;

    // Detaching each listener drops the activity reference that the anonymous listener holds.
    linearAlipayView.setOnClickListener(null);
    linearAlipayView = null;
    linearWeichatView.setOnClickListener(null);
    linearWeichatView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
