/*
 * Binds FragmentMyRoomBuyed's six annotated view fields: the constructor looks each one up by id
 * in the inflated layout and casts it to the field's type, and unbind sets them all back to null.
 * ButterKnife.bind in onCreateView runs the constructor, and onDestroyView calls unbind.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.gallery.SpeedRecyclerView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class FragmentMyRoomBuyed_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private FragmentMyRoomBuyed target;

  @UiThread
  public FragmentMyRoomBuyed_ViewBinding(FragmentMyRoomBuyed target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw, and the quoted field name is
    // used in the error message.
    target.rcvGallery = Utils.findRequiredViewAsType(source, R.id.rcv_gallery, "field 'rcvGallery'", SpeedRecyclerView.class);
    target.rcvLife = Utils.findRequiredViewAsType(source, R.id.rcv_life, "field 'rcvLife'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyRoomBuyed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above.
    this.target = null;

    target.rcvGallery = null;
    target.rcvLife = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
  }
}
