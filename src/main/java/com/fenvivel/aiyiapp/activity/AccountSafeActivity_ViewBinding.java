/*
 * Connects AccountSafeActivity's annotated fields to the views in its layout, and routes clicks on
 * the four row layouts to onViewClicked; unbind undoes both. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one searches any given root. Each
 * clickable row is also kept in a field of its own, so unbind can remove its listener after the
 * activity's fields are cleared.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private AccountSafeActivity target;

  private View linearPhoneView;
  private View linearVertifyView;
  private View linearLoginPassView;
  private View linearPayPassView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the whole window as the search root, which makes every id in the activity layout
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field if the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onViewClicked'");
    target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    linearPhoneView = view;
    // The debouncing listener forwards to doClick but suppresses rapid repeat clicks, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView and tvName are only bound and get no click listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_vertify, "field 'linearVertify' and method 'onViewClicked'");
    target.linearVertify = Utils.castView(view, R.id.linear_vertify, "field 'linearVertify'", LinearLayout.class);
    linearVertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_login_pass, "field 'linearLoginPass' and method 'onViewClicked'");
    target.linearLoginPass = Utils.castView(view, R.id.linear_login_pass, "field 'linearLoginPass'", LinearLayout.class);
    linearLoginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_pass, "field 'linearPayPass' and method 'onViewClicked'");
    target.linearPayPass = Utils.castView(view, R.id.linear_pay_pass, "field 'linearPayPass'", LinearLayout.class);
    linearPayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangePass = Utils.findRequiredViewAsType(source, R.id.tv_change_pass, "field 'tvChangePass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.linearPhone = null;
    target.textView = null;
    target.tvName = null;
    target.linearVertify = null;
    target.linearLoginPass = null;
    target.linearPayPass = null;
    target.tvChangePass = null;

    // The listeners are detached so the row views no longer reference the activity through
    // onViewClicked.
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    linearVertifyView.setOnClickListener(null);
    linearVertifyView = null;
    linearLoginPassView.setOnClickListener(null);
    linearLoginPassView = null;
    linearPayPassView.setOnClickListener(null);
    linearPayPassView = null;
  }
}
