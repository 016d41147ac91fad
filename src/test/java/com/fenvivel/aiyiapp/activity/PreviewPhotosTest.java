package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.meiqia.meiqiasdk.util.MQUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** The photo preview as the bridge's LookHeadImg and the exhibitions open it: the seed's web pictures, swiped and saved. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPhotosTest extends ScreenTest {

    @Test
    public void swipingCountsAndALongPressSaves() {
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[]{"moment-1.png", "moment-2.png", "moment-3.png"}) {
            images.add(AYConsts.UPImageUrl + "seed/" + name);
        }
        driver.start(new Intent(app, PreviewPhotosActivity.class).putExtra("image", images).putExtra("type", 3).putExtra("position", 0));
        assertEquals("1/3", text(R.id.top_title));
        ViewPager pager = driver.current().findViewById(R.id.pager);
        pager.setCurrentItem(1);
        assertEquals("2/3", text(R.id.top_title));

        driver.step();
        pager.getChildAt(1).performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getPackageName());
        untilToast("图片已保存到：" + folder.getAbsolutePath());
        assertTrue(new File(folder, MQUtils.stringToMD5(images.get(1)) + ".png").isFile());
    }
}
