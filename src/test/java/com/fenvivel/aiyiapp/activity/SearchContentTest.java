package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.SearchContentActivity;
import com.fenvivel.aiyiapp.activity_v2.SearchContentResultActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentAll;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentGoods;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentUser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Searching from the home tab: hot terms and history, and the results of all, works and users. */
@RunWith(RobolectricTestRunner.class)
public class SearchContentTest extends ScreenTest {

    /** Types the words in the screen's search box and presses the keyboard's search key. */
    private static void search(Activity screen, String words) {
        type(screen, R.id.et_key, words);
        ((EditText) screen.findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The view of the results' tab of the class, or of that tab inside the 全部 tab. */
    private View tab(Class<? extends Fragment> cls, boolean inAll) {
        List<Fragment> fragments = ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments();
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (inAll && fragment instanceof FragmentSearchContentAll) fragments = fragment.getChildFragmentManager().getFragments();
        }
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The rows the tab's list shows (the list's children with a name). */
    private static List<View> rows(View tab) {
        return rows((ViewGroup) tab.findViewById(R.id.rcv_search), R.id.tv_name);
    }

    private boolean shows(Class<? extends Fragment> cls, boolean inAll, String name) {
        List<View> rows = rows(tab(cls, inAll));
        return rows.size() == 1 && text(rows.get(0), R.id.tv_name).equals(name);
    }

    private boolean empty(Class<? extends Fragment> cls, boolean inAll, String says) {
        View tab = tab(cls, inAll);
        return tab.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE && text(tab, R.id.tv_no_data_info).equals(says);
    }

    @Test
    public void theSearchIconSearchesAndKeepsTheWords() {
        Activity home = tab("首页");
        home.findViewById(R.id.img_search).performClick();
        SearchContentActivity entry = driver.untilOnTop(SearchContentActivity.class);
        driver.until("the hot terms", () -> tags(R.id.fl_hot).size() == 4);
        assertEquals("溪山清远图", tags(R.id.fl_hot).get(0));
        assertTrue(tags(R.id.fl_history).isEmpty());
        search(entry, "");
        untilToast("请输入搜索内容");

        search(entry, "溪山");
        SearchContentResultActivity results = driver.untilOnTop(SearchContentResultActivity.class);
        assertFalse(driver.isOpen(SearchContentActivity.class));
        assertEquals("溪山", results.getIntent().getStringExtra("key"));
        ViewPager pager = results.findViewById(R.id.pager);
        assertEquals("全部 作品 用户", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2));
        driver.until("the results", () -> shows(FragmentSearchContentGoods.class, true, "溪山清远图")
                && empty(FragmentSearchContentUser.class, true, "没有找到相关用户，换个词试试吧"));
        driver.until("the works", () -> shows(FragmentSearchContentGoods.class, false, "溪山清远图"));
        rows(tab(FragmentSearchContentGoods.class, false)).get(0).performClick();
        WorksDetailActivity work = driver.untilOnTop(WorksDetailActivity.class);
        assertEquals("2002", work.getIntent().getStringExtra("id"));
        assertFalse(work.getIntent().getBooleanExtra("skip", true));

        work.finish();
        driver.untilOnTop(SearchContentResultActivity.class);
        tap(driver, R.id.img_close);
        driver.untilOnTop(MainActivity.class);
        home.findViewById(R.id.img_search).performClick();
        SearchContentActivity again = driver.untilOnTop(SearchContentActivity.class);
        assertEquals("[溪山]", tags(R.id.fl_history).toString());
        tap(driver, R.id.img_delete);
        assertTrue(tags(R.id.fl_history).isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void leavingTheResultsWhileTheyLoadLeavesTheAppRunning() {
        signedIn("13700001405", "sousuo05");
        leftBeforeItsAnswers(SearchContentResultActivity.class, new Intent(app, SearchContentResultActivity.class).putExtra("key", "溪山"));
        driver.start(new Intent(app, SearchContentResultActivity.class).putExtra("key", "溪山"));
        driver.until("the works", () -> shows(FragmentSearchContentGoods.class, false, "溪山清远图"));
    }

    @Test
    public void aNewSearchReloadsEveryTabAndAUserIsFollowed() {
        signedIn("13700001403", "sousuo03");
        driver.start(new Intent(app, SearchContentResultActivity.class).putExtra("key", "城南"));
        driver.until("the user", () -> shows(FragmentSearchContentUser.class, false, "城南美术馆")
                && shows(FragmentSearchContentUser.class, true, "城南美术馆")
                && empty(FragmentSearchContentGoods.class, false, "没有找到相关作品，换个词试试吧"));
        View user = rows(tab(FragmentSearchContentUser.class, false)).get(0);
        assertEquals(" + 关注", text(user, R.id.tv_attention));
        user.findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> text(rows(tab(FragmentSearchContentUser.class, false)).get(0), R.id.tv_attention).equals("已关注"));
        assertTrue(server.userByPhone("13700001403").getAsJsonArray("attens").contains(new JsonPrimitive("1003")));
        rows(tab(FragmentSearchContentUser.class, false)).get(0).performClick();
        assertEquals("1003", driver.untilOnTop(HomepagerActivity.class).getIntent().getStringExtra("id"));
        driver.current().finish();
        driver.untilOnTop(SearchContentResultActivity.class);

        search(driver.current(), "溪山");
        driver.until("every tab again", () -> shows(FragmentSearchContentGoods.class, false, "溪山清远图")
                && shows(FragmentSearchContentGoods.class, true, "溪山清远图")
                && empty(FragmentSearchContentUser.class, false, "没有找到相关用户，换个词试试吧")
                && empty(FragmentSearchContentUser.class, true, "没有找到相关用户，换个词试试吧"));
    }
}
