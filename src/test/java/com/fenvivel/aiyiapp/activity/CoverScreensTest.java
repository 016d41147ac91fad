package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AddGoodsCommitActivity;
import com.fenvivel.aiyiapp.activity_v2.AddVideoActivity;
import com.fenvivel.aiyiapp.activity_v2.SelectCoverImageActivity;
import com.fenvivel.aiyiapp.activity_v2.SelectVideoCoverActivity;
import com.fenvivel.aiyiapp.vo.PrepareGoodsBean;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Covers: the crop screens the work and video steps open hand back the cut picture's file. */
@RunWith(RobolectricTestRunner.class)
public class CoverScreensTest extends PublishingTest {

    @Before
    public void storageMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Confirms the crop and returns the picture the screen hands back. */
    private Bitmap cropped(Activity screen) {
        tap(R.id.tv_confirm);
        driver.until("the crop", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("path");
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void workCoverIsCutFromAnotherPhoto() throws Exception {
        File[] photos = photosOnDevice(0xC0392B, 0x2980B9);
        signedIn("13600001151", "fengmian51");
        driver.start(new Intent(app, AddGoodsCommitActivity.class)
                .putStringArrayListExtra("photos", new ArrayList<>(Arrays.asList(photos[0].getPath())))
                .putExtra("goods", new PrepareGoodsBean()));
        tap(R.id.rel_cover);
        SelectCoverImageActivity screen = driver.untilOnTop(SelectCoverImageActivity.class);
        tap(R.id.img_add_other);
        PhotoPickerActivity picker = driver.untilOnTop(PhotoPickerActivity.class);
        ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 2, 2);
        driver.untilOnTop(SelectCoverImageActivity.class);
        Bitmap cover = cropped(screen);
        assertEquals("the blue photo", 0xB9, Color.blue(cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2)), 3);
        assertEquals("the frame's proportions, 100:62", 100 * cover.getHeight() / cover.getWidth(), 62, 2);
        driver.untilOnTop(AddGoodsCommitActivity.class);
    }

    @Test
    public void videoCoverIsCutFromOneOfTenFrames() throws Exception {
        File video = VideoSelectActivityTest.videoOnDevice()[0];
        long length = 40 * 60 * 1000;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(video.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        for (int i = 1; i <= 10; i++) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(20 * i, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(video.getPath()), i * length / 10 * 1000, frame);
        }
        signedIn("13600001152", "fengmian52");
        driver.start(new Intent(app, AddVideoActivity.class).putExtra("path", video.getPath()).putExtra("thumb", "").putExtra("video_time", "40:00"));
        tap(R.id.tv_add_cover);
        SelectVideoCoverActivity screen = driver.untilOnTop(SelectVideoCoverActivity.class);
        driver.until("ten frames", () -> screen.findViewById(R.id.rel_pb).getVisibility() == View.GONE);
        RecyclerView frames = screen.findViewById(R.id.rcv_photos);
        assertEquals("frames up to the 40th minute", 10, frames.getAdapter().getItemCount());
        tapIn(R.id.rcv_photos, 2, R.id.img_photo);
        Bitmap cover = cropped(screen);
        assertEquals("the third frame", 60, Color.red(cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2)), 3);
        driver.untilOnTop(AddVideoActivity.class);
    }
}
