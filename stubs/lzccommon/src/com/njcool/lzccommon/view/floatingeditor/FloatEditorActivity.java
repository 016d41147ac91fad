/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): an input sheet at
 * the bottom of the screen, in the holder's layout. Submit hands the text to the callback's
 * onSubmit and cancel calls onCancel; both close the sheet. Written from its callers.
 */
package com.njcool.lzccommon.view.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class FloatEditorActivity extends Activity {

    private static final String EXTRA_HOLDER = "com.njcool.lzccommon.floatingeditor.HOLDER";
    /** The callback of the sheet being opened: a callback can't travel in an Intent. */
    private static EditorCallback sPendingCallback;

    private EditorCallback mCallback;

    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder) {
        sPendingCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class).putExtra(EXTRA_HOLDER, holder);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallback = sPendingCallback;
        sPendingCallback = null;
        EditorHolder holder = (EditorHolder) getIntent().getSerializableExtra(EXTRA_HOLDER);
        setContentView(holder.layoutResId);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText editText = (EditText) findViewById(holder.editTextId);
        findViewById(holder.cancelViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCancel();
                finish();
            }
        });
        findViewById(holder.submitViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onSubmit(editText.getText().toString());
                finish();
            }
        });
        mCallback.onAttached((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }
}
