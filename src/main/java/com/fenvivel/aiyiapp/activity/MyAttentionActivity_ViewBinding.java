package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field must exist in the layout; findRequiredView fails on a missing id rather than
   * leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (CoolSwipeRefreshLayout) finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.lv_attentions, "field 'lvAttentions'");
    target.lvAttentions = (RecyclerView) finder.castView(view, R.id.lv_attentions, "field 'lvAttentions'");
    view = finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = (CoolSwipeRefreshLayout) finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  /**
   * Clears the view fields so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.swp = null;
    target.lvAttentions = null;
    target.swpEmpty = null;
  }
}
