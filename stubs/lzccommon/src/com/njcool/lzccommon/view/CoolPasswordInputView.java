/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a password field of
 * a fixed number of cells, one dot per digit entered; its listener hears of each change. Written
 * from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class CoolPasswordInputView extends EditText {

    public interface OnFinishListener {
        /** The entry changed; it is complete when it holds getMaxPasswordLength() digits. */
        void setOnPasswordFinished();
    }

    private static final int MAX_PASSWORD_LENGTH = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener listener;

    public CoolPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.setOnPasswordFinished();
            }
        });
    }

    public String getOriginText() {
        return getText().toString();
    }

    public int getMaxPasswordLength() {
        return MAX_PASSWORD_LENGTH;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) MAX_PASSWORD_LENGTH;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < MAX_PASSWORD_LENGTH; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, getHeight() - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, cell / 8, paint);
        }
    }
}
