/*
 * Connects MySendedWorksActivity's annotated fields to views found by id, and routes taps on the
 * empty view to onViewClicked. unbind undoes both. Each required lookup fails with a message
 * naming the field if the view is missing or has the wrong type.
 */
package com.fenvivel.aiyiapp.activity_v2;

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
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class MySendedWorksActivity_ViewBinding implements Unbinder {
  private MySendedWorksActivity target;

  private View view2131296572;

  @UiThread
  public MySendedWorksActivity_ViewBinding(MySendedWorksActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set;
    // onCreate calls ButterKnife.bind only after setContentLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendedWorksActivity_ViewBinding(final MySendedWorksActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    // A single lookup serves both the emptyView field and its click handler.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // Kept so that unbind can detach the listener from this view.
    view2131296572 = view;
    // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a quick
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendedWorksActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.line = null;
    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
