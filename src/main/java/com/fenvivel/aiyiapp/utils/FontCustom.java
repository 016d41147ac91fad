package com.fenvivel.aiyiapp.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces the screens give their figures.
 */
public class FontCustom {

    /**
     * The typeface of the broker centre's figures: the system's condensed sans serif, in bold.
     */
    public static Typeface setFont2(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }
}
