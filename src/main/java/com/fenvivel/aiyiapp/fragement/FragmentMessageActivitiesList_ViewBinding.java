/*
 * Binds four view fields of FragmentMessageActivitiesList by id and sends clicks on the
 * empty-state view to its onViewClicked method, then undoes both on unbind. The empty view is
 * looked up once, cast into its field and kept in view2131296572, so that unbind can remove its
 * listener after it clears the target's fields. Required lookups throw when an id is missing or
 * its view has the wrong type.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FragmentMessageActivitiesList_ViewBinding implements Unbinder {
  private FragmentMessageActivitiesList target;

  private View view2131296572;

  @UiThread
  public FragmentMessageActivitiesList_ViewBinding(final FragmentMessageActivitiesList target,
      View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap starts one
    // reload.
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
    FragmentMessageActivitiesList target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
