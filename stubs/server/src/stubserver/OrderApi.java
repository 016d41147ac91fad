/*
 * Stand-in for the app's server (see AppServer): the order endpoints (the user's orders by status,
 * one order, paying, cancelling, confirming receipt, deleting, logistics).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class OrderApi {

    static final String NO_SUCH_ORDER = "10201";
    static final String WRONG_ORDER_STATE = "10202";
    static final String WRONG_PAY_PASSWORD = "10203";
    static final String LOW_BALANCE = "10204";
    static final String BAD_PAY_TYPE = "10205";

    /** The list's status that stands for every order. */
    private static final String ALL = "30";
    /** The statuses of orders not yet shipped: unpaid, unshipped, cancelled. */
    private static final List<String> UNSHIPPED = List.of("0", "1", "4");

    private OrderApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("customerOrder/orderList.app", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : state.orders) {
                if (order.get("customerId").getAsString().equals(call.text("customerId"))
                        && (call.text("orderStatus").equals(ALL) || order.get("orderStatus").getAsString().equals(call.text("orderStatus")))) {
                    mine.add(0, shown(order));
                }
            }
            JsonObject page = WalletApi.page(mine, call, "dataList");
            page.add("datalist", page.get("dataList")); // the earlier order screen reads the rows under this name
            return page;
        });
        server.route("customerOrder/getOrderInfo.app", call -> shown(order(state, "orderCode", call.text("orderCode"))));
        server.route("order/doPay.app", call -> {
            JsonObject order = own(state, call, "orderOldCode", call.text("orderCode"));
            inState(order, "0");
            switch (call.text("payType")) {
                case "1":
                case "2":
                    return WalletApi.payData(state, order.get("orderOldCode").getAsString(), order.get("orderPrice").getAsString(),
                            "订单" + order.get("orderCode").getAsString());
                case "3":
                    payFromBalance(state.userById(call.text("customerId")), order, call.text("payPassword"));
                    return new JsonObject();
                default:
                    throw new ApiError(BAD_PAY_TYPE, "不支持的支付方式");
            }
        });
        server.route("order/cancelOrder.app", call -> changeState(own(state, call, "orderId", call.text("orderId")), "0", "4"));
        server.route("order/confirmOrder.app", call -> {
            JsonObject order = own(state, call, "orderId", call.text("orderId"));
            order.addProperty("getGoodsTime", String.valueOf(System.currentTimeMillis()));
            return changeState(order, "2", "3");
        });
        server.route("order/deleteOrder.app", call -> {
            state.orders.remove(own(state, call, "orderId", call.text("orderId")));
            return new JsonObject();
        });
        server.route("order/express.app", call -> {
            JsonObject order = order(state, "orderId", call.text("orderId"));
            boolean shipped = order.has("express") && !UNSHIPPED.contains(order.get("orderStatus").getAsString());
            JsonObject answer = shipped ? order.getAsJsonObject("express").deepCopy() : noExpress();
            answer.addProperty("errcode", AppServer.SUCCESS);
            answer.addProperty("errmsg", shipped ? "成功" : "该订单暂无物流信息");
            return new AppServer.Whole(answer);
        });
    }

    /** The order as the app sees it: without its logistics, which the express answer gives. */
    private static JsonObject shown(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.remove("express");
        return shown;
    }

    private static JsonObject order(ServerState state, String key, String value) throws ApiError {
        for (JsonObject order : state.orders) {
            if (order.get(key).getAsString().equals(value)) return order;
        }
        throw new ApiError(NO_SUCH_ORDER, "订单不存在");
    }

    /** The order of the calling customer. */
    private static JsonObject own(ServerState state, Call call, String key, String value) throws ApiError {
        JsonObject order = order(state, key, value);
        if (!order.get("customerId").getAsString().equals(call.text("customerId"))) throw new ApiError(NO_SUCH_ORDER, "订单不存在");
        return order;
    }

    private static void inState(JsonObject order, String status) throws ApiError {
        if (!order.get("orderStatus").getAsString().equals(status)) throw new ApiError(WRONG_ORDER_STATE, "订单状态已变更，请刷新");
    }

    private static JsonObject changeState(JsonObject order, String from, String to) throws ApiError {
        inState(order, from);
        order.addProperty("orderStatus", to);
        return new JsonObject();
    }

    /** Checks the pay password and the balance, takes the price from the balance and marks the order paid. */
    private static void payFromBalance(JsonObject user, JsonObject order, String password) throws ApiError {
        if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(password)) {
            throw new ApiError(WRONG_PAY_PASSWORD, "支付密码错误");
        }
        BigDecimal balance = user.get("balanceSum").getAsBigDecimal();
        BigDecimal price = order.get("orderPrice").getAsBigDecimal();
        if (balance.compareTo(price) < 0) throw new ApiError(LOW_BALANCE, "余额不足，请选择其他支付方式");
        user.addProperty("balanceSum", balance.subtract(price).doubleValue());
        order.addProperty("orderStatus", "1");
        order.addProperty("payId", 3);
        order.addProperty("payTime", System.currentTimeMillis());
    }

    private static JsonObject noExpress() {
        JsonObject express = new JsonObject();
        express.addProperty("com", "");
        express.addProperty("nu", "");
        express.add("data", new JsonArray());
        return express;
    }
}
