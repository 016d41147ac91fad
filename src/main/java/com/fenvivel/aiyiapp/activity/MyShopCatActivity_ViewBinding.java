/*
 * Binds the activity's annotated view fields by looking up each id in a root view, and wires the
 * confirm and select-all views to onViewClicked through debouncing listeners.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding. unbind clears every
 * field and both listeners and can succeed only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class MyShopCatActivity_ViewBinding implements Unbinder {
  private MyShopCatActivity target;

  private View tvConfirmView;
  private View linearAllView;

  @UiThread
  public MyShopCatActivity_ViewBinding(MyShopCatActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCatActivity_ViewBinding(final MyShopCatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the activity
    // fields can be assigned directly because they are package-private in the same package.
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    // The confirm view is kept in tvConfirmView so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_all, "field 'linearAll' and method 'onViewClicked'");
    target.linearAll = Utils.castView(view, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    linearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityShopCat = Utils.findRequiredViewAsType(source, R.id.activity_shop_cat, "field 'activityShopCat'", LinearLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", RecyclerView.class);
    target.swpLike = Utils.findRequiredViewAsType(source, R.id.swp_like, "field 'swpLike'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCatActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProducts = null;
    target.swp = null;
    target.tvMoneyAll = null;
    target.tvConfirm = null;
    target.cbAll = null;
    target.linearAll = null;
    target.activityShopCat = null;
    target.linearNoData = null;
    target.rcvLike = null;
    target.swpLike = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    linearAllView.setOnClickListener(null);
    linearAllView = null;
  }
}
