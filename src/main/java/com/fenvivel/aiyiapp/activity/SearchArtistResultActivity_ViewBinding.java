package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds the six views of SearchArtistResultActivity by id and routes the three clickable ones to
 * onViewClicked.
 */
public class SearchArtistResultActivity$$ViewBinder<T extends SearchArtistResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so every field set here is non-null after
    // bind.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey' and method 'onViewClicked'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_search, "field 'rcvSearch'");
    target.rcvSearch = finder.castView(view, R.id.rcv_search, "field 'rcvSearch'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view fields so the activity no longer refers to them. The click listeners set in
    // bind are left on the views.
    target.imgClose = null;
    target.etKey = null;
    target.tvCancel = null;
    target.rcvSearch = null;
    target.swp = null;
    target.swpEmpty = null;
  }
}
