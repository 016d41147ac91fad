/*
 * Connects SelectVideoCoverActivity's annotated fields to views in its layout. The constructor
 * looks up each id in the source view, assigns it to the activity's field and routes clicks on the
 * close, confirm and add-photo views to onViewClicked. unbind reverses this once by clearing the
 * fields and listeners.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.crop.CropImageView;

public class SelectVideoCoverActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses it to detect a second call.
     */
    private SelectVideoCoverActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View imgCloseView;
    private View tvConfirmView;
    private View imgAddOtherView;

    @UiThread
    public SelectVideoCoverActivity_ViewBinding(SelectVideoCoverActivity target) {
        // Without an explicit source, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectVideoCoverActivity_ViewBinding(final SelectVideoCoverActivity target, View source) {
        this.target = target;

        target.imgCrop = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imgCrop'", CropImageView.class);
        View view;
        // findRequiredView throws with this description if the id is absent, naming both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // ButterKnife's debouncing listener passes each accepted click to the shared handler,
        // which switches on the view id.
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
        target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_add_other, "field 'imgAddOther' and method 'onViewClicked'");
        target.imgAddOther = Utils.castView(view, R.id.img_add_other, "field 'imgAddOther'", ImageView.class);
        imgAddOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.relPb = Utils.findRequiredViewAsType(source, R.id.rel_pb, "field 'relPb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVideoCoverActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCrop = null;
        target.imgClose = null;
        target.tvConfirm = null;
        target.rcvPhotos = null;
        target.imgAddOther = null;
        target.pb = null;
        target.relPb = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        imgAddOtherView.setOnClickListener(null);
        imgAddOtherView = null;
    }
}
