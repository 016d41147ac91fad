/*
 * Connects an AllExhibitionsActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and routes the empty view's clicks to
 * onViewClicked. unbind later clears those fields and detaches the listener, and it may run only
 * once per binding.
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

public class AllExhibitionsActivity_ViewBinding implements Unbinder {
  private AllExhibitionsActivity target;

  /**
   * Keeps the empty view so unbind can still detach its click listener after the activity's field
   * has been cleared.
   */
  private View view2131296572;

  @UiThread
  public AllExhibitionsActivity_ViewBinding(AllExhibitionsActivity target) {
    // With no source view given, the lookups search the window's decor view, which spans the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllExhibitionsActivity_ViewBinding(AllExhibitionsActivity target, View source) {
    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so onViewClicked is not run twice for one tap.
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
    AllExhibitionsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.line = null;
    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
