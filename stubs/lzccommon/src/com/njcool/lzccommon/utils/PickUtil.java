/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the bottom wheel
 * picker. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.njcool.lzccommon.R;
import com.njcool.lzccommon.vo.TypeBean;

import java.util.List;

public class PickUtil {

    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

    /** Shows the names in a wheel at the bottom; confirming hands the chosen position on. */
    public static void alertBottomWheelOption(Activity activity, List<TypeBean> list, final OnWheelViewClick listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.cool_pick_wheel);
        final NumberPicker wheel = (NumberPicker) dialog.findViewById(R.id.cool_wheel);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v, wheel.getValue());
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
