package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Checking out: the order confirmation from the cart or the goods page, addresses, coupons, paying. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest extends OrderScreenTest {

    private static String address(String id, String name, String phone, String isDefault) {
        return "{\"addressId\": \"" + id + "\", \"addressName\": \"" + name + "\", \"addressMobile\": \"" + phone
                + "\", \"addressProvince\": \"32\", \"addressCity\": \"3201\", \"addressCounty\": \"320104\", \"provinceName\": \"江苏省\","
                + " \"cityName\": \"南京市\", \"countyName\": \"秦淮区\", \"addressDetail\": \"夫子庙1号\", \"isDefault\": \"" + isDefault + "\"}";
    }

    /** A new user, signed in, with two of 荷塘翠鸟 in the cart, the balance, a pay password and maybe two addresses. */
    private JsonObject shopper(String phone, double balance, boolean addresses) {
        JsonObject user = server.addUser(phone, "goumai88", "");
        user.addProperty("existPayPassword", "1");
        user.addProperty("payPassword", "135790");
        user.addProperty("balanceSum", balance);
        user.add("cart", new JsonParser().parse("[{\"goodsInfoId\": \"303\", \"goodsNum\": 2}]"));
        if (addresses) {
            user.add("addresses", new JsonParser().parse("[" + address("9101", "沈砚", phone, "1") + ", "
                    + address("9102", "沈墨", "13900000000", "0") + "]"));
        }
        driver.signIn(phone, "goumai88");
        return user;
    }

    /** Checks the whole cart out, as the cart's 结算 does. */
    private void checkout() {
        driver.start(new Intent(app, MyShopCatActivity.class));
        driver.until("the cart", () -> !rows(R.id.lv_products, R.id.tv_name).isEmpty());
        tap(driver, R.id.linear_all);
        tap(driver, R.id.tv_confirm);
        assertEquals("1", driver.untilOnTop(ConfirmOrderActivity.class).getIntent().getStringExtra("type"));
    }

    private List<JsonObject> ordersOf(String customerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.orders) {
            if (order.get("customerId").getAsString().equals(customerId)) orders.add(order);
        }
        return orders;
    }

    private void payWith(int way) {
        tap(driver, R.id.linear_pay_type);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(way).performClick();
        driver.step();
    }

    /** Picks the shopper's coupon on the coupon list and comes back to the order. */
    private void takeTheCoupon() {
        tap(driver, R.id.linear_card);
        RecyclerView coupons = driver.untilOnTop(MyCouponActivity.class).findViewById(R.id.rcv);
        driver.until("the coupon", () -> rows(R.id.rcv, R.id.tv_info).contains("新人专享券"));
        coupons.getChildAt(1).performClick(); // under the refresh header
        driver.untilOnTop(ConfirmOrderActivity.class);
    }

    /** Pays the order from the balance with the shopper's pay password. */
    private void payFromTheBalance() {
        payWith(R.id.linear_banlance);
        assertEquals("余额支付", text(R.id.tv_pay_type));
        tap(driver, R.id.tv_confirm);
        driver.until("the pay password", () -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.password_view) != null);
        typePayPassword("135790");
        untilToast("支付成功");
    }

    @Test
    public void theCartIsPaidFromTheBalanceToAnotherAddressLessACoupon() {
        JsonObject user = shopper("13700000940", 3000, true);
        user.add("myCoupons", new JsonParser().parse("[{\"couponCodeId\": \"C940\", \"couponId\": \"1\", \"used\": false}]"));
        checkout();
        driver.until("the default address", () -> text(R.id.tv_title).equals("沈砚13700000940"));
        assertEquals("￥1040.00", text(R.id.tv_all_money));

        tap(driver, R.id.linear_address);
        assertEquals("select", driver.untilOnTop(AddressListActivity.class).getIntent().getStringExtra("type"));
        RecyclerView addresses = driver.current().findViewById(R.id.lv_address);
        driver.until("the addresses", () -> addresses.getChildCount() == 2);
        addresses.getChildAt(1).findViewById(R.id.linear_select).performClick();
        driver.untilOnTop(ConfirmOrderActivity.class);
        assertEquals("沈墨13900000000", text(R.id.tv_title));

        takeTheCoupon();
        assertEquals("- ￥10", text(R.id.tv_cards));
        assertEquals("￥1030.00", text(R.id.tv_all_money));

        payFromTheBalance();
        assertEquals(MyOrder_V2Activity.ORDER_UNSEND, driver.untilOnTop(MyOrder_V2Activity.class).getIntent().getIntExtra("type", 0));
        assertFalse("the cart closes", driver.isOpen(MyShopCatActivity.class));

        JsonObject order = ordersOf(user.get("customerId").getAsString()).get(0);
        assertEquals("1", status(order));
        assertEquals("1030.00", order.get("orderPrice").getAsString());
        assertEquals("沈墨", order.get("shippingPerson").getAsString());
        assertEquals(1970.0, user.get("balanceSum").getAsDouble(), 0.001);
        assertEquals(0, user.getAsJsonArray("cart").size());
        assertEquals(true, user.getAsJsonArray("myCoupons").get(0).getAsJsonObject().get("used").getAsBoolean());
        driver.until("the order listed", () -> !rows(MyOrder_V2Activity.ORDER_UNSEND).isEmpty());
        assertNotNull(row(MyOrder_V2Activity.ORDER_UNSEND, order));
    }

    @Test
    public void aBalanceOfExactlyTheTotalLessTheCouponPays() {
        JsonObject user = shopper("13700000944", 1030, true);
        user.add("myCoupons", new JsonParser().parse("[{\"couponCodeId\": \"C944\", \"couponId\": \"1\", \"used\": false}]"));
        checkout();
        driver.until("the default address", () -> text(R.id.tv_title).equals("沈砚13700000944"));
        takeTheCoupon();
        assertEquals("￥1030.00", text(R.id.tv_all_money));

        payFromTheBalance();
        JsonObject order = ordersOf(user.get("customerId").getAsString()).get(0);
        assertEquals("1", status(order));
        assertEquals("1030.00", order.get("orderPrice").getAsString());
        assertEquals(0.0, user.get("balanceSum").getAsDouble(), 0.001);
    }

    @Test
    public void alipayAnswersItsOwnFailureAndTheOrderWaitsUnpaid() {
        JsonObject user = shopper("13700000941", 0, true);
        checkout();
        driver.until("the default address", () -> text(R.id.tv_title).equals("沈砚13700000941"));
        tap(driver, R.id.tv_confirm);
        untilToast("支付失败");
        assertEquals(MyOrder_V2Activity.ORDER_UNPAY, driver.untilOnTop(MyOrder_V2Activity.class).getIntent().getIntExtra("type", 0));
        JsonObject order = ordersOf(user.get("customerId").getAsString()).get(0);
        assertEquals("0", status(order));
        driver.until("the order listed", () -> !rows(MyOrder_V2Activity.ORDER_UNPAY).isEmpty());
        assertNotNull(row(MyOrder_V2Activity.ORDER_UNPAY, order));
    }

    @Test
    public void buyingNowOrdersTheOneGoods() {
        JsonObject user = shopper("13700000942", 0, true);
        driver.start(new Intent(app, ProductDetailsActivity.class).putExtra("id", "306").putExtra("brand_id", "502"));
        tap(driver, R.id.tv_buy_now);
        ConfirmOrderActivity confirm = driver.untilOnTop(ConfirmOrderActivity.class);
        assertEquals("0", confirm.getIntent().getStringExtra("type"));
        View line = ((ListView) confirm.findViewById(R.id.lv_products)).getAdapter().getView(0, null, null);
        assertEquals("青花山水瓶 X 1", text(line, R.id.tv_name) + " " + text(line, R.id.tv_num));
        driver.until("the default address", () -> text(R.id.tv_title).equals("沈砚13700000942"));
        tap(driver, R.id.tv_confirm);
        untilToast("支付失败");
        driver.untilOnTop(MyOrder_V2Activity.class);

        JsonObject goods = ordersOf(user.get("customerId").getAsString()).get(0).getAsJsonArray("oOrderGoodsList").get(0).getAsJsonObject();
        assertEquals("306 1 1680", goods.get("goodsId").getAsString() + " " + goods.get("goodsInfoNum").getAsString()
                + " " + goods.get("goodsInfoSumPrice").getAsString());
        assertEquals("the cart stays", 1, user.getAsJsonArray("cart").size());
    }

    @Test
    public void noAddressOrTooLittleBalanceIsSaid() {
        JsonObject user = shopper("13700000943", 100, false);
        checkout();
        driver.until("no address", () -> driver.current().findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);
        tap(driver, R.id.tv_confirm);
        untilToast("请选择收货地址");
        payWith(R.id.linear_banlance);
        untilToast("余额不足，请选择其他支付方式");
        assertEquals("支付宝支付", text(R.id.tv_pay_type));
        assertEquals(0, ordersOf(user.get("customerId").getAsString()).size());
    }
}
