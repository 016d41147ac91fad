/*
 * Connects BindingAccountRegisterActivity to its layout. The constructor finds the password,
 * confirmation and referrer inputs, the referrer name label and two text buttons by id under the
 * source view, and assigns them to the activity's fields. The confirm and policy buttons get
 * debouncing listeners that forward clicks to onViewClicked. unbind clears every field and
 * detaches both listeners, and a second unbind call throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolLastInputEditText;

public class BindingAccountRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated unbind.
   */
  private BindingAccountRegisterActivity target;

  /**
   * Keeps the tv_confirm view so unbind can remove its click listener.
   */
  private View view2131297482;

  private View view2131297598;

  @UiThread
  public BindingAccountRegisterActivity_ViewBinding(BindingAccountRegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAccountRegisterActivity_ViewBinding(final BindingAccountRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or its view has the wrong type. The string
    // names the field in the error.
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", CoolLastInputEditText.class);
    target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", CoolLastInputEditText.class);
    target.etInvitedPerson = Utils.findRequiredViewAsType(source, R.id.et_invited_person, "field 'etInvitedPerson'", CoolLastInputEditText.class);
    target.tvInvitedPersonName = Utils.findRequiredViewAsType(source, R.id.tv_invited_person_name, "field 'tvInvitedPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297482 = view;
    // A debouncing listener drops rapid repeat taps before they reach onViewClicked, which sends
    // the register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    view2131297598 = view;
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
    BindingAccountRegisterActivity target = this.target;
    // Reading the target into a local before nulling the field lets the remaining steps still
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPassConfirm = null;
    target.etInvitedPerson = null;
    target.tvInvitedPersonName = null;
    target.tvConfirm = null;
    target.tvPolicy = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
  }
}
