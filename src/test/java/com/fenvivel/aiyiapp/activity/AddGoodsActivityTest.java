package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AddGoodsActivity;
import com.fenvivel.aiyiapp.activity_v2.AddGoodsCommitActivity;
import com.fenvivel.aiyiapp.activity_v2.MyVideosActivity;
import com.fenvivel.aiyiapp.activity_v2.SelectChannelActivity;
import com.fenvivel.aiyiapp.vo.PrepareGoodsBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

/** Publishing an artwork: AddGoodsActivity's details, then AddGoodsCommitActivity's cover, links and summary. */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsActivityTest extends PublishingTest {

    /** Taps the row and confirms its picker at the wheel's position. */
    private void pick(int row, int position) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row);
        driver.until("the picker", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        if (position >= 0) {
            ((NumberPicker) picker.findViewById(com.njcool.lzccommon.R.id.cool_wheel)).setValue(position);
        }
        picker.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        driver.step();
    }

    @Test
    public void artworkIsPublishedWithItsDetailsCoverAndLinks() throws Exception {
        File[] photos = photosOnDevice(0xC0392B, 0x2980B9);
        JsonObject user = signedIn("13600001131", "zuopin31");
        String video = published(user, "5", "title", "烧窑").get("id").getAsString();
        driver.start(new Intent(app, AddGoodsActivity.class));
        tapIn(R.id.rcv_photos, 0, R.id.img_pic);
        pickFromAlbum(0, 1);
        type(R.id.et_name, "青花瓶");
        type(R.id.et_author, "周瓷");
        type(R.id.et_length, "30");
        confirm();
        untilToast("请至少输入长宽高直径中的两项");
        type(R.id.et_diameter, "18");
        pick(R.id.tv_type, 1);
        assertEquals("油画", text(R.id.tv_type));
        pick(R.id.tv_time, -1);
        String time = text(R.id.tv_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}"));
        type(R.id.et_materials, "青花料");
        confirm();

        driver.untilOnTop(AddGoodsCommitActivity.class);
        chooseIn(R.id.tv_video, MyVideosActivity.class, () -> tapIn(R.id.rcv, 1, R.id.linear_select));
        assertEquals("烧窑", text(R.id.tv_video));
        chooseIn(R.id.tv_channels, SelectChannelActivity.class, () -> tapRow(R.id.rcv, 2));
        assertEquals("书法入门", text(R.id.tv_channels));
        type(R.id.et_summary, "釉色温润");
        confirm();
        untilToast("发布成功");
        driver.until("both steps closed", () -> !driver.isOpen(AddGoodsActivity.class) && !driver.isOpen(AddGoodsCommitActivity.class));

        JsonObject work = lastMessageOf(user);
        assertEquals("1", work.get("messageType").getAsString());
        assertEquals("{\"worksName\":\"青花瓶\",\"author\":\"周瓷\",\"material\":\"青花料\",\"worksLong\":\"30\",\"worksWidth\":\"\","
                + "\"worksHeight\":\"\",\"worksDia\":\"18\",\"producedYear\":\"" + time + "\",\"category\":\"2\",\"intro\":\"釉色温润\","
                + "\"group\":\"303\",\"videoArray\":[" + video + "]}", fields(work, "worksName", "author", "material", "worksLong",
                "worksWidth", "worksHeight", "worksDia", "producedYear", "category", "intro", "group", "videoArray"));
        servedInOrder(work.getAsJsonArray("pics"), photos);
        BufferedImage cover = ImageIO.read(new ByteArrayInputStream(PersonnalInfoActivityTest.served(work.get("coverImg").getAsString())));
        int middle = cover.getRGB(cover.getWidth() / 2, cover.getHeight() / 2);
        assertTrue("cut from the first photo: " + Integer.toHexString(middle), (middle >> 16 & 0xFF) > 0xA0 && (middle & 0xFF) < 0x60);
    }

    @Test
    public void withoutPhotosTheSecondStepCloses() {
        signedIn("13600001132", "zuopin32");
        AddGoodsCommitActivity screen = driver.start(new Intent(app, AddGoodsCommitActivity.class).putExtra("goods", new PrepareGoodsBean()));
        untilToast("必须上传作品图片");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backingOutOfTheAlbumOrTheCameraKeepsThePhotos() throws Exception {
        backingOutKeepsThePhotos(AddGoodsActivity.class);
    }

    private static String fields(JsonObject message, String... names) {
        JsonObject some = new JsonObject();
        for (String name : names) {
            some.add(name, message.get(name));
        }
        return some.toString();
    }
}
