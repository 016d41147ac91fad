/*
 * Stand-in for the app's server (see AppServer): the broker endpoints (applying as a broker, the
 * broker centre's figures, customers, introduced brokers, promoted orders and goods, income,
 * training articles, the goods to promote) and the mini-program's stores. A user's records live in
 * the user's object under "brokerApplications", "brokerCustomers", "brokerOrders" and
 * "miniStores"; seeded users start from seed.json's "brokerRecords". An order names a goods of
 * "promoteGoods", the number bought and when it was settled; its price and commission follow from
 * the goods.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class BrokerApi {

    static final String NO_SUCH_STORE = "30001";
    /** The audit states: in review, approved, rejected, and no application. */
    static final int IN_REVIEW = 0;
    static final int APPROVED = 1;
    static final int NOT_APPLIED = 3;
    /** The sort's digits: commission, newness, sales, price; for commission and price 1 is low first, 2 high first. */
    private static final String[] SORT_FIELDS = {"goodsInfoProfit", "onSaleTime", "sales", "goodsInfoPrice"};

    private BrokerApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("promote/submitApply.app", call -> {
            JsonObject application = new JsonObject();
            for (String field : new String[]{"name", "idNum", "email", "phone", "image1", "image2"}) {
                application.addProperty(field, call.text(field));
            }
            application.addProperty("status", IN_REVIEW);
            application.addProperty("applyTime", System.currentTimeMillis());
            records(state, ProfileApi.user(state, call), "brokerApplications").add(application);
            return new JsonObject();
        });
        server.route("promote/auditResult.app", call -> {
            JsonObject application = application(state, ProfileApi.user(state, call));
            JsonObject data = new JsonObject();
            data.addProperty("data", application == null ? NOT_APPLIED : application.get("status").getAsInt());
            return data;
        });
        server.route("promote/center.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            JsonArray orders = records(state, user, "brokerOrders");
            JsonObject data = new JsonObject();
            data.addProperty("income", commission(state, orders).toPlainString());
            data.addProperty("crmCount", String.valueOf(records(state, user, "brokerCustomers").size()));
            data.addProperty("orderCount", String.valueOf(orders.size()));
            return data;
        });
        server.route("promote/bindCrmList.app",
                call -> WalletApi.list("data", byLetter(records(state, ProfileApi.user(state, call), "brokerCustomers"))));
        server.route("promote/bindPromoterList.app", call -> {
            String phone = ProfileApi.user(state, call).get("phone").getAsString();
            JsonArray brokers = new JsonArray();
            for (JsonObject user : state.users) {
                JsonObject application = application(state, user);
                if (!approved(application) || !application.get("phone").getAsString().equals(phone)) {
                    continue;
                }
                JsonArray orders = records(state, user, "brokerOrders");
                JsonObject broker = new JsonObject();
                broker.add("id", user.get("customerId"));
                broker.add("realName", application.get("name"));
                broker.add("customerName", user.get("phone"));
                broker.add("customerImg", user.get("customerImg"));
                broker.add("applyTime", application.get("applyTime"));
                broker.addProperty("orderCount", String.valueOf(orders.size()));
                broker.addProperty("orderMoney", commission(state, orders).toPlainString());
                brokers.add(broker);
            }
            return WalletApi.list("data", brokers);
        });
        server.route("promote/promoterOrderList.app", call -> {
            String promoterId = call.text("promoterId");
            JsonArray orders = new JsonArray();
            for (JsonObject user : state.users) {
                for (JsonElement element : records(state, user, "brokerOrders")) {
                    JsonObject order = element.getAsJsonObject();
                    if (promoterId.isEmpty() ? order.get("customerId").getAsString().equals(call.text("customerId"))
                            : user.get("customerId").getAsString().equals(promoterId)) {
                        JsonObject row = priced(state, order);
                        row.add("goodsInfoImage", row.get("goodsInfoImg"));
                        row.addProperty("settleTime", millis(order));
                        row.add("settleTimeStr", order.get("settleTime"));
                        orders.add(row);
                    }
                }
            }
            return WalletApi.list("data", orders);
        });
        server.route("promote/promoterGoodsList.app", call -> {
            TreeMap<String, JsonObject> goods = new TreeMap<>();
            for (JsonObject order : within(state, call)) {
                JsonObject row = priced(state, order);
                JsonObject sum = goods.get(row.get("goodsInfoId").getAsString());
                if (sum == null) {
                    goods.put(row.get("goodsInfoId").getAsString(), row);
                    row.add("goodsInfoImage", row.get("goodsInfoImg"));
                } else {
                    sum.addProperty("num", sum.get("num").getAsInt() + row.get("num").getAsInt());
                    sum.addProperty("commision", sum.get("commision").getAsBigDecimal().add(row.get("commision").getAsBigDecimal()).stripTrailingZeros().toPlainString());
                }
            }
            JsonArray rows = new JsonArray();
            goods.values().forEach(rows::add);
            return WalletApi.list("data", rows);
        });
        server.route("promote/promoterOrdersCrmList.app", call -> {
            JsonObject user = ProfileApi.user(state, call);
            JsonArray orders = new JsonArray();
            for (JsonElement element : records(state, user, "brokerOrders")) {
                JsonObject order = element.getAsJsonObject();
                if (!order.get("goodsInfoId").getAsString().equals(call.text("goodsInfoId"))) continue;
                JsonObject row = priced(state, order);
                JsonObject buyer = ProfileApi.find(records(state, user, "brokerCustomers"), "id", order.get("customerId").getAsString());
                row.add("name", buyer == null ? null : buyer.get("realName"));
                row.addProperty("image", "");
                row.add("settleTimeStr", order.get("settleTime"));
                orders.add(row);
            }
            return WalletApi.list("data", orders);
        });
        server.route("promote/promoterIncomeList.app", call -> {
            JsonArray incomes = new JsonArray();
            List<JsonObject> orders = within(state, call);
            orders.sort(Comparator.comparing((JsonObject order) -> order.get("settleTime").getAsString()).reversed());
            for (JsonObject order : orders) {
                JsonObject row = priced(state, order);
                JsonObject income = new JsonObject();
                income.add("goodsName", row.get("goodsInfoName"));
                income.add("goodsImage", row.get("goodsInfoImg"));
                income.add("orderCode", order.get("orderCode"));
                income.add("commision", row.get("commision"));
                income.addProperty("settleTime", String.valueOf(millis(order)));
                incomes.add(income);
            }
            return WalletApi.list("data", incomes);
        });
        server.route("promote/goodsList.app", call -> {
            List<JsonObject> goods = new ArrayList<>();
            JsonArray brandsFound = new JsonArray();
            List<String> brands = ShopApi.brandsAsked(call);
            for (JsonElement element : state.seed.getAsJsonArray("promoteGoods")) {
                if (!element.getAsJsonObject().get("goodsInfoName").getAsString().contains(call.text("keywords"))) continue;
                // the shop's goods of the id tell its brand; the brands of the goods found are the filter's
                JsonObject brand = ProfileApi.find(state.seed.getAsJsonObject("shop").getAsJsonArray("brands"), "brandId",
                        MeApi.goods(state, element.getAsJsonObject().get("goodsInfoId").getAsString()).get("brandId").getAsString());
                if (!brandsFound.contains(brand)) brandsFound.add(brand);
                if (ShopApi.asked(call, brands, brand, element.getAsJsonObject().get("goodsInfoPrice").getAsBigDecimal())) {
                    goods.add(element.getAsJsonObject());
                }
            }
            String sort = call.text("sort");
            for (int i = 0; i < SORT_FIELDS.length; i++) {
                if (sort.charAt(i) == '0') continue;
                final String field = SORT_FIELDS[i];
                Comparator<JsonObject> order = i == 1 ? Comparator.comparing(item -> item.get(field).getAsString())
                        : Comparator.comparing(item -> item.get(field).getAsBigDecimal());
                goods.sort(sort.charAt(i) == '1' && i != 1 && i != 2 ? order : order.reversed());
            }
            JsonObject page = WalletApi.page(goods, call);
            page.add("brands", brandsFound);
            return page;
        });
        server.route("promote/train.app", call -> {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement article : state.seed.getAsJsonArray("trainArticles")) {
                articles.add(article.getAsJsonObject());
            }
            JsonObject data = new JsonObject();
            data.add("pageBean", WalletApi.page(articles, call));
            return data;
        });
        server.route("indexMini/getMyPromoters.app",
                call -> byLetter(records(state, ProfileApi.user(state, call), "miniStores")));
        server.route("indexMini/updateRemark.app", call -> {
            for (JsonObject user : state.users) {
                JsonObject store = ProfileApi.find(records(state, user, "miniStores"), "id", call.text("id"));
                if (store != null) {
                    store.addProperty("remark", call.text("remark"));
                    return new JsonObject();
                }
            }
            throw new ApiError(NO_SUCH_STORE, "门店不存在");
        });
    }

    private static JsonArray records(ServerState state, JsonObject user, String key) {
        return WalletApi.records(state, "brokerRecords", user, key);
    }

    /** The user's latest application, or null. */
    static JsonObject application(ServerState state, JsonObject user) {
        JsonArray applications = records(state, user, "brokerApplications");
        return applications.size() == 0 ? null : applications.get(applications.size() - 1).getAsJsonObject();
    }

    /** Whether the application is approved: its user is a broker. */
    static boolean approved(JsonObject application) {
        return application != null && application.get("status").getAsInt() == APPROVED;
    }

    /** The goods of the order with the number bought, and its price and commission for that number. */
    private static JsonObject priced(ServerState state, JsonObject order) {
        JsonObject goods = ProfileApi.find(state.seed.getAsJsonArray("promoteGoods"), "goodsInfoId", order.get("goodsInfoId").getAsString()).deepCopy();
        BigDecimal num = order.get("num").getAsBigDecimal();
        goods.add("num", order.get("num"));
        goods.addProperty("price", goods.get("goodsInfoPrice").getAsBigDecimal().multiply(num).stripTrailingZeros().toPlainString());
        goods.addProperty("commision", goods.get("goodsInfoProfit").getAsBigDecimal().multiply(num).stripTrailingZeros().toPlainString());
        return goods;
    }

    private static BigDecimal commission(ServerState state, JsonArray orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement order : orders) {
            sum = sum.add(priced(state, order.getAsJsonObject()).get("commision").getAsBigDecimal());
        }
        return sum.stripTrailingZeros();
    }

    /** The orders of the calling broker settled from beginDate to endDate (yyyy-MM-dd, either may be ""). */
    private static List<JsonObject> within(ServerState state, Call call) throws ApiError {
        String begin = call.text("beginDate");
        String end = call.text("endDate");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : records(state, ProfileApi.user(state, call), "brokerOrders")) {
            String day = element.getAsJsonObject().get("settleTime").getAsString().substring(0, 10);
            if ((begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                orders.add(element.getAsJsonObject());
            }
        }
        return orders;
    }

    private static long millis(JsonObject order) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(order.get("settleTime").getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad settleTime in " + order, e);
        }
    }

    /** The records under their letters, A to Z: [{index, persons}]. */
    private static JsonArray byLetter(JsonArray records) {
        TreeMap<String, JsonArray> letters = new TreeMap<>();
        for (JsonElement record : records) {
            letters.computeIfAbsent(record.getAsJsonObject().get("letter").getAsString(), letter -> new JsonArray()).add(record);
        }
        JsonArray groups = new JsonArray();
        letters.forEach((letter, persons) -> {
            JsonObject group = new JsonObject();
            group.addProperty("index", letter);
            group.add("persons", persons);
            groups.add(group);
        });
        return groups;
    }
}
