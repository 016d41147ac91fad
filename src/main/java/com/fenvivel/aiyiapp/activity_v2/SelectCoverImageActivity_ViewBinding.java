/*
 * Connects SelectCoverImageActivity's annotated fields to views found in a layout and routes
 * clicks on the close, confirm and add-other views to its onViewClicked. The one-argument
 * constructor binds against the window's decor view, and the two-argument constructor performs the
 * lookups. It keeps each clickable view so unbind can detach its listener. unbind clears the
 * target's view fields and those listeners, and a second call throws IllegalStateException.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.crop.CropImageView;

public class SelectCoverImageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as already released.
     */
    private SelectCoverImageActivity target;

    /**
     * Views that carry click listeners: view2131296708 is img_add_other, view2131296719 is
     * img_close and view2131297482 is tv_confirm.
     */
    private View view2131296708;
    private View view2131296719;
    private View view2131297482;

    @UiThread
    public SelectCoverImageActivity_ViewBinding(SelectCoverImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCoverImageActivity_ViewBinding(final SelectCoverImageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the view is absent or of the wrong type, and the
        // quoted text names the field and method in that error.
        target.imgCrop = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imgCrop'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view2131296719 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which guards against a double tap on confirm starting two crop tasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131297482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_add_other, "field 'imgAddOther' and method 'onViewClicked'");
        target.imgAddOther = Utils.castView(view, R.id.img_add_other, "field 'imgAddOther'", ImageView.class);
        view2131296708 = view;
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
        SelectCoverImageActivity target = this.target;
        // unbind may run only once; the target being null means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCrop = null;
        target.imgClose = null;
        target.tvConfirm = null;
        target.rcvPhotos = null;
        target.imgAddOther = null;

        // The listeners are removed so the views no longer reach the activity through the click
        // callbacks.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
    }
}
