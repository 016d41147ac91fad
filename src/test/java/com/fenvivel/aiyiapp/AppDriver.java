package com.fenvivel.aiyiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Runs the app under Robolectric as Android would: starts each activity the app asks for, hands
 * results back to the screen that asked, resumes the screen below one that finishes, and lets time
 * pass while the stub server answers.
 */
public class AppDriver {

    private static AppServer server;

    /** The stub server at the address the app is pointed at, started once per run. */
    public static synchronized AppServer server() {
        if (server == null) {
            try {
                server = AppServer.start(AYConsts.BaseUrl);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return server;
    }

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> screens = new ArrayList<>();

    public AppDriver() {
        server();
    }

    /** Starts the screen of the intent over the current one, and lets its first answers land. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        T screen = (T) start(intent, -1);
        drain();
        return screen;
    }

    private Activity start(Intent intent, int requestCode) {
        if (!screens.isEmpty()) top().controller.pause().stop();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            screens.add(new Screen(controller, requestCode));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the intent to the screen on top, as Android does for a singleTop screen on top. */
    public void newIntent(Intent intent) {
        top().controller.newIntent(intent);
    }

    /** The screen on top. */
    public Activity current() {
        return top().controller.get();
    }

    /** Whether a screen of the class is open anywhere in the stack. */
    public boolean isOpen(Class<? extends Activity> cls) {
        for (Screen screen : screens) {
            if (cls.isInstance(screen.controller.get())) return true;
        }
        return false;
    }

    private Screen top() {
        return screens.get(screens.size() - 1);
    }

    /** Lets the app run until the condition holds, or fails after a few seconds. */
    public void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what
                    + (screens.isEmpty() ? "" : ", on " + current().getClass().getSimpleName()));
            step();
        }
    }

    /** Lets the app run until the screen of the class is on top, and its first answers have landed. */
    public <T extends Activity> T untilOnTop(Class<T> cls) {
        until(cls.getSimpleName() + " on top", () -> !screens.isEmpty() && cls.isInstance(current()));
        T screen = cls.cast(current());
        drain();
        return screen;
    }

    /** Lets a little time pass, then does what Android does with started and finished screens. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Robolectric hands the started screens back newest first; Android starts them in order.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while (!screens.isEmpty() && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult intent : started) {
            if (intent.intent.getComponent() != null) start(intent.intent, intent.requestCode);
        }
        for (Screen screen : screens) {
            // A screen that finishes is gone only once the answers it still waits for have come.
            if (screen.controller.get().isFinishing()) {
                drain();
                break;
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = i == screens.size() - 1;
            screens.remove(i);
            screen.controller.pause().stop().destroy();
            if (wasTop && !screens.isEmpty()) {
                if (screen.requestCode >= 0) {
                    shadowOf(current()).receiveResult(activity.getIntent(),
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                top().controller.restart().resume();
            }
        }
    }

    /** Lets the app run until the answers to the requests in flight have reached their screens. */
    public void settle() {
        drain();
        step();
    }

    /**
     * Runs the main looper until the server has had nothing to answer for a moment, so that the
     * answers in flight have reached the app; starts and closes no screen.
     */
    private void drain() {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 150) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the answers in flight");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (server.answering()) quietSince = System.currentTimeMillis();
        }
    }

    /**
     * Closes every screen still open, as when the app's task ends, once the answers to the requests
     * in flight have reached them (an answer that came later would land in the next test).
     */
    public void close() {
        if (!screens.isEmpty()) settle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /**
     * Signs in through LoginActivity with the phone and its password, as the user would; returns
     * once the login screen has closed and the app has stored {@code uid}, {@code phone} and
     * {@code user}.
     */
    public void signIn(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        until("the token", () -> !CoolSPUtil.getDataFromLoacl(login, "token").isEmpty());
        login.findViewById(R.id.img_pass).performClick();
        step(); // the bound views ignore a second tap until the main thread has looped
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        until("the sign-in", () -> !isOpen(LoginActivity.class));
    }

    /** Grants the permissions the permissions screen asks for, as the user would. */
    public void grantPermissions() {
        Activity screen = current();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
    }
}
