package com.fenvivel.aiyiapp;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * What lets MainActivity host its tab screens under Robolectric (robolectric.properties names
 * these): TabActivity, TabHost and its specs run as on a device (Robolectric's own shadows only
 * record the tabs), and the SDK sandbox's check of an activity started in another, which
 * Robolectric's ActivityThread cannot answer, finds none of them a sandbox's.
 */
public final class TabShadows {

    private TabShadows() {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSandboxActivity {

        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
