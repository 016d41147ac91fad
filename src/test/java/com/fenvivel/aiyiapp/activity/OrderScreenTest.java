package com.fenvivel.aiyiapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the order tests share: a user with orders of each status, the order list's pages and rows. */
abstract class OrderScreenTest extends ScreenTest {

    /** A new user, signed in, with a copy of each seeded order (see ordersOf). */
    List<JsonObject> signedInWithOrders(String phone, String password) {
        return ordersOf(signedIn(phone, password));
    }

    /** Gives the user a copy of each seeded order: statuses 0, 0 (two goods lines), 1, 2, 3, 4, 7, newest last. */
    List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject seeded : new ArrayList<>(server.orders)) {
            if (seeded.get("customerId").getAsInt() != 1001 || seeded.get("orderId").getAsInt() > 5007) continue;
            JsonObject order = seeded.deepCopy();
            order.addProperty("customerId", user.get("customerId").getAsInt());
            orders.add(server.addOrder(order));
        }
        return orders;
    }

    /** Opens my orders on the tab, as MeActivity (0) and ConfirmOrderActivity (1, 2) do, and waits for its list. */
    MyOrder_V2Activity openOrders(int type) {
        MyOrder_V2Activity screen = driver.start(new Intent(app, MyOrder_V2Activity.class).putExtra("type", type));
        driver.until("the list", () -> !rows(type).isEmpty() || page(type).findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The view of the tab's page. */
    View page(int tab) {
        MyOrder_V2Activity screen = (MyOrder_V2Activity) driver.current();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        return page.getView();
    }

    /** The rows the tab's list shows. */
    List<View> rows(int tab) {
        return rows((ViewGroup) page(tab).findViewById(R.id.rcv), R.id.tv_order_num);
    }

    /** The tab's row of the order, scrolled into sight, or null when the list has none. */
    View row(int tab, JsonObject order) {
        return row((RecyclerView) page(tab).findViewById(R.id.rcv), order);
    }

    /** The list's row of the order, scrolled into sight, or null when the list has none. */
    View row(RecyclerView list, JsonObject order) {
        list.scrollToPosition(0);
        driver.step();
        for (int i = 0; i < 20; i++) {
            for (View row : rows(list, R.id.tv_order_num)) {
                if (text(row, R.id.tv_order_num).equals("订单号:" + order.get("orderCode").getAsString())) return row;
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
        return null;
    }

    /** A new user with the pay password and the balance, signed in, with a copy of each seeded order (see ordersOf). */
    List<JsonObject> signedInPaying(String phone, String password, String payPassword, double balance) {
        JsonObject user = server.addUser(phone, password, "");
        List<JsonObject> orders = ordersOf(user);
        user.addProperty("existPayPassword", "1");
        user.addProperty("payPassword", payPassword);
        user.addProperty("balanceSum", balance);
        driver.signIn(phone, password);
        return orders;
    }

    /** Types the pay password into the popup that asks for it. */
    void typePayPassword(String payPassword) {
        ((EditText) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.password_view)).setText(payPassword);
    }

    /** Taps the row's pay button and picks the way to pay in the popup. */
    void pay(View row, int way) {
        row.findViewById(R.id.tv_pay).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(way).performClick();
        driver.step();
    }

    String status(JsonObject order) {
        return order.get("orderStatus").getAsString();
    }
}
