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

/**
 * Binds the fragment's list and empty view; a tap on the empty view goes to onViewClicked().
 * unbind() clears them and may run only once.
 */
public class FragmentChannelDetailsNew_ViewBinding implements Unbinder {
  private FragmentChannelDetailsNew target;

  private View emptyViewView;

  @UiThread
  public FragmentChannelDetailsNew_ViewBinding(final FragmentChannelDetailsNew target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    emptyViewView = view;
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
    FragmentChannelDetailsNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.emptyView = null;

    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
  }
}
