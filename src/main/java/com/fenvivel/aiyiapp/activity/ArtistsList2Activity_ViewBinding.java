/*
 * Connects ArtistsList2Activity's view fields to the views found by id under a given root, and
 * sends taps on the close, search and type views to onViewClicked. The constructor fills every
 * field and fails when a required view is missing or has the wrong type. unbind clears the fields
 * and detaches the three click listeners kept in its own fields.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ArtistsList2Activity_ViewBinding implements Unbinder {
  private ArtistsList2Activity target;

  private View viewImgClose;
  private View viewImgSearch;
  private View viewLinearType;

  @UiThread
  public ArtistsList2Activity_ViewBinding(ArtistsList2Activity target) {
    // Uses the activity window's decor view as the root, so it must run after the content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistsList2Activity_ViewBinding(final ArtistsList2Activity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is also kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // The debouncing listener suppresses a second tap that arrives before the first has been
    // handled, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast to the declared field type.
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.rcvFilter = Utils.findRequiredViewAsType(source, R.id.rcv_filter, "field 'rcvFilter'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = Utils.castView(view, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    viewLinearType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", CoolTagFlowLayout.class);
    target.linearTag = Utils.findRequiredViewAsType(source, R.id.linear_tag, "field 'linearTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsList2Activity target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgSearch = null;
    target.lvArtist = null;
    target.swp = null;
    target.rcvFilter = null;
    target.tvType = null;
    target.linearType = null;
    target.imgOpen = null;
    target.swpEmpty = null;
    target.flRecommend = null;
    target.linearTag = null;

    // Listeners are detached so that the views keep no reference back to the activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewLinearType.setOnClickListener(null);
    viewLinearType = null;
  }
}
