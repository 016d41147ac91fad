/*
 * Links SelectChannelActivity's view fields to the views with matching ids under a root view, and
 * sends tv_create clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required and checked
 * against the field's type. unbind clears the fields and the click listener; a second call throws,
 * because target is already null.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class SelectChannelActivity_ViewBinding implements Unbinder {
    private SelectChannelActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewTvCreate;

    @UiThread
    public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
        this.target = target;

        View view;
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.tvChannelNew = Utils.findRequiredViewAsType(source, R.id.tv_channel_new, "field 'tvChannelNew'", TextView.class);
        // tv_create is looked up once and cast, because the same view serves both the field and
        // the click binding.
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        viewTvCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.linearCreate = Utils.findRequiredViewAsType(source, R.id.linear_create, "field 'linearCreate'", LinearLayout.class);
        target.linearNoDate = Utils.findRequiredViewAsType(source, R.id.linear_no_date, "field 'linearNoDate'", LinearLayout.class);
        target.activityChannels = Utils.findRequiredViewAsType(source, R.id.activity_channels, "field 'activityChannels'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChannelActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKey = null;
        target.rcv = null;
        target.swp = null;
        target.tvChannelNew = null;
        target.tvCreate = null;
        target.linearCreate = null;
        target.linearNoDate = null;
        target.activityChannels = null;

        viewTvCreate.setOnClickListener(null);
        viewTvCreate = null;
    }
}
