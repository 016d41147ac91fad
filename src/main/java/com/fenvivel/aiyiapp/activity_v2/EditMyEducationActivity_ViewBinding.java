/*
 * Looks up the education screen's name and professional edit fields and degree label under a root
 * view and assigns them to the activity. It also sends taps on the degree row to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind()
 * may run once per binding; a second call throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

/**
 * Binds EditMyEducationActivity's views and routes taps on the degree row to onViewClicked.
 * unbind() undoes every assignment made here.
 */
public class EditMyEducationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that null to detect a repeated call.
   */
  private EditMyEducationActivity target;

  private View linDegreeView;

  @UiThread
  public EditMyEducationActivity_ViewBinding(EditMyEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyEducationActivity_ViewBinding(final EditMyEducationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with this id or the view is of another
    // type, so the layout and these fields must change together.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etProfessional = Utils.findRequiredViewAsType(source, R.id.et_professional, "field 'etProfessional'", EditText.class);
    View view;
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_degree, "method 'onViewClicked'");
    // Kept here so unbind() can detach the click listener.
    linDegreeView = view;
    // The debouncing listener ignores further taps that arrive in quick succession, so rapid taps
    // on the row open the degree handling only once.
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
    EditMyEducationActivity target = this.target;
    // Reading and nulling target before clearing anything means a second unbind() fails here
    // without touching the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etProfessional = null;
    target.tvDegree = null;

    linDegreeView.setOnClickListener(null);
    linDegreeView = null;
  }
}
