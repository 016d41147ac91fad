/*
 * Assigns the work screen's company name and career edit fields from a root view, which defaults
 * to the window's decor view. No listeners are set, so unbind() just nulls both fields. A second
 * unbind() call throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class EditMyWorkActivity_ViewBinding implements Unbinder {
  private EditMyWorkActivity target;

  @UiThread
  public EditMyWorkActivity_ViewBinding(EditMyWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyWorkActivity_ViewBinding(EditMyWorkActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCareer = Utils.findRequiredViewAsType(source, R.id.et_career, "field 'etCareer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyWorkActivity target = this.target;
    // A repeated unbind() fails here, after the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCareer = null;
  }
}
