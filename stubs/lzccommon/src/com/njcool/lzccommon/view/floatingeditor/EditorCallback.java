/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears the input
 * sheet of FloatEditorActivity. Written from its callers.
 */
package com.njcool.lzccommon.view.floatingeditor;

import android.view.ViewGroup;

public interface EditorCallback {
    void onCancel();

    void onSubmit(String content);

    /** The sheet's views are shown; root is its layout's root. */
    void onAttached(ViewGroup root);
}
