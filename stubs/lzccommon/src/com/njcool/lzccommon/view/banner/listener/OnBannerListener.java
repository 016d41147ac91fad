/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears a tap on a
 * BannerView's page. Written from its callers.
 */
package com.njcool.lzccommon.view.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
