package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolWebview;

/**
 * Binds the home page's WebView and its title bar; the close, more and top views go to
 * onViewClicked(View). unbind() clears them and may run only once.
 */
public class HomepagerActivity_ViewBinding implements Unbinder {
  private HomepagerActivity target;

  private View tvCloseView;

  private View tvPointView;

  private View imgTopView;

  @UiThread
  public HomepagerActivity_ViewBinding(HomepagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepagerActivity_ViewBinding(final HomepagerActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CoolWebview.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", ImageView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopView = view;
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
    HomepagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.relTop = null;
    target.imgTop = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
  }
}
