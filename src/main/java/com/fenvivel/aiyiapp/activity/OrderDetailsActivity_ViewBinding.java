/*
 * Connects the order-details activity's fields to the views in its layout and sends taps on nine
 * text views to one click handler. The constructor looks up each required view by id and stores it
 * in the matching target field. For clickable views it also keeps the view here and attaches a
 * debouncing listener that calls target.onViewClicked. unbind reverses all of this and may run
 * only once per binding.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolListViewForScrollView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null in unbind, which is how a second unbind call is
     * detected.
     */
    private OrderDetailsActivity target;

    /**
     * The nine clickable views are kept here so unbind can remove their listeners even after the
     * target's fields have been cleared.
     */
    private View tvCopyView;
    private View tvImView;
    private View tvDeleteView;
    private View tvCancelView;
    private View tvPayView;
    private View tvLookView;
    private View tvConfirmView;
    private View tvCommitView;
    private View tvBackMoneyView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // For an activity, the window's decor view is the root that every layout id is searched
        // under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error message.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", CoolListViewForScrollView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        // Reused for each clickable view: it is found once, cast into the target field, stored in
        // its own field, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click, so a double tap on
        // copy, pay or other buttons runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine buttons call the same handler with the tapped view, so onViewClicked
                // must tell them apart by view id.
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.linearPayType = Utils.findRequiredViewAsType(source, R.id.linear_pay_type, "field 'linearPayType'", LinearLayout.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        // Although named like an edit field, etContent is looked up and typed as a plain TextView,
        // so the field in the activity must accept a TextView.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // swp is the swipe-refresh container; only the field is bound here, and no listener is
        // attached to it.
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onViewClicked'");
        target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", TextView.class);
        tvImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        tvLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_money, "field 'tvBackMoney' and method 'onViewClicked'");
        target.tvBackMoney = Utils.castView(view, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
        tvBackMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout is bound last.
        target.activityOrderDetails = Utils.findRequiredViewAsType(source, R.id.activity_order_details, "field 'activityOrderDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure later in this method still marks the
        // binding as released.
        this.target = null;

        // Clears every view reference on the activity, so any use of these fields after unbind
        // sees null.
        target.tvStatus = null;
        target.tvTips = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.lvProducts = null;
        target.tvOrderNum = null;
        target.tvCopy = null;
        target.tvTime = null;
        target.tvPayType = null;
        target.linearPayType = null;
        target.tvFee = null;
        target.etContent = null;
        target.tvAllCount = null;
        target.tvMoney = null;
        target.swp = null;
        target.tvIm = null;
        target.tvDelete = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.tvLook = null;
        target.tvConfirm = null;
        target.tvCommit = null;
        target.tvBackMoney = null;
        target.activityOrderDetails = null;

        // Each listener holds a reference to the activity through the captured target, so removing
        // them lets the views stop keeping the activity reachable.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvImView.setOnClickListener(null);
        tvImView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvLookView.setOnClickListener(null);
        tvLookView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvBackMoneyView.setOnClickListener(null);
        tvBackMoneyView = null;
    }
}
