/*
 * Binds InputTextActivity's etInput field to the et_input view under the given root, which
 * defaults to the window's decor view, and clears the field on unbind. A missing or mistyped view
 * throws when binding, and a second unbind throws IllegalStateException.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  @UiThread
  public InputTextActivity_ViewBinding(InputTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
  }
}
