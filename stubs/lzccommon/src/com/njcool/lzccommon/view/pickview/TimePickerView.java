/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the wheels of a date,
 * year and month and, for YEAR_MONTH_DAY, the day; they start at today. Written from its callers.
 */
package com.njcool.lzccommon.view.pickview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends LinearLayout {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;

    public TimePickerView(Context context, Type type) {
        super(context);
        Calendar today = Calendar.getInstance();
        mYear = addWheel(1900, 2100, today.get(Calendar.YEAR));
        mMonth = addWheel(1, 12, today.get(Calendar.MONTH) + 1);
        mDay = addWheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        mDay.setVisibility(type == Type.YEAR_MONTH_DAY ? VISIBLE : GONE);
        // The day wheel ends at the chosen month's last day.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(monthLength);
        mMonth.setOnValueChangedListener(monthLength);
    }

    /** The chosen date (the first of the month without the day wheel). */
    public Date getTime() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getVisibility() == VISIBLE ? mDay.getValue() : 1);
        return date.getTime();
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
