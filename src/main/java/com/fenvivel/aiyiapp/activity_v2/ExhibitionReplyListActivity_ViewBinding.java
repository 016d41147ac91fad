/*
 * Binds the activity's annotated view fields to views found under a root view and hooks the header
 * reply button to onViewClicked; unbind reverses this by nulling each field and removing that
 * click listener.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class ExhibitionReplyListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private ExhibitionReplyListActivity target;

    /**
     * Keeps the reply button so unbind can remove the listener attached here.
     */
    private View view2131297615;

    @UiThread
    public ExhibitionReplyListActivity_ViewBinding(ExhibitionReplyListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitionReplyListActivity_ViewBinding(final ExhibitionReplyListActivity target, View source) {
        this.target = target;

        View view;
        target.imgOriginalHead = Utils.findRequiredViewAsType(source, R.id.img_original_head, "field 'imgOriginalHead'", CoolCircleImageView.class);
        target.tvOriginalName = Utils.findRequiredViewAsType(source, R.id.tv_original_name, "field 'tvOriginalName'", TextView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.tvOriginalContent = Utils.findRequiredViewAsType(source, R.id.tv_original_content, "field 'tvOriginalContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The reply button is looked up once and used both for the field and for the click
        // listener; a missing view fails here with a message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_reply_orinal, "field 'tvReplyOrinal' and method 'onViewClicked'");
        target.tvReplyOrinal = Utils.castView(view, R.id.tv_reply_orinal, "field 'tvReplyOrinal'", TextView.class);
        view2131297615 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitionReplyListActivity target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOriginalHead = null;
        target.tvOriginalName = null;
        target.linearName = null;
        target.tvOriginalContent = null;
        target.tvTime = null;
        target.tvReplyOrinal = null;
        target.linearTime = null;
        target.rcv = null;
        target.swp = null;

        // Detaching the listener releases its reference to the activity.
        view2131297615.setOnClickListener(null);
        view2131297615 = null;
    }
}
