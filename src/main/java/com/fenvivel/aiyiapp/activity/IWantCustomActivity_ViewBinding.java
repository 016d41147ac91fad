package com.fenvivel.aiyiapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolRecyclerViewWithEmpty;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class IWantCustomActivity$$ViewBinder<T extends IWantCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_custom, "field 'rcvCustom'");
    target.rcvCustom = finder.castView(view, R.id.rcv_custom, "field 'rcvCustom'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
  }

  @Override
  public void unbind(T target) {
    // Clears the bound views so the activity no longer holds them.
    target.rcvCustom = null;
    target.swp = null;
  }
}
