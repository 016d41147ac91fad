/*
 * Links the fragment's view fields and its empty-view click handler to the views of an inflated
 * layout, and undoes those links on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. Unbind may run only once; a second call throws
 * IllegalStateException.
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

public class FragmentMessageNoticeList_ViewBinding implements Unbinder {
  private FragmentMessageNoticeList target;

  /**
   * Holds the empty view so unbind can remove the click listener set on it.
   */
  private View view2131296572;

  @UiThread
  public FragmentMessageNoticeList_ViewBinding(final FragmentMessageNoticeList target,
                                               View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view2131296572 = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not start
    // two reloads.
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
    FragmentMessageNoticeList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later call to unbind fails the
    // null check above.
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
