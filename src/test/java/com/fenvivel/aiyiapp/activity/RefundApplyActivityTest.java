package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pickFromAlbum;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pictureOnDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

    /** The tile of the photo grid at the position. */
    private void tapTile(RefundApplyActivity screen, int position) {
        RecyclerView photos = screen.findViewById(R.id.rcv_photos);
        driver.until("the tile", () -> photos.getChildCount() > position);
        photos.getChildAt(position).findViewById(R.id.img_photo).performClick();
    }

    @Test
    public void refundWithPhotosUploadsEach() throws IOException {
        pictureOnDevice(app, "refund.png");
        JsonObject order = signedInWithOrders("13509000084", "tuikuan84").get(6);
        RefundApplyActivity screen = openRefund(order);
        assertEquals("粉彩茶杯", text(R.id.tv_name));
        assertEquals("199.00", text(R.id.tv_money));

        screen.findViewById(R.id.tv_result).performClick();
        driver.step();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(com.njcool.lzccommon.R.id.cool_wheel)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        assertEquals("不想买了", text(R.id.tv_result));

        for (int tile = 0; tile < 2; tile++) {
            tapTile(screen, tile);
            pickFromAlbum(driver, app);
            driver.untilOnTop(RefundApplyActivity.class);
        }
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        untilToast("提交成功");
        driver.until("the form closed", () -> !driver.isOpen(RefundApplyActivity.class));
        String uid = server.userByPhone("13509000084").get("customerId").getAsString();
        List<String> uploaded = new ArrayList<>();
        for (String path : server.uploads.keySet()) {
            if (path.matches("/upload/goods_" + uid + "_[01]_\\d+\\.png")) uploaded.add(path);
        }
        assertEquals(uploaded.toString(), 2, uploaded.size());
    }

    @Test
    public void refundWithoutPhotosEndsAsWithThem() {
        RefundApplyActivity screen = openRefund(signedInWithOrders("13509000085", "tuikuan85").get(6));
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        untilToast("提交成功");
        assertTrue(screen.isFinishing());
    }
}
