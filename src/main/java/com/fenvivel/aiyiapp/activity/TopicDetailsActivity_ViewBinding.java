package com.fenvivel.aiyiapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolRecyclerViewWithEmpty;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds the rcvArticles and swp fields of TopicDetailsActivity by id. Both views are required, so
 * a layout lacking either fails at bind time.
 */
public class TopicDetailsActivity$$ViewBinder<T extends com.fenvivel.aiyiapp.activity.TopicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rcv_articles, "field 'rcvArticles'");
    target.rcvArticles = (CoolRecyclerViewWithEmpty) finder.castView(view, R.id.rcv_articles, "field 'rcvArticles'");
    view = (View) finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (CoolSwipeRefreshLayout) finder.castView(view, R.id.swp, "field 'swp'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references so they are not kept after unbinding.
    target.rcvArticles = null;
    target.swp = null;
  }
}
