/*
 * Connects VertifyActivity's annotated fields to views found by id under a root view and sends
 * clicks on tv_code, img_right, img_reverse and tv_submit to onViewClicked through ButterKnife's
 * debouncing listener. The constructor does all the lookups at once, so every id must already be
 * in the inflated layout. unbind undoes this: it nulls the activity's fields and removes the four
 * click listeners, and it can run only once.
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

public class VertifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws because of this.
   */
  private VertifyActivity target;

  /**
   * This and the next three fields keep the four clickable views so unbind can remove their
   * listeners.
   */
  private View view2131297471;

  private View view2131296764;

  private View view2131296763;

  private View view2131297639;

  @UiThread
  public VertifyActivity_ViewBinding(VertifyActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VertifyActivity_ViewBinding(final VertifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etVertify = Utils.findRequiredViewAsType(source, R.id.et_vertify, "field 'etVertify'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up once and used both as the tvCode field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'onViewClicked'");
    target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityVertify = Utils.findRequiredViewAsType(source, R.id.activity_vertify, "field 'activityVertify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VertifyActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etVertify = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.linearCode = null;
    target.imgRight = null;
    target.imgReverse = null;
    target.tvSubmit = null;
    target.activityVertify = null;

    // Removing the listeners means the views no longer hold the activity through the onViewClicked
    // callbacks.
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
  }
}
