/*
 * Binds MyArtistRoomActivity's five view fields to views in its layout, routes taps on the close
 * and filter icons to onViewClicked, and undoes all of this in unbind. The two icon views are also
 * kept in their own fields so unbind can still remove their click listeners after the activity's
 * fields are cleared. The one-argument constructor searches the activity's whole window.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.gallery.SpeedRecyclerView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class MyArtistRoomActivity_ViewBinding implements Unbinder {
  private MyArtistRoomActivity target;

  private View viewImgClose;
  private View viewImgFilter;

  @UiThread
  public MyArtistRoomActivity_ViewBinding(MyArtistRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArtistRoomActivity_ViewBinding(final MyArtistRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field, and for the icons also the method, in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SpeedRecyclerView.class);
    target.activityArtistRoom = Utils.findRequiredViewAsType(source, R.id.activity_artist_room, "field 'activityArtistRoom'", LinearLayout.class);
    // Looked up untyped first, so the same view both fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onViewClicked'");
    target.imgFilter = Utils.castView(view, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    viewImgFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArtistRoomActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.activityArtistRoom = null;
    target.imgClose = null;
    target.imgFilter = null;
    target.swpEmpty = null;

    // Removing the listeners stops the views from reaching back into the activity through target.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgFilter.setOnClickListener(null);
    viewImgFilter = null;
  }
}
