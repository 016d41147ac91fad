/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a bottom picker of
 * two or three linked wheels (the second lists what belongs to the first's choice, the third what
 * belongs to the second's) under a title; confirming hands the chosen positions on. Written from
 * its callers.
 */
package com.njcool.lzccommon.view.pickview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.njcool.lzccommon.R;
import com.njcool.lzccommon.utils.PickUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private final View content;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final boolean[] cyclic = new boolean[3];
    private ArrayList<String> items1;
    private ArrayList<ArrayList<String>> items2;
    private ArrayList<ArrayList<ArrayList<String>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
        content = LayoutInflater.from(context).inflate(R.layout.cool_options_picker, null);
        int[] ids = {R.id.cool_options1, R.id.cool_options2, R.id.cool_options3};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = (NumberPicker) content.findViewById(ids[i]);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) fill(level + 1);
                }
            });
        }
    }

    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /** The wheels' items; with linkage each lower wheel follows the choice above it. */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        fill(0);
    }

    public void setTitle(String title) {
        ((TextView) content.findViewById(R.id.cool_options_title)).setText(title);
    }

    /** Whether each wheel turns round from its last item to its first. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < 3; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            wheels[i].setValue(options[i]);
            if (i < 2) fill(i + 1);
        }
    }

    /** The wheels' text size, in sp (the framework's wheel takes a size from Android 10 on). */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(px);
            }
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the wheels at the bottom under 取消 and 确定; 确定 hands the chosen positions on. */
    public void show() {
        PickUtil.showBottomDialog(context, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
            }
        });
    }

    /** Puts the items of the level's wheel in, after the choices above it, and those below. */
    private void fill(int level) {
        List<String> items = itemsOf(level);
        NumberPicker wheel = wheels[level];
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(items.size(), 1) - 1);
            wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
            wheel.setWrapSelectorWheel(cyclic[level]);
        }
        if (level < 2) fill(level + 1);
    }

    private List<String> itemsOf(int level) {
        int first = linkage ? wheels[0].getValue() : 0;
        if (level == 0) return items1;
        if (level == 1) return items2 == null ? null : items2.get(first);
        int second = linkage ? wheels[1].getValue() : 0;
        return items3 == null ? null : items3.get(first).get(second);
    }
}
