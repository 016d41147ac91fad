package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds each view by id to its StoreActivity field and routes taps on img_search and linear_type
 * to onViewClicked.
 */
public class StoreActivity$$ViewBinder<T extends com.fenvivel.aiyiapp.activity.StoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.rcv_filter, "field 'rcvFilter'");
    target.rcvFilter = finder.castView(view, R.id.rcv_filter, "field 'rcvFilter'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open two screens or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = finder.castView(view, R.id.img_open, "field 'imgOpen'");
    view = finder.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = finder.castView(view, R.id.linear_type, "field 'linearType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_stores, "field 'rcvStores'");
    target.rcvStores = finder.castView(view, R.id.rcv_stores, "field 'rcvStores'");
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.swp = null;
    target.rcvFilter = null;
    target.imgSearch = null;
    target.tvType = null;
    target.imgOpen = null;
    target.linearType = null;
    target.rcvStores = null;
    target.swpEmpty = null;
  }
}
