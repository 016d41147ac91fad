/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the layout of an
 * input sheet and the ids of its cancel and submit views and its text field. Written from its
 * callers.
 */
package com.njcool.lzccommon.view.floatingeditor;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import java.io.Serializable;

public class EditorHolder implements Serializable {

    final int layoutResId;
    final int cancelViewId;
    final int submitViewId;
    final int editTextId;

    public EditorHolder(@LayoutRes int layoutResId, @IdRes int cancelViewId, @IdRes int submitViewId, @IdRes int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
