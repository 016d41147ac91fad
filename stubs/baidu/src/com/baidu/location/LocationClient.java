/*
 * Stand-in for Baidu's location SDK (com.baidu.location), a location service no registry serves:
 * written from the app's calls. A started client answers each requestLocation on the main thread
 * with the device's last known position from Android's LocationManager, or with null when the
 * device knows none (or the app may not read it).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Asks for a fix: the listeners hear it on the main thread, if the client still runs. */
    public void requestLocation() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                Location fix = lastKnownFix();
                BDLocation location = fix == null ? null : new BDLocation(fix);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** The newest last known position of the device's providers. */
    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            } catch (SecurityException notAllowed) {
                // the app may not read this provider
            }
        }
        return newest;
    }
}
