/*
 * Wires a RegisterActivity to its layout. The constructor finds each required view in a source
 * view, casts it into the matching field on the target, and gives four of those views a debouncing
 * click listener that forwards to the target's onViewClicked. Those four views are also kept in
 * their own fields, so unbind can remove their listeners later. The one-argument constructor uses
 * the activity window's decor view as the source, so every bound id must already be in that tree.
 * unbind clears all of this once, and a second call throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the code-request view so unbind can clear its listener. The three view fields below do
   * the same for the register, policy and close views.
   */
  private View view2131297471;

  private View view2131297612;

  private View view2131297598;

  private View view2131296719;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so one
    // lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297471 = view;
    // doClick hands over the clicked view. All four listeners call the same onViewClicked, so that
    // one handler has to branch on which view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", EditText.class);
    target.etInvitedPerson = Utils.findRequiredViewAsType(source, R.id.et_invited_person, "field 'etInvitedPerson'", EditText.class);
    target.tvInvitedPersonName = Utils.findRequiredViewAsType(source, R.id.tv_invited_person_name, "field 'tvInvitedPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox gets no listener, so it is not kept in a view field for unbind.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before the fields, so any later call stops here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPass = null;
    target.etPassConfirm = null;
    target.etInvitedPerson = null;
    target.tvInvitedPersonName = null;
    target.tvRegister = null;
    target.tvPolicy = null;
    target.imgClose = null;
    target.cb = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
