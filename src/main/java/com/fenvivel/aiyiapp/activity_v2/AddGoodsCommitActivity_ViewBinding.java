/*
 * Butter Knife binding for AddGoodsCommitActivity. It looks up the six annotated views in the
 * given view tree, stores them in the activity's fields, and routes clicks on the cover area,
 * video row and channel row to onViewClicked. unbind undoes this once.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

public class AddGoodsCommitActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, so a second unbind throws.
     */
    private AddGoodsCommitActivity target;

    /**
     * The three click views are kept so unbind can detach their listeners.
     */
    private View relCoverClick;
    private View tvVideoClick;
    private View tvChannelsClick;

    @UiThread
    public AddGoodsCommitActivity_ViewBinding(AddGoodsCommitActivity activity) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddGoodsCommitActivity_ViewBinding(final AddGoodsCommitActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when an id is missing or has
        // another type.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", CoolCustomRoundAngleImageView.class);
        target.tvAddCover = Utils.findRequiredViewAsType(source, R.id.tv_add_cover, "field 'tvAddCover'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_cover, "field 'relCover' and method 'onViewClicked'");
        target.relCover = Utils.castView(view, R.id.rel_cover, "field 'relCover'", RelativeLayout.class);
        relCoverClick = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a quick
        // double tap opens a picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channels, "field 'tvChannels' and method 'onViewClicked'");
        target.tvChannels = Utils.castView(view, R.id.tv_channels, "field 'tvChannels'", TextView.class);
        tvChannelsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the target first, then the view fields and listeners, so the binding no longer
        // holds references to the activity or its views.
        AddGoodsCommitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.tvAddCover = null;
        target.relCover = null;
        target.tvVideo = null;
        target.tvChannels = null;
        target.etSummary = null;

        relCoverClick.setOnClickListener(null);
        relCoverClick = null;
        tvVideoClick.setOnClickListener(null);
        tvVideoClick = null;
        tvChannelsClick.setOnClickListener(null);
        tvChannelsClick = null;
    }
}
