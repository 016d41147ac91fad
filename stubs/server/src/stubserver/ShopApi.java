/*
 * Stand-in for the app's server (see AppServer): the shop endpoints, on the seed's "shop" (brands,
 * goods, and the seeded users' carts and addresses): a category's goods, the goods search with its
 * filters and sorts, one goods item, the cart (its rows, counts, removing, guess-you-like), the
 * delivery addresses, and orders made from the cart or one goods item. A user's cart lines
 * (goodsInfoId, goodsNum, shoppingCartId) live in the user's object under "cart", the addresses
 * under "addresses".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class ShopApi {

    static final String NO_SUCH_GOODS = "10301";
    static final String NO_SUCH_CART_ROW = "10302";
    static final String NO_SUCH_ADDRESS = "10303";
    static final String BAD_COUNT = "10304";
    static final String EMPTY_ORDER = "10305";

    /** How many goods guess-you-like offers. */
    private static final int GUESSES = 6;

    private final ServerState state;
    private final JsonObject shop;
    private int nextId = 1;

    private ShopApi(ServerState state) {
        this.state = state;
        this.shop = state.seed.getAsJsonObject("shop");
        for (JsonObject user : state.users) {
            for (String key : new String[]{"cart", "addresses"}) {
                JsonElement seeded = shop.getAsJsonObject(key).get(user.get("customerId").getAsString());
                if (seeded != null) user.add(key, seeded.deepCopy());
            }
        }
    }

    static void register(AppServer server, ServerState state) {
        final ShopApi api = new ShopApi(state);
        server.route("goods/esList.app", api::categoryGoods);
        server.route("goods/searchProduct.app", api::search);
        server.route("goods/goodsInfoById.app", call -> api.goods(call.text("goodsInfoId")));
        server.route("cart/myCartList.app", api::cartList);
        server.route("cart/changeCartNum.app", call -> {
            int count = Integer.parseInt(call.text("num"));
            if (count < 1) throw new ApiError(BAD_COUNT, "商品数量最少为1件");
            api.cartRow(call.text("cartId")).addProperty("goodsNum", count);
            return new JsonObject();
        });
        server.route("cart/delCart.app", call -> {
            JsonObject row = api.cartRow(call.text("cartId"));
            for (JsonObject user : state.users) {
                if (user.has("cart")) user.getAsJsonArray("cart").remove(row);
            }
            return new JsonObject();
        });
        server.route("goods/guessLikeGoods.app", api::guessLike);
        server.route("customer/getAddressList.app", call -> WalletApi.list("dataList", api.addresses(api.user(call))));
        server.route("customer/addAddress.app", call -> {
            JsonArray addresses = api.addresses(api.user(call));
            JsonObject address = new JsonObject();
            address.addProperty("addressId", String.valueOf(api.nextId++));
            address.addProperty("isDefault", addresses.size() == 0 ? "1" : "0");
            addresses.add(api.fill(address, call));
            return new JsonObject();
        });
        server.route("customer/alterAddress.app", call -> {
            api.fill(api.address(call), call);
            return new JsonObject();
        });
        server.route("customer/setFirstAddress.app", call -> {
            JsonObject chosen = api.address(call);
            for (JsonElement address : api.addresses(api.user(call))) {
                address.getAsJsonObject().addProperty("isDefault", address == chosen ? "1" : "0");
            }
            return new JsonObject();
        });
        server.route("customer/delAddress.app", call -> {
            JsonArray addresses = api.addresses(api.user(call));
            JsonObject gone = api.address(call);
            addresses.remove(gone);
            if ("1".equals(gone.get("isDefault").getAsString()) && addresses.size() > 0) {
                addresses.get(0).getAsJsonObject().addProperty("isDefault", "1");
            }
            return new JsonObject();
        });
        server.route("order/submitOrder.app", api::submitOrder);
    }

    private JsonObject user(Call call) throws ApiError {
        return ProfileApi.user(state, call);
    }

    /** A goods item as the lists show it: its fields with its brand. */
    private JsonObject goods(String goodsInfoId) throws ApiError {
        JsonObject goods = MeApi.goods(state, goodsInfoId);
        if (goods == null) throw new ApiError(NO_SUCH_GOODS, "商品不存在");
        JsonObject shown = goods.deepCopy();
        shown.add("brand", brand(shown.get("brandId").getAsString()));
        return shown;
    }

    private JsonObject brand(String brandId) {
        return ProfileApi.find(shop.getAsJsonArray("brands"), "brandId", brandId);
    }

    private List<JsonObject> allGoods() throws ApiError {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement goods : shop.getAsJsonArray("goods")) {
            all.add(goods(goods.getAsJsonObject().get("goodsInfoId").getAsString()));
        }
        return all;
    }

    /** The goods of the category type and sub-category tag (0 or none: all of it), a page of them. */
    private Object categoryGoods(Call call) throws ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : allGoods()) {
            if (matches(goods, "cateId", call.text("type")) && matches(goods, "tag", call.text("tag"))) found.add(goods);
        }
        return page(found, call);
    }

    private static boolean matches(JsonObject goods, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals("0") || goods.get(field).getAsString().equals(wanted);
    }

    /**
     * The goods whose name, subtitle or brand holds the keywords (in the category type, if one is
     * given), with the brands found; then narrowed to the brands and the price range asked for, in
     * the order of the sort code, a page of them.
     */
    private Object search(Call call) throws ApiError {
        String keywords = call.text("keywords").trim();
        List<String> brands = brandsAsked(call);
        JsonArray brandsFound = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : allGoods()) {
            JsonObject brand = goods.getAsJsonObject("brand");
            String text = goods.get("goodsInfoName").getAsString() + goods.get("goodsInfoSubtitle").getAsString()
                    + brand.get("brandName").getAsString();
            if (!text.contains(keywords) || !matches(goods, "cateId", call.text("type"))) continue;
            if (!brandsFound.contains(brand)) brandsFound.add(brand);
            if (asked(call, brands, brand, goods.get("goodsInfoPreferPrice").getAsBigDecimal())) {
                found.add(goods);
            }
        }
        found.sort(order(call.text("sort")));
        JsonObject answer = page(found, call);
        answer.add("brands", brandsFound);
        return answer;
    }

    /** The brand names the call's comma-joined "brands" narrows to; none narrows to no brand. */
    static List<String> brandsAsked(Call call) {
        List<String> brands = new ArrayList<>();
        for (String brand : call.text("brands").split(",")) {
            if (!brand.isEmpty()) brands.add(brand);
        }
        return brands;
    }

    /** Whether goods of the brand at the price are among the brands asked and in the call's price range. */
    static boolean asked(Call call, List<String> brands, JsonObject brand, BigDecimal price) {
        return (brands.isEmpty() || brands.contains(brand.get("brandName").getAsString()))
                && (call.text("priceMin").isEmpty() || price.compareTo(new BigDecimal(call.text("priceMin"))) >= 0)
                && (call.text("priceMax").isEmpty() || price.compareTo(new BigDecimal(call.text("priceMax"))) <= 0);
    }

    /** The sort codes: 1D price high to low, 11D low to high, 2D best sellers, 5D newest, 6D most collected; else as listed. */
    private static Comparator<JsonObject> order(String sort) {
        switch (sort) {
            case "1D":
                return by("goodsInfoPreferPrice").reversed();
            case "11D":
                return by("goodsInfoPreferPrice");
            case "2D":
                return by("sales").reversed();
            case "5D":
                return by("onShelfTime").reversed();
            case "6D":
                return by("collectNum").reversed();
            default:
                return (a, b) -> 0;
        }
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparing(goods -> goods.get(field).getAsBigDecimal());
    }

    /** The page pageNo (from 1) of pageSize goods, as {pb: {data, totalPages}}. */
    private static JsonObject page(List<JsonObject> goods, Call call) {
        JsonObject pb = WalletApi.page(goods, call);
        pb.add("data", pb.remove("list"));
        return WalletApi.list("pb", pb);
    }

    /** The user's cart lines, each given its row id the first time it is seen. */
    private JsonArray cart(JsonObject user) {
        if (!user.has("cart")) user.add("cart", new JsonArray());
        for (JsonElement row : user.getAsJsonArray("cart")) {
            if (!row.getAsJsonObject().has("shoppingCartId")) {
                row.getAsJsonObject().addProperty("shoppingCartId", String.valueOf(nextId++));
            }
        }
        return user.getAsJsonArray("cart");
    }

    private JsonObject cartRow(String cartId) throws ApiError {
        for (JsonObject user : state.users) {
            for (JsonElement row : cart(user)) {
                if (row.getAsJsonObject().get("shoppingCartId").getAsString().equals(cartId)) return row.getAsJsonObject();
            }
        }
        throw new ApiError(NO_SUCH_CART_ROW, "购物车中没有该商品");
    }

    private Object cartList(Call call) throws ApiError {
        JsonArray rows = new JsonArray();
        for (JsonElement line : cart(user(call))) {
            JsonObject goods = goods(line.getAsJsonObject().get("goodsInfoId").getAsString());
            goods.add("goodsName", goods.get("goodsInfoName"));
            JsonObject row = line.getAsJsonObject().deepCopy();
            row.add("goodsDetailBean", WalletApi.list("productVo", goods));
            rows.add(row);
        }
        return WalletApi.list("dataList", rows);
    }

    /** The best sellers not in the user's cart. */
    private Object guessLike(Call call) throws ApiError {
        List<String> inCart = new ArrayList<>();
        for (JsonElement line : cart(user(call))) {
            inCart.add(line.getAsJsonObject().get("goodsInfoId").getAsString());
        }
        List<JsonObject> goods = allGoods();
        goods.sort(order("2D"));
        JsonArray guesses = new JsonArray();
        for (JsonObject item : goods) {
            if (guesses.size() < GUESSES && !inCart.contains(item.get("goodsInfoId").getAsString())) guesses.add(item);
        }
        return WalletApi.list("data", guesses);
    }

    private JsonArray addresses(JsonObject user) {
        if (!user.has("addresses")) user.add("addresses", new JsonArray());
        return user.getAsJsonArray("addresses");
    }

    private JsonObject address(Call call) throws ApiError {
        JsonObject address = ProfileApi.find(addresses(user(call)), "addressId", call.text("addressId"));
        if (address == null) throw new ApiError(NO_SUCH_ADDRESS, "地址不存在");
        return address;
    }

    /** Stores the address's fields as sent, with the names of its province, city and county. */
    private JsonObject fill(JsonObject address, Call call) throws ApiError {
        for (String field : new String[]{"addressName", "addressMobile", "addressDetail", "addressProvince", "addressCity", "addressCounty"}) {
            address.addProperty(field, call.text(field));
        }
        JsonObject ids = new JsonObject();
        ids.addProperty("province", call.text("addressProvince"));
        ids.addProperty("city", call.text("addressCity"));
        ids.addProperty("county", call.text("addressCounty"));
        JsonObject named = ProfileApi.address(state, ids);
        for (String field : new String[]{"provinceName", "cityName", "countyName"}) {
            address.add(field, named.get(field));
        }
        return address;
    }

    /**
     * An unpaid order of the chosen cart rows (which leave the cart), or of buyGoodsNum of the one
     * goods item productId when isAgainBuy is 1, less the coupon, sent to the address: answers the
     * code the order is paid under.
     */
    private Object submitOrder(Call call) throws ApiError {
        JsonObject user = user(call);
        List<JsonObject> lines = new ArrayList<>();
        if (call.text("isAgainBuy").equals("1")) {
            JsonObject line = new JsonObject();
            line.add("goodsInfoId", call.body.get("productId"));
            line.add("goodsNum", call.body.get("buyGoodsNum"));
            lines.add(line);
        } else {
            for (JsonElement row : cart(user)) {
                if (("," + call.text("shoppingCartIds") + ",").contains("," + row.getAsJsonObject().get("shoppingCartId").getAsString() + ",")) {
                    lines.add(row.getAsJsonObject());
                }
            }
        }
        if (lines.isEmpty() || lines.get(0).get("goodsNum").getAsInt() < 1) throw new ApiError(EMPTY_ORDER, "未选择任何商品");
        JsonObject address = address(call);
        JsonArray orderGoods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject goods = goods(line.get("goodsInfoId").getAsString());
            BigDecimal count = line.get("goodsNum").getAsBigDecimal();
            BigDecimal sum = goods.get("goodsInfoPreferPrice").getAsBigDecimal().multiply(count);
            total = total.add(sum);
            JsonObject oGoods = new JsonObject();
            oGoods.add("goodsId", goods.get("goodsInfoId"));
            oGoods.add("goodsName", goods.get("goodsInfoName"));
            oGoods.add("goodsSubTitle", goods.get("goodsInfoSubtitle"));
            oGoods.add("goodsImg", goods.get("goodsInfoImgId"));
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("orderGoodsId", nextId++);
            orderLine.add("goodsId", goods.get("goodsInfoId"));
            orderLine.addProperty("goodsInfoNum", count.toPlainString());
            orderLine.add("goodsInfoPrice", goods.get("goodsInfoPreferPrice"));
            orderLine.addProperty("goodsInfoSumPrice", sum.toPlainString());
            orderLine.add("goodsInfoName", goods.get("goodsInfoName"));
            orderLine.add("oGoods", oGoods);
            orderGoods.add(orderLine);
        }
        total = total.subtract(useCoupon(user, call.text("couponCode"), total));
        JsonObject order = new JsonObject();
        order.add("customerId", user.get("customerId"));
        order.addProperty("orderStatus", "0");
        order.addProperty("orderPrice", total.setScale(2).toPlainString());
        order.addProperty("payId", 0);
        order.addProperty("expressPrice", "0.00");
        order.addProperty("customerRemark", call.text("remark"));
        order.add("shippingPerson", address.get("addressName"));
        order.add("shippingMobile", address.get("addressMobile"));
        order.add("shippingProvince", address.get("provinceName"));
        order.add("shippingCity", address.get("cityName"));
        order.add("shippingCounty", address.get("countyName"));
        order.add("shippingAddress", address.get("addressDetail"));
        order.add("oOrderGoodsList", orderGoods);
        if (!call.text("isAgainBuy").equals("1")) {
            for (JsonObject row : lines) {
                cart(user).remove(row);
            }
        }
        return WalletApi.list("data", state.addOrder(order).get("orderOldCode"));
    }

    /** What the user's coupon couponCodeId takes off the total, now used; nothing without a coupon. */
    private BigDecimal useCoupon(JsonObject user, String couponCodeId, BigDecimal total) throws ApiError {
        if (couponCodeId.isEmpty()) return BigDecimal.ZERO;
        for (JsonElement element : WalletApi.records(state, user, "myCoupons")) {
            JsonObject mine = element.getAsJsonObject();
            JsonObject coupon = WalletApi.coupon(state, mine.get("couponId").getAsString());
            if (mine.get("couponCodeId").getAsString().equals(couponCodeId) && !mine.get("used").getAsBoolean()
                    && !WalletApi.expired(coupon) && total.compareTo(coupon.get("fullbuyPrice").getAsBigDecimal()) >= 0) {
                mine.addProperty("used", true);
                return coupon.get("reducePrice").getAsBigDecimal();
            }
        }
        throw new ApiError(WalletApi.NO_SUCH_COUPON, "优惠券不可用");
    }
}
