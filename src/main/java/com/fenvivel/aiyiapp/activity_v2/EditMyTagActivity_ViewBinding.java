/*
 * Binds the tag screen's input, length counter, add button, added label and flow layout. It also
 * routes taps on the add button to onViewClicked. The add button is both a field and a click
 * target, so it is found once as a plain View, cast for the field and kept for unbind(). unbind()
 * nulls all five fields and detaches that listener, and a second call throws.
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
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;

public class EditMyTagActivity_ViewBinding implements Unbinder {
  private EditMyTagActivity target;

  /**
   * Kept apart from target.tvAdd because the target's fields are nulled in unbind() while the
   * listener still needs removing.
   */
  private View tvAddView;

  @UiThread
  public EditMyTagActivity_ViewBinding(EditMyTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyTagActivity_ViewBinding(final EditMyTagActivity target, View source) {
    this.target = target;

    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    // castView throws if the view under tv_add is not a TextView.
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Repeated taps in quick succession are ignored, which keeps a double tap from adding the same
    // tag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAdded = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tvAdded'", TextView.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", CoolTagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyTagActivity target = this.target;
    // A repeated unbind() fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTag = null;
    target.tvLength = null;
    target.tvAdd = null;
    target.tvAdded = null;
    target.flTag = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
