/*
 * Binds the three text views of VertifyApplyActivity by id. The constructor assigns each one to
 * the activity's field, and unbind nulls the fields and rejects a second call.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class VertifyApplyActivity_ViewBinding implements Unbinder {
  private VertifyApplyActivity target;

  @UiThread
  public VertifyApplyActivity_ViewBinding(VertifyApplyActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VertifyApplyActivity_ViewBinding(VertifyApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VertifyApplyActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvFile = null;
  }
}
