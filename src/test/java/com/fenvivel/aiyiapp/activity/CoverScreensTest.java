package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.SelectVideoCoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CoverScreensTest extends ScreenTest {

    @Test
    public void videoCoverIsCutFromOneOfTenFrames() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String video = new File(Environment.getExternalStorageDirectory(), "long.mp4").getPath();
        long minutes40 = 40 * 60 * 1000;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(video)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(minutes40));
        for (int i = 1; i <= 10; i++) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(20 * i, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(video), i * minutes40 / 10 * 1000, frame);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectVideoCoverActivity screen = driver.start(SelectVideoCoverActivity.createIntent(caller, video, "0, 136, 320, 334"));
        driver.until("the frames", () -> screen.findViewById(R.id.rel_pb).getVisibility() == View.GONE);
        RecyclerView frames = screen.findViewById(R.id.rcv_photos);
        assertEquals(10, frames.getAdapter().getItemCount());
        frames.measure(0, 0);
        frames.layout(0, 0, 2000, 100);
        frames.getChildAt(2).findViewById(R.id.img_photo).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        driver.until("the result", screen::isFinishing);
        String path = shadowOf(screen).getResultIntent().getStringExtra("path");
        Bitmap cover = BitmapFactory.decodeFile(path);
        System.out.println("cover " + path + " " + cover.getWidth() + "x" + cover.getHeight() + " " + Integer.toHexString(cover.getPixel(5, 5)));
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath()));
    }
}
