/*
 * Connects CustomDetailsActivity's fields to its layout views and sends clicks on the buy and
 * close views to onViewClicked through debouncing listeners. The constructor looks up and casts
 * each required id and throws if one is missing or of the wrong type. unbind clears the fields and
 * both listeners, and it throws if called a second time.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolGridViewForScrollView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.rooler.CoolRollPagerView;

public class CustomDetailsActivity_ViewBinding implements Unbinder {
  private CustomDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewTvBuy;
  private View viewImgClose;

  @UiThread
  public CustomDetailsActivity_ViewBinding(CustomDetailsActivity target) {
    // An activity is bound against its window's decor view, so every id is searched across the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDetailsActivity_ViewBinding(final CustomDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", CoolRollPagerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // Forwards a click to onViewClicked, dropping further clicks delivered before the main thread
    // has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.gvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", CoolGridViewForScrollView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDetailsActivity target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCustom = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvType = null;
    target.gvPhotos = null;
    target.swp = null;
    target.imgClose = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
