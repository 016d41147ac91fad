/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the star rating
 * widget. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class CoolRatingBar extends RatingBar {

    public CoolRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
