/*
 * Stand-in for the app's server (see AppServer): the me tab's endpoints, on the seed's "me" (the
 * message centre's categories, the pushed messages, the seeded follows, wish lists, the categories
 * of the life hall and the brands' goods off sale) and on what the content, shop and orders keep:
 * the profile with its counts, logging out, follows and fans, one's favourite messages and deleting
 * one's own, the goods bought (from the paid orders) and wished for, a brand's goods on and off
 * sale, and the pushed messages with who has read them (under "readers").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class MeApi {

    /** The order states of goods that were paid for. */
    private static final List<String> PAID = List.of("1", "2", "3", "7");

    private final ServerState state;
    private final JsonObject me;
    private final JsonObject content;
    private final ContentApi shown;

    private MeApi(ServerState state) {
        this.state = state;
        this.me = state.seed.getAsJsonObject("me");
        this.content = state.content();
        this.shown = new ContentApi(state);
        for (Map.Entry<String, JsonElement> follows : me.getAsJsonObject("follows").entrySet()) {
            state.userById(follows.getKey()).add("attens", follows.getValue().deepCopy());
        }
    }

    static void register(AppServer server, ServerState state) {
        final MeApi api = new MeApi(state);
        final AppServer.Endpoint profile = server.endpoint("mine/getUserInfo.app");
        server.route("mine/getUserInfo.app", call -> api.counted((JsonObject) profile.answer(call)));
        server.route("customer/logout.app", call -> {
            ProfileApi.user(state, call).addProperty("logoutTime", System.currentTimeMillis());
            return new JsonObject();
        });
        server.route("mine/getAttenCustomer.app", call -> api.people(call, attens(ProfileApi.user(state, call))));
        server.route("mine/getFans.app", call -> api.people(call, fans(state, ProfileApi.user(state, call).get("customerId").getAsString())));
        server.route("message/myCollect.app", api::collected);
        server.route("index/delMessage.app", api::delete);
        server.route("customer/myTreasure.app", api::treasure);
        server.route("customer/artWish.app", api::wishes);
        server.route("goodsbrand/Lib.app", api::brandGoods);
        server.route("customer/getInfoTypeList.app", api::infoTypes);
        server.route("index/getPushList.app", api::pushes);
        server.route("index/readPush.app", call -> {
            String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
            for (JsonObject push : api.pushes(customerId, call.text("type"))) {
                if (push.get("id").getAsString().equals(call.text("id"))) {
                    JsonArray readers = push.getAsJsonArray("readers");
                    if (!readers.contains(new JsonPrimitive(customerId))) readers.add(customerId);
                    return new JsonObject();
                }
            }
            throw new ApiError(ProfileApi.NOT_FOUND, "消息不存在");
        });
    }

    private static JsonArray attens(JsonObject user) {
        if (!user.has("attens")) user.add("attens", new JsonArray());
        return user.getAsJsonArray("attens");
    }

    static JsonArray fans(ServerState state, String customerId) {
        JsonArray fans = new JsonArray();
        for (JsonObject user : state.users) {
            if (attens(user).contains(new JsonPrimitive(customerId))) fans.add(user.get("customerId"));
        }
        return fans;
    }

    /** The messages the customer keeps as favourites. */
    private List<JsonObject> collects(String customerId) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : content.getAsJsonArray("messages")) {
            JsonObject m = message.getAsJsonObject();
            if (m.has("collects") && m.getAsJsonArray("collects").contains(new JsonPrimitive(customerId))) messages.add(m);
        }
        return messages;
    }

    /** The profile with its counts: favourites, follows and fans. */
    private JsonObject counted(JsonObject profile) {
        String customerId = profile.get("customerId").getAsString();
        profile.addProperty("collectNum", String.valueOf(collects(customerId).size()));
        profile.addProperty("attenNum", String.valueOf(attens(state.userById(customerId)).size()));
        profile.addProperty("fansNum", String.valueOf(fans(state, customerId).size()));
        profile.remove("attens");
        return profile;
    }

    /** A page of the people, each as the lists show a user, isAtten 1 when the customer follows them too. */
    private Object people(Call call, JsonArray ids) throws ApiError {
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject person = shown.person(call, id.getAsString(), call.text("customerId"));
            person.add("customerNickName", person.remove("userName"));
            person.add("customerImg", person.remove("userImg"));
            people.add(person);
        }
        return WalletApi.page(people, call, "customers");
    }

    private Object collected(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : collects(customerId)) {
            if (message.get("messageType").getAsString().equals(call.text("type"))) {
                messages.add(0, shown.message(call, message, customerId));
            }
        }
        return WalletApi.page(messages, call, "messages");
    }

    /** Deletes the customer's own message. */
    private Object delete(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        JsonArray messages = content.getAsJsonArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            JsonObject message = messages.get(i).getAsJsonObject();
            if (message.get("id").getAsString().equals(call.text("messageId"))) {
                if (!message.get("customerId").getAsString().equals(customerId)) {
                    throw new ApiError(ContentApi.NOT_OWN, "只能删除自己的内容");
                }
                messages.remove(i);
                return new JsonObject();
            }
        }
        throw new ApiError(ProfileApi.NOT_FOUND, "内容不存在");
    }

    /** The shop's goods item of the id, or null. */
    static JsonObject goods(ServerState state, String goodsInfoId) {
        return ProfileApi.find(state.seed.getAsJsonObject("shop").getAsJsonArray("goods"), "goodsInfoId", goodsInfoId);
    }

    /** A goods item as the lists of one's goods show it. */
    static JsonObject item(Call call, JsonObject goods) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"goodsInfoId", "goodsInfoName", "brandId"}) {
            item.add(field, goods.get(field));
        }
        item.addProperty("goodsInfoImg", ContentApi.address(call, goods.get("goodsInfoImgId").getAsString()));
        return item;
    }

    /** The shop's goods of the customer's paid orders, the latest first. */
    static List<JsonObject> bought(ServerState state, String customerId) {
        List<JsonObject> bought = new ArrayList<>();
        for (JsonObject order : state.orders) {
            if (!order.get("customerId").getAsString().equals(customerId) || !PAID.contains(order.get("orderStatus").getAsString())) continue;
            for (JsonElement line : order.getAsJsonArray("oOrderGoodsList")) {
                JsonObject goods = goods(state, line.getAsJsonObject().get("goodsId").getAsString());
                if (goods != null) bought.add(0, goods);
            }
        }
        return bought;
    }

    /** The shop's goods on the customer's wish list. */
    static List<JsonObject> wished(ServerState state, String customerId) {
        List<JsonObject> wished = new ArrayList<>();
        JsonElement ids = state.seed.getAsJsonObject("me").getAsJsonObject("wishes").get(customerId);
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            wished.add(goods(state, id.getAsString()));
        }
        return wished;
    }

    /** The goods of the customer's paid orders, the latest first: art, and the life hall's. */
    private Object treasure(Call call) throws ApiError {
        List<JsonObject> art = new ArrayList<>();
        List<JsonObject> life = new ArrayList<>();
        for (JsonObject goods : bought(state, ProfileApi.user(state, call).get("customerId").getAsString())) {
            (me.getAsJsonArray("lifeCategories").contains(goods.get("cateId")) ? life : art).add(item(call, goods));
        }
        JsonObject data = new JsonObject();
        data.add("artPageBean", WalletApi.page(art, call.text("artPageNo"), call.text("artPageSize")));
        data.add("lifePpageBean", WalletApi.page(life, call.text("lifePageNo"), call.text("lifePageSize")));
        return data;
    }

    private Object wishes(Call call) throws ApiError {
        List<JsonObject> wished = new ArrayList<>();
        for (JsonObject goods : wished(state, ProfileApi.user(state, call).get("customerId").getAsString())) {
            wished.add(item(call, goods));
        }
        JsonObject data = new JsonObject();
        data.add("pageBean", WalletApi.page(wished, call.text("pageNo"), call.text("pageSize")));
        return data;
    }

    /** The brand's goods: type 1 those the shop sells, 0 those taken off sale. */
    private Object brandGoods(Call call) {
        String brandId = call.text("brandId");
        boolean onSale = call.text("type").equals("1");
        JsonArray goods = onSale ? state.seed.getAsJsonObject("shop").getAsJsonArray("goods") : me.getAsJsonArray("offSaleGoods");
        JsonArray rows = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject g = element.getAsJsonObject();
            if (!g.get("brandId").getAsString().equals(brandId)) continue;
            JsonObject row = item(call, g);
            row.add("goodsImg", row.remove("goodsInfoImg"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return data;
    }

    /** The pushed messages of the type for the customer (those to all and their own), the latest first. */
    private List<JsonObject> pushes(String customerId, String type) {
        List<JsonObject> pushes = new ArrayList<>();
        for (JsonElement push : me.getAsJsonArray("pushes")) {
            JsonObject p = push.getAsJsonObject();
            if (p.get("type").getAsString().equals(type) && (!p.has("customerId") || p.get("customerId").getAsString().equals(customerId))) {
                if (!p.has("readers")) p.add("readers", new JsonArray());
                pushes.add(p);
            }
        }
        pushes.sort(Comparator.comparing((JsonObject p) -> p.get("time").getAsString()).reversed());
        return pushes;
    }

    /** A pushed message as the lists show it; an interaction names who did it and the message, if it is still there. */
    private JsonObject push(Call call, JsonObject stored, String customerId) throws ApiError {
        JsonObject push = stored.deepCopy();
        push.remove("readers");
        push.remove("customerId");
        push.addProperty("isRead", stored.getAsJsonArray("readers").contains(new JsonPrimitive(customerId)) ? "1" : "0");
        for (String link : new String[]{"imgSrc", "url", "noticeUrl"}) {
            if (stored.has(link)) push.addProperty(link, ContentApi.address(call, stored.get(link).getAsString()));
        }
        if (stored.has("pusherId")) {
            JsonObject person = shown.person(call, stored.get("pusherId").getAsString(), customerId);
            JsonObject pusher = new JsonObject();
            pusher.add("pushId", person.get("customerId"));
            pusher.add("pushImg", person.get("userImg"));
            pusher.add("homePageUrl", person.get("homePageUrl"));
            push.add("pusher", pusher);
            push.add("pushTime", stored.get("time"));
            push.addProperty("exist", 0);
            for (JsonElement message : content.getAsJsonArray("messages")) {
                if (stored.has("messageId") && message.getAsJsonObject().get("id").equals(stored.get("messageId"))) {
                    push.add("pushContent", shown.message(call, message.getAsJsonObject(), customerId));
                    push.addProperty("exist", 1);
                }
            }
        }
        return push;
    }

    private Object pushes(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        List<JsonObject> pushes = new ArrayList<>();
        for (JsonObject stored : pushes(customerId, call.text("type"))) {
            pushes.add(push(call, stored, customerId));
        }
        return WalletApi.page(pushes, call, "pushList");
    }

    /** The message centre's categories, each with its latest pushed message for the customer. */
    private Object infoTypes(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        JsonArray types = new JsonArray();
        for (JsonElement element : me.getAsJsonArray("infoTypes")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.add("infoTypeId", stored.get("infoTypeId"));
            type.add("name", stored.get("name"));
            type.addProperty("url", ContentApi.address(call, stored.get("url").getAsString()));
            List<JsonObject> pushes = stored.has("pushType") ? pushes(customerId, stored.get("pushType").getAsString()) : new ArrayList<>();
            if (!pushes.isEmpty()) {
                JsonObject latest = new JsonObject();
                latest.add("title", pushes.get(0).get(pushes.get(0).has("title") ? "title" : "content"));
                latest.add("time", pushes.get(0).get("time"));
                type.add("oInformation", latest);
            }
            types.add(type);
        }
        JsonObject data = new JsonObject();
        data.add("infoTypes", types);
        return data;
    }
}
