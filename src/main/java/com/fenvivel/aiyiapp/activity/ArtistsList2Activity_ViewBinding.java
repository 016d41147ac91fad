package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ArtistsList2Activity$$ViewBinder<T extends ArtistsList2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // The debouncing listener drops rapid repeat clicks, so one tap cannot, for example, finish or
    // open search twice.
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
    view = finder.findRequiredView(source, R.id.fl_recommend, "field 'flRecommend'");
    target.flRecommend = finder.castView(view, R.id.fl_recommend, "field 'flRecommend'");
    view = finder.findRequiredView(source, R.id.linear_tag, "field 'linearTag'");
    target.linearTag = finder.castView(view, R.id.linear_tag, "field 'linearTag'");
  }

  /**
   * Nulls every bound view. Any use of these fields after unbind would meet null.
   */
  @Override
  public void unbind(T target) {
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
  }
}
