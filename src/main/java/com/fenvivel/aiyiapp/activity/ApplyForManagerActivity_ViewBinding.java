/*
 * Binds ApplyForManagerActivity's annotated fields to views in a layout and routes clicks on the
 * two images, the policy text and the submit button to onViewClicked. The constructor fills each
 * field from the source view and attaches the click listeners. unbind undoes this: it nulls the
 * fields, removes the four click listeners and can run only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolLastInputEditText;

public class ApplyForManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ApplyForManagerActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * target's fields are already null.
     */
    private View view7f0901fc;
    private View view7f0901fb;
    private View view7f09053e;
    private View view7f090567;

    @UiThread
    public ApplyForManagerActivity_ViewBinding(ApplyForManagerActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyForManagerActivity_ViewBinding(final ApplyForManagerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type, so layout and
        // field types must agree; the quoted text names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CoolLastInputEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CoolLastInputEditText.class);
        target.etVertify = Utils.findRequiredViewAsType(source, R.id.et_vertify, "field 'etVertify'", CoolLastInputEditText.class);
        target.etInvitePerson = Utils.findRequiredViewAsType(source, R.id.et_invite_person, "field 'etInvitePerson'", CoolLastInputEditText.class);
        target.tvInvitedPersonName = Utils.findRequiredViewAsType(source, R.id.tv_invited_person_name, "field 'tvInvitedPersonName'", TextView.class);
        // Looked up once, then both cast into the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view7f0901fc = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'onViewClicked'");
        target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        view7f09053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityApplyForManager = Utils.findRequiredViewAsType(source, R.id.activity_apply_for_manager, "field 'activityApplyForManager'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyForManagerActivity target = this.target;
        // A second call throws instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etEmail = null;
        target.etVertify = null;
        target.etInvitePerson = null;
        target.tvInvitedPersonName = null;
        target.imgRight = null;
        target.imgReverse = null;
        target.cbSelect = null;
        target.tvPolicy = null;
        target.tvSubmit = null;
        target.activityApplyForManager = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f09053e.setOnClickListener(null);
        view7f09053e = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
    }
}
