/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the id of an input
 * sheet's title view (R.id.tv_title), which callers set in onAttached. Written from its callers.
 */
package com.njcool.lzccommon.view.floatingeditor;

import com.njcool.lzccommon.R;

public class DefaultEditorHolder {

    public static final int DEFAULT_TITLE = R.id.tv_title;
}
