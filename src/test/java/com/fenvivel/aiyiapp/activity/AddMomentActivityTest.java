package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AddMomentActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.SelectChannelActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** Publishing a moment from AddMomentActivity: its photos, circles and text reach the server. */
@RunWith(RobolectricTestRunner.class)
public class AddMomentActivityTest extends PublishingTest {

    @Test
    public void momentIsPublishedWithPhotosInOrderAndCircles() throws Exception {
        File[] photos = photosOnDevice(0xC0392B, 0x27AE60, 0x2980B9, 0x8E44AD, 0xF39C12, 0x16A085);
        JsonObject user = signedIn("13600001101", "fabu1101");
        driver.start(new Intent(app, AddMomentActivity.class));
        confirm();
        untilToast("至少上传一张图片");

        tapIn(R.id.rcv_photos, 0, R.id.img_pic);
        pickFromAlbum(0, 1, 2, 3, 4, 5);
        RecyclerView tiles = driver.current().findViewById(R.id.rcv_photos);
        assertEquals("six photos and no add tile", 6, tiles.getAdapter().getItemCount());
        tapIn(R.id.rcv_photos, 1, R.id.img_deal);
        assertEquals("five photos and the add tile", 6, tiles.getAdapter().getItemCount());

        tapIn(R.id.rcv_photos, 3, R.id.img_pic);
        Intent preview = driver.untilOnTop(PreviewPhotosActivity.class).getIntent();
        assertEquals(3, preview.getIntExtra("position", -1));
        assertEquals(photos[4].getPath(), ((ArrayList<?>) preview.getSerializableExtra("image")).get(3));
        back();

        confirm();
        untilToast("请输入动态内容");

        chooseIn(R.id.linear_add, SelectChannelActivity.class, () -> {
            tapRow(R.id.rcv, 1);
            tapRow(R.id.rcv, 2);
        });
        assertEquals("景德镇陶瓷", text(R.id.tv_channel_one));

        type(R.id.et_summary, "新作六幅");
        confirm();
        untilToast("发布成功");
        JsonObject moment = lastMessageOf(user);
        assertEquals("0", moment.get("messageType").getAsString());
        assertEquals("新作六幅", moment.get("content").getAsString());
        assertEquals("302,303", moment.get("group").getAsString());
        servedInOrder(moment.getAsJsonArray("pics"), photos[0], photos[2], photos[3], photos[4], photos[5]);
    }

    @Test
    public void backingOutOfTheAlbumOrTheCameraKeepsThePhotos() throws Exception {
        backingOutKeepsThePhotos(AddMomentActivity.class);
    }

    @Test
    public void aMomentOfOnePhotoIsSentAgainAfterAFailedTry() throws Exception {
        File[] photos = photosOnDevice(0x27AE60);
        JsonObject user = signedIn("13600001102", "fabu1102");
        JsonObject circle = new JsonObject();
        circle.addProperty("groupId", "398");
        circle.addProperty("name", "临时茶会");
        circle.addProperty("desc", "");
        circle.addProperty("img", "");
        circle.add("members", new JsonArray());
        server.content().getAsJsonArray("groups").add(circle);
        AddMomentActivity screen = driver.start(new Intent(app, AddMomentActivity.class));
        tapIn(R.id.rcv_photos, 0, R.id.img_pic);
        pickFromAlbum(0);
        chooseIn(R.id.linear_add, SelectChannelActivity.class, () -> {
            type(R.id.et_key, "临时茶会");
            ((EditText) driver.current().findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            driver.until("the circle", () -> rows(R.id.rcv, R.id.tv_name).equals(Collections.singletonList("# 临时茶会")));
            tapRow(R.id.rcv, 0);
        });
        type(R.id.et_summary, "一幅新作");
        // the circle closes before the moment is sent
        server.content().getAsJsonArray("groups").remove(circle);
        confirm();
        untilToast("圈子不存在");
        RecyclerView tiles = screen.findViewById(R.id.rcv_photos);
        assertEquals("the photo and the add tile", 2, tiles.getAdapter().getItemCount());

        tap(R.id.linear_one);
        confirm();
        untilToast("发布成功");
        JsonObject moment = lastMessageOf(user);
        assertEquals("一幅新作", moment.get("content").getAsString());
        servedInOrder(moment.getAsJsonArray("pics"), photos[0]);
    }
}
