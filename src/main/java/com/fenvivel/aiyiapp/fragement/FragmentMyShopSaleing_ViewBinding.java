/*
 * Connects FragmentMyShopSaleing's annotated fields to views in the inflated layout, and clears
 * them again on unbind. The constructor fills the fields; unbind nulls them and can run only once.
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

public class FragmentMyShopSaleing_ViewBinding implements Unbinder {
  private FragmentMyShopSaleing target;

  @UiThread
  public FragmentMyShopSaleing_ViewBinding(FragmentMyShopSaleing target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing id or wrong
    // type fails here, naming the field in the message.
    target.rcvSale = Utils.findRequiredViewAsType(source, R.id.rcv_sale, "field 'rcvSale'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyShopSaleing target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSale = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
    target.activityStore = null;
  }
}
