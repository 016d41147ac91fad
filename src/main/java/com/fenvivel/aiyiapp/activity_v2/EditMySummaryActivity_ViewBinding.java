/*
 * Assigns the summary screen's title and summary edit fields from a root view, which defaults to
 * the window's decor view. No click listeners are set here, so unbind() only nulls the two fields.
 * A second unbind() call throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class EditMySummaryActivity_ViewBinding implements Unbinder {
  private EditMySummaryActivity target;

  @UiThread
  public EditMySummaryActivity_ViewBinding(EditMySummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMySummaryActivity_ViewBinding(EditMySummaryActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not an EditText.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMySummaryActivity target = this.target;
    // A repeated unbind() fails here, after the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etSummary = null;
  }
}
