/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hands a
 * CommonNavigator its titles and its indicator. Written from its callers.
 */
package com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
