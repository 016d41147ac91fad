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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The photo preview as the bridge's LookHeadImg and the exhibitions open it: web pictures, swiped and saved. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPhotosTest extends ScreenTest {

    /** A picture put on the image host, and its address. */
    private static String served(String name) throws IOException {
        String url = AYConsts.UPImageUrl + "preview/" + name;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        assertEquals(200, connection.getResponseCode());
        return url;
    }

    @Test
    public void swipingCountsAndALongPressSaves() throws IOException {
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            images.add(served(name));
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
