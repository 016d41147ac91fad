/*
 * Binds SearchContentActivity's fields to views found by id and routes clicks on the cancel text
 * and the delete icon to its onViewClicked. The constructor does every lookup at once, and unbind
 * reverses them, so unbind may be called only once per binding.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;

public class SearchContentActivity_ViewBinding implements Unbinder {
  private SearchContentActivity target;

  private View tvCancelView;
  private View imgDeleteView;

  @UiThread
  public SearchContentActivity_ViewBinding(SearchContentActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContentActivity_ViewBinding(final SearchContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description in its message if the id is
    // missing or the view has another type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", CoolTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", CoolTagFlowLayout.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.rcvResults = Utils.findRequiredViewAsType(source, R.id.rcv_results, "field 'rcvResults'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.tvCancel = null;
    target.flHot = null;
    target.imgDelete = null;
    target.flHistory = null;
    target.linearSearch = null;
    target.rcvResults = null;

    // Removing the listeners stops the views from reaching the activity through the click
    // callbacks.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
