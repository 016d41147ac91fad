/*
 * Binds the VideoSelectActivity's grid, its two CoolSwipeRefreshLayout views and the no-data image
 * and text into the activity's fields by resource id, and clears them again on unbind. The
 * constructor must run after the layout is set so each id can be found; unbind may run only once
 * per binding.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole content tree; this requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    // The target is kept only so unbind can reach the same activity later; it is the flag unbind
    // checks for a repeat call.
    this.target = target;

    target.gridviewMediaVideo = Utils.findRequiredViewAsType(source, R.id.gridview_media_video, "field 'gridviewMediaVideo'", GridView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridviewMediaVideo = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
  }
}
