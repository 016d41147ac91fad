/*
 * Stand-in for Baidu's location SDK (com.baidu.location), a location service no registry serves:
 * written from the app's calls. A fix made from the device's own position: no street address
 * (province, city, district and address are null).
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    /** Baidu's location types: a satellite fix, one from the network, or one made offline. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private final android.location.Location fix;

    BDLocation(android.location.Location fix) {
        this.fix = fix;
    }

    /** When the fix was made, as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    /** The accuracy in metres. */
    public float getRadius() {
        return fix.getAccuracy();
    }

    public int getLocType() {
        return android.location.LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
