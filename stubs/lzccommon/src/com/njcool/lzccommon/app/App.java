/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the application
 * singleton and its list of open screens. Written from its callers.
 */
package com.njcool.lzccommon.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
