/*
 * Binds the views of a RatingAndCommitActivity from a root view into the activity's fields, and
 * sends image clicks through a debouncing listener to the activity's onViewClicked. unbind
 * reverses this and may run only once per binding object.
 */
package com.fenvivel.aiyiapp.activity;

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
import com.njcool.lzccommon.view.CoolRatingBar;

public class RatingAndCommitActivity_ViewBinding implements Unbinder {
    private RatingAndCommitActivity target;

    /**
     * Kept so unbind can detach the click listener, since the activity's own field is nulled
     * first.
     */
    private View imgPicView;

    @UiThread
    public RatingAndCommitActivity_ViewBinding(RatingAndCommitActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatingAndCommitActivity_ViewBinding(final RatingAndCommitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names both the field
        // and the click method for that error.
        view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onViewClicked'");
        target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
        imgPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rtb = Utils.findRequiredViewAsType(source, R.id.rtb, "field 'rtb'", CoolRatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
        target.activityRating = Utils.findRequiredViewAsType(source, R.id.activity_rating, "field 'activityRating'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingAndCommitActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPic = null;
        target.tvName = null;
        target.tvType = null;
        target.rtb = null;
        target.etContent = null;
        target.rcvPhotos = null;
        target.activityRating = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        imgPicView.setOnClickListener(null);
        imgPicView = null;
    }
}
