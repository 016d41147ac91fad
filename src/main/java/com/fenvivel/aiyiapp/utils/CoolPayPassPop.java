package com.fenvivel.aiyiapp.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolPasswordInputView;

/**
 * Asks for the six-digit pay password in a popup over the screen. The listener hears the password
 * once all six digits are in, or the cancel when the popup is closed.
 */
public class CoolPayPassPop {

    public interface PopClickListener {
        void onConfirm(String password);

        void onCancel();
    }

    private PopClickListener mListener;

    public void setPopClickListener(PopClickListener listener) {
        mListener = listener;
    }

    /** Shows the popup over the anchor's window, placed by the gravity. */
    public void ShowPop(Activity activity, View anchor, int gravity) {
        View content = activity.getLayoutInflater().inflate(R.layout.pop_pay_pass, null);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) mListener.onCancel();
            }
        });
        final CoolPasswordInputView input = (CoolPasswordInputView) content.findViewById(R.id.password_view);
        content.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.setOnDismissListener(null);
                pop.dismiss();
                if (mListener != null) mListener.onCancel();
            }
        });
        input.setOnFinishListener(new CoolPasswordInputView.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                if (input.getOriginText().length() == input.getMaxPasswordLength()) {
                    pop.setOnDismissListener(null);
                    pop.dismiss();
                    if (mListener != null) mListener.onConfirm(input.getOriginText());
                }
            }
        });
        pop.showAtLocation(anchor, gravity, 0, 0);
    }
}
