package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.utils.CoolPublicMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rating the goods of a received order, from its row in my orders. */
@RunWith(RobolectricTestRunner.class)
public class RatingListActivityTest extends OrderScreenTest {

    @Test
    public void aReceivedOrdersGoodsAreRated() {
        JsonObject order = signedInWithOrders("13509000083", "pingjia83").get(4);
        openOrders(MyOrder_V2Activity.ORDER_COMMIT);
        row(4, order).findViewById(R.id.tv_commit).performClick();
        RatingListActivity screen = driver.untilOnTop(RatingListActivity.class);
        assertEquals("订单编号:" + order.get("orderCode").getAsString() + "\n下单时间:"
                + CoolPublicMethod.timeStamp2Date(order.get("createTime").getAsString()), text(R.id.tv_info));
        RecyclerView goods = screen.findViewById(R.id.rcv_products);
        driver.until("the goods", () -> goods.getChildCount() == 1);
        assertEquals("楷书条幅", text(goods.getChildAt(0), R.id.tv_title));
        assertEquals("立即评价", text(goods.getChildAt(0), R.id.tv_back_money));

        goods.getChildAt(0).findViewById(R.id.tv_back_money).performClick();
        RatingAndCommitActivity rating = driver.untilOnTop(RatingAndCommitActivity.class);
        assertEquals("楷书条幅", text(R.id.tv_name));
        type(rating, R.id.et_content, "字写得很好");
        rating.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        untilToast("感谢您的评价");
        driver.untilOnTop(RatingListActivity.class);
    }
}
