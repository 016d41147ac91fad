/*
 * Stand-in for Baidu's location SDK (com.baidu.location), a location service no registry serves:
 * written from the app's calls. The listener that a LocationClient answers.
 */
package com.baidu.location;

public interface BDLocationListener {

    /** A fix, or null when the device knows no position. */
    void onReceiveLocation(BDLocation location);
}
