/*
 * Stand-in for Baidu's location SDK (com.baidu.location), a location service no registry serves:
 * written from the app's calls. The options a LocationClient is given; the stand-in answers every
 * request once, from the device's last known position, whatever they ask.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setServiceName(String serviceName) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setAddrType(String addrType) {
    }

    public void setPriority(int priority) {
    }

    public void disableCache(boolean cacheDisabled) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
