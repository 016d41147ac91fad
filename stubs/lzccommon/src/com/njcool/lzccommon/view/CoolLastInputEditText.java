/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a text field whose
 * cursor stays after the last character. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CoolLastInputEditText extends EditText {

    public CoolLastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = getText() == null ? 0 : getText().length();
        if (selStart == selEnd && selStart != end) {
            setSelection(end);
        }
    }
}
