/*
 * Stand-in for Tencent's IM SDK (not served): the SDK's log levels. Written from the app's calls.
 */
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
