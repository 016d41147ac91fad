/*
 * Looks up each view the fragment uses by its id in the inflated layout and assigns it to the
 * matching FragmentMyRoomLike field; it fails if a required view is missing. unbind sets those
 * fields back to null and can run only once. The fragment keeps this object as its Unbinder and
 * releases it in onDestroyView.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class FragmentMyRoomLike_ViewBinding implements Unbinder {
  private FragmentMyRoomLike target;

  @UiThread
  public FragmentMyRoomLike_ViewBinding(FragmentMyRoomLike target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested type;
    // the description string names the field in that error.
    target.rcvSale = Utils.findRequiredViewAsType(source, R.id.rcv_sale, "field 'rcvSale'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyRoomLike target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's network callbacks see swp as null and skip
    // view updates.
    target.rcvSale = null;
    target.swp = null;
    target.swpEmpty = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.activityStore = null;
  }
}
