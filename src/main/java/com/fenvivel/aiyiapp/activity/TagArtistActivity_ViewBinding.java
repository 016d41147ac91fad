package com.fenvivel.aiyiapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class TagArtistActivity$$ViewBinder<T extends com.fenvivel.aiyiapp.activity.TagArtistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (CoolSwipeRefreshLayout) finder.castView(view, R.id.swp, "field 'swp'");
    view = (View) finder.findRequiredView(source, R.id.lv_artist, "field 'lvArtist'");
    target.lvArtist = (RecyclerView) finder.castView(view, R.id.lv_artist, "field 'lvArtist'");
    view = (View) finder.findRequiredView(source, R.id.swp_empty, "field 'swpEmpty'");
    target.swpEmpty = (CoolSwipeRefreshLayout) finder.castView(view, R.id.swp_empty, "field 'swpEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the activity does not keep them after unbinding.
    target.swp = null;
    target.lvArtist = null;
    target.swpEmpty = null;
  }
}
