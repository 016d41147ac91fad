/*
 * Binds ManagerCenterActivity's fifteen view fields from the layout and routes clicks on eight of
 * them to onViewClicked. Each clickable view is also kept in its own field, so unbind can detach
 * its listener after clearing the activity's fields. Construction must run on the UI thread after
 * the content view exists, and unbind may be called only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class ManagerCenterActivity_ViewBinding implements Unbinder {
  private ManagerCenterActivity target;

  /**
   * Views holding a click listener; kept here because the activity's own fields are nulled first
   * in unbind.
   */
  private View imgCloseView;
  private View linearProfitView;
  private View linearCountView;
  private View linearPersonsView;
  private View linearManagerKnowledgeView;
  private View linearMyPersonView;
  private View tvConfirmView;
  private View tvMiniView;

  @UiThread
  public ManagerCenterActivity_ViewBinding(ManagerCenterActivity target) {
    // Searches from the window's decor view, which covers the whole content set by
    // setContentLayoutWithoutOrginalTitle.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCenterActivity_ViewBinding(final ManagerCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped, cast to the field type, stored, then given
    // a listener.
    View view;
    // Throws if the id is missing or of another type; the quoted string names the field in that
    // error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CoolCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // The description names both the field and the method, so a missing view also points at the
    // click binding.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener forwards the clicked view to onViewClicked, which switches on its
    // id; rapid repeated taps are filtered before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_profit, "field 'linearProfit' and method 'onViewClicked'");
    target.linearProfit = Utils.castView(view, R.id.linear_profit, "field 'linearProfit'", LinearLayout.class);
    linearProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_count, "field 'linearCount' and method 'onViewClicked'");
    target.linearCount = Utils.castView(view, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    linearCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersons = Utils.findRequiredViewAsType(source, R.id.tv_persons, "field 'tvPersons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_persons, "field 'linearPersons' and method 'onViewClicked'");
    target.linearPersons = Utils.castView(view, R.id.linear_persons, "field 'linearPersons'", LinearLayout.class);
    linearPersonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_manager_knowledge, "field 'linearManagerKnowledge' and method 'onViewClicked'");
    target.linearManagerKnowledge = Utils.castView(view, R.id.linear_manager_knowledge, "field 'linearManagerKnowledge'", LinearLayout.class);
    linearManagerKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_person, "field 'linearMyPerson' and method 'onViewClicked'");
    target.linearMyPerson = Utils.castView(view, R.id.linear_my_person, "field 'linearMyPerson'", LinearLayout.class);
    linearMyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mini, "field 'tvMini' and method 'onViewClicked'");
    target.tvMini = Utils.castView(view, R.id.tv_mini, "field 'tvMini'", TextView.class);
    tvMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but used first in findViews; all fields are set before the constructor returns,
    // so the order here does not matter.
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", PullScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCenterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the check above reject any later call.
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the bound views.
    target.imgHead = null;
    target.tvName = null;
    target.linearTop = null;
    target.imgClose = null;
    target.tvProfit = null;
    target.linearProfit = null;
    target.tvCount = null;
    target.linearCount = null;
    target.tvPersons = null;
    target.linearPersons = null;
    target.linearManagerKnowledge = null;
    target.linearMyPerson = null;
    target.tvConfirm = null;
    target.tvMini = null;
    target.swp = null;

    // Detaching each listener stops the views from reaching the activity through the anonymous
    // listeners, which hold it as their final target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linearProfitView.setOnClickListener(null);
    linearProfitView = null;
    linearCountView.setOnClickListener(null);
    linearCountView = null;
    linearPersonsView.setOnClickListener(null);
    linearPersonsView = null;
    linearManagerKnowledgeView.setOnClickListener(null);
    linearManagerKnowledgeView = null;
    linearMyPersonView.setOnClickListener(null);
    linearMyPersonView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvMiniView.setOnClickListener(null);
    tvMiniView = null;
  }
}
