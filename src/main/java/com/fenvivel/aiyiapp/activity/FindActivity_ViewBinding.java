package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class FindActivity$$ViewBinder<T extends FindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rcv_topics, "field 'rcvTopics'");
    target.rcvTopics = finder.castView(view, R.id.rcv_topics, "field 'rcvTopics'");
    view = finder.findRequiredView(source, R.id.rcv_articles, "field 'rcvArticles'");
    target.rcvArticles = finder.castView(view, R.id.rcv_articles, "field 'rcvArticles'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled, so onViewClicked does not reload twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the tv_cancel view.
   */
  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rcvTopics = null;
    target.rcvArticles = null;
    target.swp = null;
    target.tvCancel = null;
    target.swpEmpty = null;
  }
}
