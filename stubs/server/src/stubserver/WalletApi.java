/*
 * Stand-in for the app's server (see AppServer): the wallet endpoints (account balance, withdrawals,
 * banks, the account's flow, points, top-ups, coupons). A user's records live in the user's object
 * under "trades", "credits", "withdrawals", "recharges" and "myCoupons"; seeded users start from
 * seed.json's "walletRecords".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class WalletApi {

    static final String BAD_AMOUNT = "20001";
    static final String WITHDRAWAL_OPEN = "20002";
    static final String NO_SUCH_COUPON = "20003";
    /** The withdrawal states that are still open: pending, approved, paid out and unconfirmed. */
    private static final String OPEN_STATES = "023";
    private static final BigDecimal MIN_WITHDRAWAL = new BigDecimal(100);

    private static int nextNumber;

    private WalletApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("myAccount/getInfo.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            JsonObject open = openWithdrawal(state, user);
            JsonObject info = new JsonObject();
            info.add("customerNickName", user.get("customerNickName"));
            info.add("customerImg", user.get("customerImg"));
            info.add("balanceSum", user.get("balanceSum"));
            info.addProperty("amount", withdrawable(state, user).toPlainString());
            info.addProperty("withdrawStatus", open == null ? "4" : open.get("withdrawStatus").getAsString());
            return info;
        });
        server.route("myAccount/applyWithdraw.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            if (openWithdrawal(state, user) != null) throw new ApiError(WITHDRAWAL_OPEN, "您有未完成的提现，请等待完成以后再进行提现");
            BigDecimal amount = amount(call.text("amount"));
            if (amount.compareTo(MIN_WITHDRAWAL) < 0 || amount.compareTo(withdrawable(state, user)) > 0) {
                throw new ApiError(BAD_AMOUNT, "提现金额不正确");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("tradeNo", number("W"));
            withdrawal.addProperty("withdrawStatus", "0");
            for (String field : new String[]{"amount", "bankName", "bankNo", "accountName", "contactMobile"}) {
                withdrawal.addProperty(field, call.text(field));
            }
            withdrawal.addProperty("remark", "");
            withdrawal.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            records(state, user, "withdrawals").add(withdrawal);
            return new JsonObject();
        });
        server.route("myAccount/withdraw.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            JsonArray withdrawals = records(state, user, "withdrawals");
            JsonObject open = openWithdrawal(state, user);
            JsonObject data = new JsonObject();
            data.add("oDeposit", open != null || withdrawals.size() == 0 ? open : withdrawals.get(withdrawals.size() - 1));
            return data;
        });
        server.route("myAccount/getBank.app", call -> {
            JsonObject data = new JsonObject();
            data.add("dataList", state.seed.get("banks"));
            return data;
        });
        server.route("myAccount/tradeDetailByTime.app", call -> {
            List<JsonObject> trades = new ArrayList<>();
            String type = call.text("tradeType");
            String start = call.text("startTime");
            String end = call.text("endTime");
            for (JsonObject trade : newestFirst(records(state, ProfileApi.user(state, call), "trades"))) {
                String day = trade.get("time1").getAsString().substring(0, 10);
                if ((type.isEmpty() || type.equals(trade.get("orderType").getAsString()))
                        && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                    trades.add(trade);
                }
            }
            return page(trades, call, "tradeList");
        });
        server.route("customer/myCredits.app",
                call -> page(newestFirst(records(state, ProfileApi.user(state, call), "credits")), call, "creditsList"));
        server.route("deposit/recharge.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            BigDecimal price = amount(call.text("price"));
            if (price.signum() <= 0) throw new ApiError(BAD_AMOUNT, "充值金额不正确");
            JsonObject recharge = new JsonObject();
            recharge.addProperty("tradeNo", number("R"));
            recharge.addProperty("price", price.toPlainString());
            recharge.addProperty("type", call.text("type"));
            recharge.addProperty("state", "pending");
            records(state, user, "recharges").add(recharge);
            return payData(state, recharge.get("tradeNo").getAsString(), recharge.get("price").getAsString(), "账户充值");
        });
        server.route("coupon/searchCoupons.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            JsonArray claimable = new JsonArray();
            for (JsonElement coupon : state.seed.getAsJsonArray("coupons")) {
                String couponId = coupon.getAsJsonObject().get("couponId").getAsString();
                if (!expired(coupon.getAsJsonObject()) && owned(state, user, couponId) == null) claimable.add(coupon);
            }
            return list("data", claimable);
        });
        server.route("coupon/getCoupon.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            String couponId = call.text("couponId");
            JsonObject coupon = coupon(state, couponId);
            if (coupon == null || expired(coupon) || owned(state, user, couponId) != null) {
                throw new ApiError(NO_SUCH_COUPON, "优惠券不可领取");
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("couponCodeId", number("C"));
            mine.addProperty("couponId", couponId);
            mine.addProperty("used", false);
            records(state, user, "myCoupons").add(mine);
            return new JsonObject();
        });
        server.route("coupon/list.app", call -> {
            JsonArray coupons = new JsonArray();
            for (JsonElement element : records(state, ProfileApi.user(state, call), "myCoupons")) {
                JsonObject mine = element.getAsJsonObject();
                JsonObject coupon = coupon(state, mine.get("couponId").getAsString()).deepCopy();
                coupon.add("couponCodeId", mine.get("couponCodeId"));
                coupon.add("activityName", coupon.get("couponName"));
                JsonObject extProps = new JsonObject();
                extProps.addProperty("couponState", mine.get("used").getAsBoolean() ? 1 : expired(coupon) ? 2 : 0);
                coupon.add("extProps", extProps);
                coupons.add(coupon);
            }
            return list("data", coupons);
        });
    }

    /** The user's wallet records under the key. */
    static JsonArray records(ServerState state, JsonObject user, String key) {
        return records(state, "walletRecords", user, key);
    }

    /** The user's records under the key, started from the user's records in the seed's area the first time. */
    static JsonArray records(ServerState state, String area, JsonObject user, String key) {
        if (!user.has(key)) {
            JsonObject seeded = state.seed.getAsJsonObject(area).getAsJsonObject(user.get("customerId").getAsString());
            user.add(key, seeded != null && seeded.has(key) ? seeded.get(key).deepCopy() : new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonObject openWithdrawal(ServerState state, JsonObject user) {
        for (JsonElement withdrawal : records(state, user, "withdrawals")) {
            if (OPEN_STATES.contains(withdrawal.getAsJsonObject().get("withdrawStatus").getAsString())) {
                return withdrawal.getAsJsonObject();
            }
        }
        return null;
    }

    /** The balance less what open withdrawals hold. */
    private static BigDecimal withdrawable(ServerState state, JsonObject user) {
        JsonObject open = openWithdrawal(state, user);
        BigDecimal balance = user.get("balanceSum").getAsBigDecimal();
        return (open == null ? balance : balance.subtract(open.get("amount").getAsBigDecimal())).stripTrailingZeros();
    }

    private static BigDecimal amount(String text) throws ApiError {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_AMOUNT, "金额格式不正确");
        }
    }

    private static String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (++nextNumber);
    }

    private static List<JsonObject> newestFirst(JsonArray records) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement record : records) {
            sorted.add(record.getAsJsonObject());
        }
        sorted.sort((a, b) -> b.get("time1").getAsString().compareTo(a.get("time1").getAsString()));
        return sorted;
    }

    /** The page the call asks for (pageNo from 1, pageSize) under the key, with the page count and all rows. */
    static JsonObject page(List<? extends JsonElement> records, Call call, String key) {
        JsonObject page = page(records, call);
        JsonObject pageBean = new JsonObject();
        pageBean.add("totalPages", page.get("totalPages"));
        pageBean.addProperty("rows", records.size());
        JsonObject data = new JsonObject();
        data.add(key, page.get("list"));
        data.add("pageBean", pageBean);
        return data;
    }

    /** The page the call asks for (pageNo from 1, pageSize): {list, totalPages}. */
    static JsonObject page(List<? extends JsonElement> records, Call call) {
        return page(records, call.text("pageNo"), call.text("pageSize"));
    }

    /** The page pageNo (from 1) of pageSize records: {list, totalPages}. */
    static JsonObject page(List<? extends JsonElement> records, String pageNo, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(pageNo) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, records.size()); i++) {
            list.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalPages", (records.size() + size - 1) / size);
        return page;
    }

    /** The items under the key: {key: items}. */
    static JsonObject list(String key, JsonElement items) {
        JsonObject data = new JsonObject();
        data.add(key, items);
        return data;
    }

    static JsonObject coupon(ServerState state, String couponId) {
        return ProfileApi.find(state.seed.getAsJsonArray("coupons"), "couponId", couponId);
    }

    private static JsonObject owned(ServerState state, JsonObject user, String couponId) {
        return ProfileApi.find(records(state, user, "myCoupons"), "couponId", couponId);
    }

    static boolean expired(JsonObject coupon) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return coupon.get("endTimeStr").getAsString().compareTo(now) < 0;
    }

    /**
     * What the app hands to the payment SDKs for a top-up or an order: Alipay's order string and
     * WeChat's pay request, each signed with the merchant key (MD5, as WeChat Pay signs).
     */
    static JsonObject payData(ServerState state, String tradeNo, String price, String subject) {
        JsonObject merchant = state.seed.getAsJsonObject("payMerchant");
        String order = "app_id=" + merchant.get("alipayAppId").getAsString()
                + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + price
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&version=1.0";
        JsonObject wx = new JsonObject();
        wx.add("appId", merchant.get("wechatAppId"));
        wx.add("partnerId", merchant.get("wechatPartnerId"));
        wx.addProperty("prepayId", "wx" + tradeNo);
        wx.addProperty("packageVal", "Sign=WXPay");
        wx.addProperty("nonceStr", Integer.toHexString(tradeNo.hashCode()));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=" + wx.get("appId").getAsString() + "&noncestr=" + wx.get("nonceStr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + wx.get("partnerId").getAsString() + "&prepayid="
                + wx.get("prepayId").getAsString() + "&timestamp=" + wx.get("timeStamp").getAsString();
        wx.addProperty("sign", sign(signed, merchant));
        JsonObject data = new JsonObject();
        data.addProperty("alipayStr", order + "&sign=" + sign(order, merchant));
        data.add("wxPayData", wx);
        return data;
    }

    private static String sign(String content, JsonObject merchant) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((content + "&key=" + merchant.get("key").getAsString()).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
