/*
 * Connects FragmentMessageSaleList to its layout. The constructor looks up the four bound views in
 * source, casting each to its field's type, and installs a debounced click listener on the empty
 * view that calls onViewClicked. unbind clears those fields and the listener and works only once:
 * a second call throws IllegalStateException.
 */
package com.fenvivel.aiyiapp.fragement;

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
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FragmentMessageSaleList_ViewBinding implements Unbinder {
    private FragmentMessageSaleList target;

    /**
     * Kept so unbind can detach the click listener from the empty view.
     */
    private View view2131296572;

    @UiThread
    public FragmentMessageSaleList_ViewBinding(final FragmentMessageSaleList target, View source) {
        this.target = target;

        View view;
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", LRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMessageSaleList target = this.target;
        // Clearing target first enforces the once-only rule, because a repeat call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.imgNoData = null;
        target.tvNoDataInfo = null;
        target.emptyView = null;

        view2131296572.setOnClickListener(null);
        view2131296572 = null;
    }
}
