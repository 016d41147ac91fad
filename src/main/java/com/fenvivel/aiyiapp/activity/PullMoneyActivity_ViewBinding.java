/*
 * Connects a PullMoneyActivity to its layout: every annotated field is looked up by id under the
 * given root and stored in the activity. The Alipay row, card row, bank text and confirm button
 * get debounced listeners that call onViewClicked, matching that method's click list. unbind later
 * clears the fields, detaches those listeners and drops the target, and it may be called only
 * once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolLastInputEditText;

public class PullMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null after unbind, and a repeated unbind checks for that null.
     */
    private PullMoneyActivity target;

    /**
     * These are the four views given listeners, kept so that unbind can detach exactly these.
     */
    private View linearAlipayClick;
    private View linearCardClick;
    private View tvBankClick;
    private View tvConfirmClick;

    @UiThread
    public PullMoneyActivity_ViewBinding(PullMoneyActivity target) {
        // Searches the decor view, so the layout has to be set before this constructor runs or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PullMoneyActivity_ViewBinding(final PullMoneyActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the quoted field if the id
        // is absent or the view is of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        View view;
        // The lookup and the cast are split for clickable views so the plain View can be kept for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'linearAlipay' and method 'onViewClicked'");
        target.linearAlipay = Utils.castView(view, R.id.linear_alipay, "field 'linearAlipay'", LinearLayout.class);
        linearAlipayClick = view;
        // The debouncing listener drops repeat taps that arrive before the current click has been
        // handled, so a fast double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cbCard'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onViewClicked'");
        target.linearCard = Utils.castView(view, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
        linearCardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fully qualified class name refers to the same CoolLastInputEditText type that the
        // import provides for the other inputs.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", com.njcool.lzccommon.view.CoolLastInputEditText.class);
        target.linearAliName = Utils.findRequiredViewAsType(source, R.id.linear_ali_name, "field 'linearAliName'", LinearLayout.class);
        target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", CoolLastInputEditText.class);
        target.linearAliAccount = Utils.findRequiredViewAsType(source, R.id.linear_ali_account, "field 'linearAliAccount'", LinearLayout.class);
        target.linearAlipayContent = Utils.findRequiredViewAsType(source, R.id.linear_alipay_content, "field 'linearAlipayContent'", LinearLayout.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CoolLastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        tvBankClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", CoolLastInputEditText.class);
        target.linearCardContent = Utils.findRequiredViewAsType(source, R.id.linear_card_content, "field 'linearCardContent'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", com.njcool.lzccommon.view.CoolLastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClick = view;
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
        PullMoneyActivity target = this.target;
        // The target is nulled before anything else, so calling unbind twice throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMoney = null;
        target.cbAlipay = null;
        target.linearAlipay = null;
        target.cbCard = null;
        target.linearCard = null;
        target.etName = null;
        target.linearAliName = null;
        target.etAliAccount = null;
        target.linearAliAccount = null;
        target.linearAlipayContent = null;
        target.etCardNumber = null;
        target.tvBank = null;
        target.etBank = null;
        target.linearCardContent = null;
        target.etMoney = null;
        target.tvConfirm = null;

        // Each listener captured the activity, so detaching them stops the views from keeping it
        // reachable after unbind.
        linearAlipayClick.setOnClickListener(null);
        linearAlipayClick = null;
        linearCardClick.setOnClickListener(null);
        linearCardClick = null;
        tvBankClick.setOnClickListener(null);
        tvBankClick = null;
        tvConfirmClick.setOnClickListener(null);
        tvConfirmClick = null;
    }
}
