/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the mark under the
 * titles of a CommonNavigator, told where the pager is: on page position, moved positionOffset
 * (0 to 1) towards the next. Written from its callers.
 */
package com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
