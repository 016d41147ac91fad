/*
 * Binds ApplyForManagerOneStepActivity's four view fields and sends clicks on the confirm button
 * to its no-argument onViewClicked. unbind clears the fields and that listener, and it may run
 * only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ApplyForManagerOneStepActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw.
     */
    private ApplyForManagerOneStepActivity target;

    /**
     * The confirm button, kept so unbind can remove its listener after the fields are cleared.
     */
    private View view7f0904ca;

    @UiThread
    public ApplyForManagerOneStepActivity_ViewBinding(ApplyForManagerOneStepActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyForManagerOneStepActivity_ViewBinding(final ApplyForManagerOneStepActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view has another type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0904ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, as the target method takes no argument.
                target.onViewClicked();
            }
        });
        target.idLinearWebview = Utils.findRequiredViewAsType(source, R.id.id_linear_webview, "field 'idLinearWebview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyForManagerOneStepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.swp = null;
        target.tvConfirm = null;
        target.idLinearWebview = null;

        // Clearing the listener stops the button from calling into the activity after unbind.
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
    }
}
