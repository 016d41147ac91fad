/*
 * Stand-in for Tencent's IM SDK (not served): the settings of the signed-in IM user, which the
 * qcloud event classes fill with their listeners. Written from the app's calls.
 */
package com.tencent.imsdk;

public class TIMUserConfig {
}
