/*
 * Wires ConfirmOrderActivity's view fields to views in a layout and sends clicks from four of them
 * (address, pay type, confirm, card) to the activity's one onViewClicked handler. The two-argument
 * constructor does every lookup, and the one-argument form uses the activity's window decor view
 * as the search root. unbind reverses the work: it clears the target reference, nulls every field
 * it set and detaches the four listeners. A binding can be unbound once; a second call finds
 * target null and throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolListViewForScrollView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks that the bindings were cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The clickable views are kept here so unbind can detach listeners from the same instances, even
   * after the activity's fields are nulled.
   */
  private View linearAddressBound;
  private View linearPayTypeBound;
  private View tvConfirmBound;
  private View linearCardBound;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searching from the decor view lets any view in the activity's whole window be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // of another type, so the layout and the fields must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.linearHaveAddress = Utils.findRequiredViewAsType(source, R.id.linear_have_address, "field 'linearHaveAddress'", LinearLayout.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    // Clickable views are first fetched as plain View and then cast, so one instance serves both
    // as the field and as the kept reference for removing its listener.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linearAddress' and method 'onViewClicked'");
    target.linearAddress = Utils.castView(view, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    linearAddressBound = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all four clickable views call the same
    // onViewClicked, which gets the clicked view p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", CoolListViewForScrollView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_pay_type, "field 'linearPayType' and method 'onViewClicked'");
    target.linearPayType = Utils.castView(view, R.id.linear_pay_type, "field 'linearPayType'", LinearLayout.class);
    linearPayTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityConfirmOrder = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order, "field 'activityConfirmOrder'", LinearLayout.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tv_cards, "field 'tvCards'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onViewClicked'");
    target.linearCard = Utils.castView(view, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
    linearCardBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot be used again.
    this.target = null;

    target.tvTitle = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.linearHaveAddress = null;
    target.tvNoAddress = null;
    target.linearAddress = null;
    target.lvProducts = null;
    target.imgType = null;
    target.tvPayType = null;
    target.linearPayType = null;
    target.tvFee = null;
    target.etContent = null;
    target.tvAllCount = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.tvConfirm = null;
    target.activityConfirmOrder = null;
    target.tvCards = null;
    target.linearCard = null;

    // Removing the listeners stops the views from reaching the activity through the captured
    // target.
    linearAddressBound.setOnClickListener(null);
    linearAddressBound = null;
    linearPayTypeBound.setOnClickListener(null);
    linearPayTypeBound = null;
    tvConfirmBound.setOnClickListener(null);
    tvConfirmBound = null;
    linearCardBound.setOnClickListener(null);
    linearCardBound = null;
  }
}
