/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a popup that asks
 * the user to confirm, with a title, a message, "取消" and "确定". Written from its callers.
 */
package com.njcool.lzccommon.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.njcool.lzccommon.R;

public class CoolCommonPop {

    public interface PopClickListener {
        void onConfirm();

        void onCancel();
    }

    private PopClickListener mListener;

    public void setPopClickListener(PopClickListener listener) {
        mListener = listener;
    }

    /** Shows the popup over the anchor's window, placed by the gravity. */
    public void ShowPop(Activity activity, View anchor, int gravity, String title, String message) {
        View content = activity.getLayoutInflater().inflate(R.layout.cool_common_pop, null);
        ((TextView) content.findViewById(R.id.cool_pop_title)).setText(title);
        ((TextView) content.findViewById(R.id.cool_pop_message)).setText(message);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (mListener != null) mListener.onCancel();
            }
        });
        content.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (mListener != null) mListener.onConfirm();
            }
        });
        pop.showAtLocation(anchor, gravity, 0, 0);
    }
}
