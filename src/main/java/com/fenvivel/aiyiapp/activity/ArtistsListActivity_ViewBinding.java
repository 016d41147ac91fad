package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds each view field by id. findRequiredView throws if the bound layout lacks an id, so every
 * id here must exist in that layout.
 */
public class ArtistsListActivity$$ViewBinder<T extends ArtistsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // All three clickable views route to onViewClicked, which switches on the view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_artist, "field 'lvArtist'");
    target.lvArtist = finder.castView(view, R.id.lv_artist, "field 'lvArtist'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.rcv_filter, "field 'rcvFilter'");
    target.rcvFilter = finder.castView(view, R.id.rcv_filter, "field 'rcvFilter'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = finder.castView(view, R.id.linear_type, "field 'linearType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = finder.castView(view, R.id.img_open, "field 'imgOpen'");
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.imgClose = null;
    target.imgSearch = null;
    target.lvArtist = null;
    target.swp = null;
    target.rcvFilter = null;
    target.tvType = null;
    target.linearType = null;
    target.imgOpen = null;
    target.swpEmpty = null;
  }
}
