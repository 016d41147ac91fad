package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AddVideoActivity;
import com.fenvivel.aiyiapp.activity_v2.MySendedWorksActivity;
import com.fenvivel.aiyiapp.activity_v2.SelectChannelActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Publishing a video: VideoSelectActivity lists the device's videos, AddVideoActivity publishes the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest extends PublishingTest {

    /** The device's media store: the videos and their thumbnails the test puts there. */
    public static class MediaStoreOnDevice extends ContentProvider {
        static Object[] video;
        static String thumbnail;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean thumbnails = uri.equals(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI);
            MatrixCursor rows = new MatrixCursor(thumbnails ? new String[]{"_data"} : new String[]{"_id", "_data", "duration"});
            rows.addRow(thumbnails ? new Object[]{thumbnail} : video);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A video file of 40 minutes, with its thumbnail, in the device's media store. */
    static File[] videoOnDevice() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/kiln.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "not really a film, but a file all the same".getBytes("UTF-8"));
        File thumb = photosOnDevice(0x7F8C8D)[0];
        MediaStoreOnDevice.video = new Object[]{1L, video.getPath(), 40 * 60 * 1000L};
        MediaStoreOnDevice.thumbnail = thumb.getPath();
        Robolectric.buildContentProvider(MediaStoreOnDevice.class).create("media");
        return new File[]{video, thumb};
    }

    @Test
    public void videoIsPublishedWithCoverWorksAndCircle() throws Exception {
        File[] files = videoOnDevice();
        JsonObject user = signedIn("13600001141", "shipin41");
        String work = published(user, "1", "worksName", "茶盏").get("id").getAsString();
        driver.start(new Intent(app, VideoSelectActivity.class));
        GridView videos = driver.current().findViewById(R.id.gridview_media_video);
        assertEquals(1, videos.getAdapter().getCount());
        videos.performItemClick(null, 0, 0);
        driver.untilOnTop(AddVideoActivity.class);
        confirm();
        untilToast("请输入视频标题");
        assertFalse("no progress left", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        tap(R.id.img_play);
        Intent play = driver.untilOnTop(VideoPlayActivity.class).getIntent();
        assertEquals(files[0].getPath(), play.getStringExtra("url"));
        assertFalse(play.getBooleanExtra("next", true));
        back();
        chooseIn(R.id.tv_works, MySendedWorksActivity.class, () -> tapIn(R.id.rcv, 1, R.id.linear_select));
        assertEquals("茶盏", text(R.id.tv_works));
        chooseIn(R.id.tv_channels, SelectChannelActivity.class, () -> tapRow(R.id.rcv, 1));

        type(R.id.et_title, "烧窑");
        type(R.id.et_summary, "柴窑三天三夜");
        confirm();
        untilToast("发布成功");
        driver.until("the video chosen closed too", () -> !driver.isOpen(VideoSelectActivity.class));
        JsonObject video = lastMessageOf(user);
        assertEquals("5", video.get("messageType").getAsString());
        assertEquals("烧窑", video.get("title").getAsString());
        assertEquals("柴窑三天三夜", video.get("content").getAsString());
        assertEquals("40:00", video.get("videoTime").getAsString());
        assertEquals("302", video.get("group").getAsString());
        assertEquals("[" + work + "]", video.get("worksArray").toString());
        assertArrayEquals(Files.readAllBytes(files[1].toPath()), PersonnalInfoActivityTest.served(video.get("coverImg").getAsString()));
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), PersonnalInfoActivityTest.served(video.get("videoUrl").getAsString()));
    }
}
