/*
 * A ButterKnife binding class for ManagerKnowledgeActivity. Its constructor finds each required
 * view under a root view and writes it into the activity's field. unbind nulls those fields and
 * the stored target, so a second call throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ManagerKnowledgeActivity_ViewBinding implements Unbinder {
  private ManagerKnowledgeActivity target;

  @UiThread
  public ManagerKnowledgeActivity_ViewBinding(ManagerKnowledgeActivity target) {
    // With no root given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerKnowledgeActivity_ViewBinding(ManagerKnowledgeActivity target, View source) {
    this.target = target;

    // Fails on an absent id or a wrong view type, and the quoted field name appears in that error.
    target.rcvKnowleage = Utils.findRequiredViewAsType(source, R.id.rcv_knowleage, "field 'rcvKnowleage'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerKnowledgeActivity target = this.target;
    // A target that is already null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvKnowleage = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
  }
}
