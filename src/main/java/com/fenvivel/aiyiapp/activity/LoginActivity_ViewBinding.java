/*
 * Connects LoginActivity's view fields and its click handling to the layout. The constructor looks
 * up each view by id under a root view and assigns it to the matching field of the activity. For
 * the seven clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and it keeps those views in its own fields so unbind can later remove the
 * listeners. unbind nulls every activity field and listener, and it can succeed only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the six like it hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view2131296719;

  private View view2131297471;

  private View view2131297546;

  private View view2131297612;

  private View view2131296782;

  private View view2131296720;

  private View view2131296751;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // img_close is both a field and a click source: it is looked up once, cast to ImageView, kept
    // for unbind, then wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view to onViewClicked, which switches on its id.
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and typed in a single call, and no reference to them
    // is kept here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weichat, "field 'imgWeichat' and method 'onViewClicked'");
    // The WeChat, code and password toggles are cast to TextView, matching their field types in
    // LoginActivity.
    target.imgWeichat = Utils.castView(view, R.id.img_weichat, "field 'imgWeichat'", TextView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", TextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pass, "field 'imgPass' and method 'onViewClicked'");
    target.imgPass = Utils.castView(view, R.id.img_pass, "field 'imgPass'", TextView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linear_progress, "field 'linearProgress'", LinearLayout.class);
    target.linearPass = Utils.findRequiredViewAsType(source, R.id.linear_pass, "field 'linearPass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity.
    target.imgClose = null;
    target.etPhone = null;
    target.etPass = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvLogin = null;
    target.tvTips = null;
    target.tvRegister = null;
    target.imgWeichat = null;
    target.imgCode = null;
    target.imgPass = null;
    target.linearCode = null;
    target.linearContent = null;
    target.linearProgress = null;
    target.linearPass = null;

    // Each listener is detached and its reference dropped, so these views no longer call back into
    // the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
