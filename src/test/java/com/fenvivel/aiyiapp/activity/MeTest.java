package com.fenvivel.aiyiapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the me tab's screens share: the lists of their tabs, rows and the confirm popup. */
abstract class MeTest extends PublishingTest {

    /** A new account of its own, signed in, with a new user of the fan's phone as its one fan. */
    JsonObject signedInWithFan(String phone, String password, String fanPhone) {
        JsonObject fan = server.addUser(fanPhone, password, "");
        JsonObject user = signedIn(phone, password);
        JsonArray attens = new JsonArray();
        attens.add(user.get("customerId"));
        fan.add("attens", attens);
        return user;
    }

    /** The list of the id in the page of the fragment's class. */
    RecyclerView list(Class<? extends Fragment> page, int id) {
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView().findViewById(id);
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The rows of the list that show the view, top to bottom. */
    static List<View> rows(RecyclerView list, int shown) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(shown) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the view in the rows of the list. */
    static List<String> texts(RecyclerView list, int shown) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, shown)) {
            texts.add(text(row, shown));
        }
        return texts;
    }

    /** Confirms the popup that asks the question. */
    void confirm(String question) {
        driver.until("\"" + question + "\"", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && text(shadowOf(app).getLatestPopupWindow().getContentView(), com.njcool.lzccommon.R.id.cool_pop_message).equals(question));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        driver.step();
    }
}
