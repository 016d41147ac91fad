/*
 * Stand-in for QQ's open SDK (a share service; not served): why a share failed. Written from the
 * app's calls.
 */
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
