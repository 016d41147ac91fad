package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Asking for a refund of an after-sales order's goods, from its row in my orders. */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest extends OrderScreenTest {

    /** From the after-sales tab, opens the refund list of the order and the refund form of its goods line. */
    private RefundApplyActivity openRefund(JsonObject order) {
        openOrders(MyOrder_V2Activity.ORDER_FINISH);
        row(5, order).findViewById(R.id.tv_back_money).performClick();
        RefundListActivity list = driver.untilOnTop(RefundListActivity.class);
        RecyclerView goods = list.findViewById(R.id.rcv_products);
        driver.until("the goods", () -> goods.getChildCount() == 1);
        assertEquals("粉彩茶杯", text(goods.getChildAt(0), R.id.tv_title));
        goods.getChildAt(0).findViewById(R.id.tv_back_money).performClick();
        return driver.untilOnTop(RefundApplyActivity.class);
    }

    @Test
    public void refundWithPhotosUploadsEach() throws IOException {
        File[] photos = PublishingTest.photosOnDevice(0xFF0000, 0x00FF00);
        JsonObject order = signedInWithOrders("13509000084", "tuikuan84").get(6);
        RefundApplyActivity screen = openRefund(order);
        assertEquals("粉彩茶杯", text(R.id.tv_name));
        assertEquals("199.00", text(R.id.tv_money));

        screen.findViewById(R.id.tv_result).performClick();
        driver.step();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(com.njcool.lzccommon.R.id.cool_wheel)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        assertEquals("不想买了", text(R.id.tv_result));

        RecyclerView tiles = screen.findViewById(R.id.rcv_photos);
        driver.until("the add tile", () -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).findViewById(R.id.img_photo).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        ViewGroup picker = driver.untilOnTop(PhotoPickerActivity.class).findViewById(android.R.id.content);
        for (int picture = 1; picture <= photos.length; picture++) {
            ((GridView) picker.getChildAt(0)).performItemClick(null, picture, picture);
        }
        picker.getChildAt(1).performClick();
        driver.untilOnTop(RefundApplyActivity.class);
        driver.until("two photos and the add tile", () -> tiles.getChildCount() == 3);
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        untilToast("提交成功");
        driver.until("the form closed", () -> !driver.isOpen(RefundApplyActivity.class));
        String uid = server.userByPhone("13509000084").get("customerId").getAsString();
        for (int i = 0; i < photos.length; i++) {
            String prefix = "/upload/goods_" + uid + "_" + i + "_";
            byte[] uploaded = null;
            for (String path : server.uploads.keySet()) {
                if (path.startsWith(prefix)) uploaded = server.uploads.get(path);
            }
            assertArrayEquals(prefix, Files.readAllBytes(photos[i].toPath()), uploaded);
        }
    }

    @Test
    public void backingOutOfTheCameraOrTheAlbumKeepsThePhotos() throws IOException {
        PublishingTest.photosOnDevice(0xFF0000, 0x00FF00);
        RefundApplyActivity screen = openRefund(signedInWithOrders("13509000086", "tuikuan86").get(6));
        RecyclerView tiles = screen.findViewById(R.id.rcv_photos);
        driver.until("the add tile", () -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).findViewById(R.id.img_photo).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        ViewGroup album = driver.untilOnTop(PhotoPickerActivity.class).findViewById(android.R.id.content);
        ((GridView) album.getChildAt(0)).performItemClick(null, 1, 1);
        ((GridView) album.getChildAt(0)).performItemClick(null, 2, 2);
        album.getChildAt(1).performClick();
        driver.untilOnTop(RefundApplyActivity.class);
        driver.until("two photos and the add tile", () -> tiles.getChildCount() == 3);

        tiles.getChildAt(2).findViewById(R.id.img_photo).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        PhotoPickerActivity camera = driver.untilOnTop(PhotoPickerActivity.class);
        shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        driver.untilOnTop(RefundApplyActivity.class);
        driver.step();
        assertEquals("the camera taken back", 3, tiles.getChildCount());

        tiles.getChildAt(2).findViewById(R.id.img_photo).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        driver.untilOnTop(PhotoPickerActivity.class).onBackPressed();
        driver.untilOnTop(RefundApplyActivity.class);
        driver.step();
        assertEquals("the album left with back", 3, tiles.getChildCount());
    }

    @Test
    public void refundWithoutPhotosEndsAsWithThem() {
        RefundApplyActivity screen = openRefund(signedInWithOrders("13509000085", "tuikuan85").get(6));
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        untilToast("提交成功");
        assertTrue(screen.isFinishing());
    }
}
