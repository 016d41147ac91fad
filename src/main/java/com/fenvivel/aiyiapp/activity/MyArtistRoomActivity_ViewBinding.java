package com.fenvivel.aiyiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;

/**
 * Binds four views and swpEmpty. Close and filter clicks both go to onViewClicked, which switches
 * on the view id.
 */
public class MyArtistRoomActivity$$ViewBinder<T extends MyArtistRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_artist_room, "field 'activityArtistRoom'");
    target.activityArtistRoom = finder.castView(view, R.id.activity_artist_room, "field 'activityArtistRoom'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is processed, so a double tap does not open two popups.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onViewClicked'");
    target.imgFilter = finder.castView(view, R.id.img_filter, "field 'imgFilter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears all bound views on unbind.
    target.recyclerView = null;
    target.activityArtistRoom = null;
    target.imgClose = null;
    target.imgFilter = null;
    target.swpEmpty = null;
  }
}
