/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a title of a
 * CommonNavigator, told when its page is selected. Written from its callers.
 */
package com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
