package com.fenvivel.aiyiapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvivel.aiyiapp.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerState;

/** What the screen tests share: the app, the driver with the stub server, and the user's steps. */
abstract class ScreenTest {

    final Application app = RuntimeEnvironment.getApplication();
    final AppDriver driver = new AppDriver();
    final ServerState server = AppDriver.server().state();

    @After
    public void close() {
        driver.close();
    }

    /** A new account of its own, signed in through LoginActivity. */
    JsonObject signedIn(String phone, String password) {
        JsonObject user = server.addUser(phone, password, "");
        driver.signIn(phone, password);
        return user;
    }

    /** Starts the main screen and turns to its tab of the label, as the user taps it: the tab's screen. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T tab(String label) {
        MainActivity main = driver.start(new Intent(app, MainActivity.class));
        main.getTabHost().setCurrentTabByTag(label);
        return (T) main.getLocalActivityManager().getActivity(label);
    }

    String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The item of the server's content list whose key is the id. */
    JsonObject stored(String list, String key, String id) {
        for (JsonElement item : server.content().getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /** The text the clipboard holds. */
    String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    void untilToast(String text) {
        driver.until("\"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    /** The texts of the view with the id in each row the list shows, top to bottom. */
    List<String> rows(int list, int id) {
        return column((ViewGroup) driver.current().findViewById(list), id);
    }

    static List<String> column(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View text = rows.getChildAt(i).findViewById(id);
            if (text != null) texts.add(((TextView) text).getText().toString());
        }
        return texts;
    }

    /** The texts of the flow layout's tags. */
    List<String> tags(int flow) {
        ViewGroup tags = driver.current().findViewById(flow);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The rows of the list that show the view, top to bottom. */
    static List<View> rows(ViewGroup list, int shown) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(shown) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of the list whose view with the id shows the text. */
    View row(int list, int id, String text) {
        for (View row : rows((ViewGroup) driver.current().findViewById(list), id)) {
            if (text(row, id).equals(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list of the id in the page of the fragment's class. */
    RecyclerView list(Class<? extends Fragment> page, int id) {
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView().findViewById(id);
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** Confirms the popup that asks the question. */
    void confirm(String question) {
        driver.until("\"" + question + "\"", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && text(shadowOf(app).getLatestPopupWindow().getContentView(), com.njcool.lzccommon.R.id.cool_pop_message).equals(question));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        driver.step();
    }

    /**
     * Opens the screen, shows its first frame (its pages ask for their lists) and leaves it while
     * the server is slow to answer; then lets the answers come.
     */
    void leftBeforeItsAnswers(Class<? extends Activity> screen, Intent intent) {
        synchronized (server) { // the server answers no request while it is held
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
            View window = opened.get().getWindow().getDecorView();
            int width = app.getResources().getDisplayMetrics().widthPixels;
            int height = app.getResources().getDisplayMetrics().heightPixels;
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, width, height);
            opened.pause().stop().destroy();
        }
        driver.settle();
    }
}
