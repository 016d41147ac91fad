package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.db.OpenAppBean;
import com.fenvivel.aiyiapp.db.OpenAppManager;
import com.google.gson.JsonArray;
import com.njcool.lzccommon.activity.CoolWebViewActivity;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName());
    }

    private void grantAll() {
        shadowOf(app).grantPermissions(StartActivity.PERMISSIONS);
    }

    @Test
    public void firstStartAsksPermissionsLoadsAndShowsTheGuide() {
        driver.start(launcher());
        driver.untilOnTop(PermissionsActivity.class);
        driver.grantPermissions();
        GuideActivity guide = driver.untilOnTop(GuideActivity.class);
        assertFalse(CoolSPUtil.getDataFromLoacl(app, "token").isEmpty());
        assertTrue(CoolSPUtil.getDataFromLoacl(app, "category").contains("国画"));
        assertTrue(CoolSPUtil.getDataFromLoacl(app, "master").contains("画家"));

        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_enter).performClick();
        driver.untilOnTop(MainActivity.class);
        assertFalse("the guide shows once", driver.isOpen(GuideActivity.class));
        assertEquals("true", CoolSPUtil.getDataFromLoacl(app, "firstin"));
    }

    @Test
    public void laterStartShowsTheAdvertUntilItsCountdownEnds() {
        grantAll();
        CoolSPUtil.insertDataToLoacl(app, "firstin", "true");
        driver.start(launcher());
        AdSpashActivity ad = driver.untilOnTop(AdSpashActivity.class);
        assertEquals("跳过 3s", ((TextView) ad.findViewById(R.id.tv_time)).getText().toString());
        driver.until("the advert's picture", () -> ((ImageView) ad.findViewById(R.id.img_spash)).getDrawable() != null);
        driver.untilOnTop(MainActivity.class);
    }

    @Test
    public void tapOnTheAdvertOpensItsPageOverMain() {
        grantAll();
        CoolSPUtil.insertDataToLoacl(app, "firstin", "true");
        driver.start(launcher());
        AdSpashActivity ad = driver.untilOnTop(AdSpashActivity.class);
        ad.findViewById(R.id.img_spash).performClick();
        CoolWebViewActivity page = driver.untilOnTop(CoolWebViewActivity.class);
        assertEquals("http://localhost:18765/page/spring-show.html", page.getIntent().getStringExtra("url"));
        assertTrue(driver.isOpen(MainActivity.class));
    }

    @Test
    public void laterStartWithoutAdvertGoesStraightToMain() {
        grantAll();
        CoolSPUtil.insertDataToLoacl(app, "firstin", "true");
        JsonArray adverts = AppDriver.server().state().adverts();
        JsonArray kept = adverts.deepCopy();
        while (adverts.size() > 0) adverts.remove(0);
        try {
            driver.start(launcher());
            driver.untilOnTop(MainActivity.class);
        } finally {
            adverts.addAll(kept);
        }
    }

    @Test
    public void deepLinkAndPushTokenAreStored() {
        grantAll();
        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("aiyiapp://open?type=goods&id=7&url=http%3A%2F%2Fexample.com%2Fg%2F7"))
                .setClassName(app, StartActivity.class.getName()));
        driver.until("the push token", () -> !CoolSPUtil.getDataFromLoacl(app, "push_token").isEmpty());

        OpenAppManager links = new OpenAppManager(app);
        links.open();
        List<OpenAppBean> rows = links.queryData("goods");
        assertEquals(1, rows.size());
        assertEquals("7", rows.get(0).pid);
        assertEquals("http://example.com/g/7", rows.get(0).url);
        assertEquals(0, rows.get(0).isopen);

        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("aiyiapp://open?type=goods&id=8"))
                .setClassName(app, StartActivity.class.getName()));
        rows = links.queryData("goods");
        links.close();
        assertEquals("a later link of the same type replaces the earlier", 1, rows.size());
        assertEquals("8", rows.get(0).pid);
    }
}
