/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): an ImageView with
 * its four corners rounded by 5dp. Written from its callers.
 */
package com.njcool.lzccommon.view.round;

import android.content.Context;
import android.util.AttributeSet;

public class CoolRoundAngleImageView extends CoolCustomRoundAngleImageView {

    public CoolRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int radius = (int) (5 * getResources().getDisplayMetrics().density);
        setTopLeft(radius);
        setTopRight(radius);
        setBottomRight(radius);
        setBottomLeft(radius);
    }
}
