/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the bottom wheel
 * picker and the date picker. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.njcool.lzccommon.R;
import com.njcool.lzccommon.view.pickview.TimePickerView;
import com.njcool.lzccommon.vo.TypeBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PickUtil {

    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /** Shows the names in a wheel at the bottom; confirming hands the chosen position on. */
    public static void alertBottomWheelOption(Activity activity, List<TypeBean> list, final OnWheelViewClick listener) {
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setId(R.id.cool_wheel);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        showBottomDialog(activity, wheel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, wheel.getValue());
            }
        });
    }

    /** Shows a date picker of the type at the bottom; confirming hands the date on in the format. */
    public static void alertTimerPicker(Activity activity, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        final TimePickerView picker = new TimePickerView(activity, type);
        showBottomDialog(activity, picker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onTimeSelect(new SimpleDateFormat(format, Locale.getDefault()).format(picker.getTime()));
            }
        });
    }

    /** A dialog at the bottom with the content under "取消" and "确定"; 确定 closes it and runs onSubmit. */
    public static void showBottomDialog(Context context, View content, final View.OnClickListener onSubmit) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.cool_pick_wheel);
        ((ViewGroup) dialog.findViewById(R.id.cool_pick_content)).addView(content);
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
                onSubmit.onClick(v);
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
