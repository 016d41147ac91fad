package com.fenvivel.aiyiapp.request;

/**
 * Update check request carrying the app's version name.
 */
@SuppressWarnings("all")
public class UpdateVersionRequest {
    /**
     * 版本号
     */
    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
