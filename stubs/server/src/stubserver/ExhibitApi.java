/*
 * Stand-in for the app's server (see AppServer): the exhibition endpoints, on the seed's
 * "exhibitions" (organiser, sponsors, artists, works, photos, likes, plans, comments with replies);
 * exhibitions also answer base/share.app (type "13" with an exhibition's id) and index/replying.app
 * (source "1"), whose other cases stay ContentApi's, so this registers after it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class ExhibitApi {

    /** Comments on the page itself; the rest are in the full list. */
    private static final int PAGE_COMMENTS = 3;
    /** Replies shown under a comment in the full list. */
    private static final int LIST_REPLIES = 1;

    private final ServerState state;
    private final ContentApi people;
    private int lastId;

    private ExhibitApi(ServerState state) {
        this.state = state;
        this.people = new ContentApi(state);
        for (JsonElement exhibition : exhibitions()) {
            for (JsonElement comment : exhibition.getAsJsonObject().getAsJsonArray("comments")) {
                lastId = Math.max(lastId, comment.getAsJsonObject().get("id").getAsInt());
                for (JsonElement reply : comment.getAsJsonObject().getAsJsonArray("replies")) {
                    lastId = Math.max(lastId, reply.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
    }

    static void register(AppServer server, ServerState state) {
        final ExhibitApi api = new ExhibitApi(state);
        server.route("exhibit/getInfo.app", api::info);
        server.route("exhibit/like.app", call -> api.toggle(api.exhibition(call.text("id")), "likes", call, call.text("type")));
        server.route("exhibit/addPlan.app", call -> api.toggle(api.exhibition(call.text("id")), "plans", call, "1"));
        server.route("exhibit/imgs.app", call -> {
            JsonObject exhibition = api.exhibition(call.text("id"));
            List<JsonElement> imgs = new ArrayList<>();
            for (int i = 1; i <= exhibition.get("photos").getAsInt(); i++) {
                imgs.add(new JsonPrimitive(ContentApi.address(call, "upload/exhibit/" + exhibition.get("id").getAsString() + "-" + i + ".png")));
            }
            return WalletApi.page(imgs, call, "imgs");
        });
        server.route("exhibit/recommended.app", call -> {
            JsonObject shown = api.exhibition(call.text("id"));
            JsonArray others = new JsonArray();
            for (JsonElement exhibition : api.exhibitions()) {
                if (exhibition != shown) others.add(row(call, exhibition.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("exhibitions", others);
            return data;
        });
        server.route("exhibit/sponsor.app", call -> {
            JsonObject exhibition = api.exhibition(call.text("id"));
            JsonObject data = new JsonObject();
            data.add("sponsors", api.people(call, exhibition.getAsJsonArray("sponsors")));
            data.add("arts", api.people(call, exhibition.getAsJsonArray("arts")));
            return data;
        });
        server.route("exhibit/comment.app", call -> {
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : newestFirst(api.exhibition(call.text("id")).getAsJsonArray("comments"))) {
                comments.add(api.comment(call, comment, LIST_REPLIES));
            }
            JsonObject data = WalletApi.page(comments, call, "comments");
            JsonObject area = new JsonObject();
            area.add("comments", data.remove("comments"));
            data.add("commentArea", area);
            return data;
        });
        server.route("exhibit/reply.app", call -> {
            JsonObject exhibition = api.exhibitionOf(call.text("replyId"));
            JsonObject comment = api.comment(call, find(exhibition.getAsJsonArray("comments"), call.text("replyId")), Integer.MAX_VALUE);
            comment.add("messageId", exhibition.get("id"));
            return comment;
        });
        server.route("exhibit/list.app", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement exhibition : api.exhibitions()) {
                JsonObject row = row(call, exhibition.getAsJsonObject());
                if (row.get("title").getAsString().contains(call.text("query")) || row.get("address").getAsString().contains(call.text("query"))) {
                    rows.add(row);
                }
            }
            return WalletApi.page(rows, call, "list");
        });
        final AppServer.Endpoint share = server.endpoint("base/share.app");
        server.route("base/share.app", call -> call.text("type").equals("13")
                && find(api.exhibitions(), call.text("id")) != null ? api.share(call) : share.answer(call));
        final AppServer.Endpoint replying = server.endpoint("index/replying.app");
        server.route("index/replying.app", call -> call.text("source").equals("1") ? api.replying(call) : replying.answer(call));
    }

    private JsonArray exhibitions() {
        return state.seed.getAsJsonArray("exhibitions");
    }

    private JsonObject exhibition(String id) throws ApiError {
        JsonObject exhibition = find(exhibitions(), id);
        if (exhibition == null) throw new ApiError(ProfileApi.NOT_FOUND, "展览不存在");
        return exhibition;
    }

    /** The exhibition that holds the comment. */
    private JsonObject exhibitionOf(String commentId) throws ApiError {
        for (JsonElement exhibition : exhibitions()) {
            if (find(exhibition.getAsJsonObject().getAsJsonArray("comments"), commentId) != null) {
                return exhibition.getAsJsonObject();
            }
        }
        throw new ApiError(ProfileApi.NOT_FOUND, "评论不存在");
    }

    /** Puts the signed-in user in the exhibition's list (type "1") or takes them out (any other type). */
    private Object toggle(JsonObject exhibition, String list, Call call, String type) throws ApiError {
        JsonElement id = ProfileApi.user(state, call).get("customerId");
        exhibition.getAsJsonArray(list).remove(id);
        if (type.equals("1")) exhibition.getAsJsonArray(list).add(id);
        return new JsonObject();
    }

    private Object info(Call call) throws ApiError {
        JsonObject exhibition = exhibition(call.text("id"));
        JsonObject shown = row(call, exhibition);
        for (String field : new String[]{"openTime", "price", "addressInfo", "lat", "lng", "intro"}) {
            shown.add(field, exhibition.get(field));
        }
        JsonPrimitive viewer = new JsonPrimitive(call.text("customerId"));
        shown.addProperty("introUrl", ContentApi.address(call, exhibition.get("introPage").getAsString()));
        shown.addProperty("imgNum", exhibition.get("photos").getAsString());
        shown.addProperty("likeNum", exhibition.getAsJsonArray("likes").size());
        shown.addProperty("isLike", exhibition.getAsJsonArray("likes").contains(viewer) ? 1 : 0);
        shown.addProperty("isPlan", exhibition.getAsJsonArray("plans").contains(viewer) ? "1" : "0");
        JsonArray tags = new JsonArray();
        for (JsonElement tag : exhibition.getAsJsonArray("tags")) {
            JsonObject named = new JsonObject();
            named.add("tagName", tag);
            tags.add(named);
        }
        shown.add("tags", tags);
        shown.add("exhibitors", people(call, exhibition.getAsJsonArray("arts")));
        shown.add("customer", person(call, exhibition.get("organiser").getAsString()));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : newestFirst(exhibition.getAsJsonArray("comments"))) {
            if (comments.size() < PAGE_COMMENTS) comments.add(comment(call, comment, 0));
        }
        shown.add("comments", comments);
        List<JsonElement> works = new ArrayList<>();
        exhibition.getAsJsonArray("works").forEach(works::add);
        JsonObject data = WalletApi.page(works, call, "works");
        shown.add("works", data.remove("works"));
        data.add("oExhibition", shown);
        return data;
    }

    /** An exhibition as a list shows it. */
    static JsonObject row(Call call, JsonObject exhibition) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "time", "address", "isOpen"}) {
            row.add(field, exhibition.get(field));
        }
        row.addProperty("coverImg", ContentApi.address(call, exhibition.get("cover").getAsString()));
        return row;
    }

    private JsonArray people(Call call, JsonArray ids) throws ApiError {
        JsonArray people = new JsonArray();
        for (JsonElement id : ids) {
            people.add(person(call, id.getAsString()));
        }
        return people;
    }

    /** A user as the lists show one, also under the names the exhibition's person lists read, with chat id and cover. */
    private JsonObject person(Call call, String customerId) throws ApiError {
        JsonObject person = people.person(call, customerId, call.text("customerId"));
        JsonObject user = ProfileApi.user(state, customerId);
        person.add("customerName", person.get("userName"));
        person.add("customerImg", person.get("userImg"));
        person.addProperty("coverimg", ContentApi.address(call, user.get("coverImg").getAsString()));
        person.add("chatuuid", user.get("chatName"));
        return person;
    }

    /** A comment with its writer and its first replies. */
    private JsonObject comment(Call call, JsonObject comment, int replies) throws ApiError {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"id", "content", "commentTime"}) {
            shown.add(field, comment.get(field));
        }
        shown.add("customer", person(call, comment.get("customerId").getAsString()));
        JsonArray all = comment.getAsJsonArray("replies");
        shown.addProperty("replyNum", all.size());
        JsonArray first = new JsonArray();
        for (int i = 0; i < all.size() && i < replies; i++) {
            JsonObject reply = all.get(i).getAsJsonObject().deepCopy();
            reply.add("fromCustomer", person(call, reply.remove("fromUserId").getAsString()));
            reply.add("toCustomer", person(call, reply.remove("toUserId").getAsString()));
            first.add(reply);
        }
        shown.add("replies", first);
        return shown;
    }

    /**
     * Stores a comment on an exhibition (type "0", on the exhibition messageId), a reply to a
     * comment (type "1", on replyParentId) or a reply to a reply (type "2").
     */
    private Object replying(Call call) throws ApiError {
        JsonObject from = ProfileApi.user(state, call.text("fromUserId"));
        if (call.text("content").trim().isEmpty()) throw new ApiError(ContentApi.EMPTY, "内容不能为空");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject said = new JsonObject();
        said.addProperty("id", String.valueOf(++lastId));
        said.addProperty("content", call.text("content"));
        if (call.text("type").equals("0")) {
            said.add("customerId", from.get("customerId"));
            said.addProperty("commentTime", time);
            said.add("replies", new JsonArray());
            exhibition(call.text("messageId")).getAsJsonArray("comments").add(said);
            return new JsonObject();
        }
        String parentId = call.text("replyParentId");
        JsonObject comment = find(exhibitionOf(parentId).getAsJsonArray("comments"), parentId);
        said.add("fromUserId", from.get("customerId"));
        said.add("toUserId", ProfileApi.user(state, call.text("toUserId")).get("customerId"));
        said.addProperty("replyTime", time);
        said.addProperty("replyType", call.text("type"));
        comment.getAsJsonArray("replies").add(said);
        return new JsonObject();
    }

    /** An exhibition shared: its title and summary, a link to its introduction when it has one. */
    private Object share(Call call) throws ApiError {
        JsonObject exhibition = exhibition(call.text("id"));
        JsonObject share = new JsonObject();
        share.add("title", exhibition.get("title"));
        share.add("summary", exhibition.get("intro"));
        share.addProperty("url", ContentApi.address(call, exhibition.get("introPage").getAsString()));
        share.addProperty("img", ContentApi.address(call, exhibition.get("cover").getAsString()));
        share.add("thumbImg", share.get("img"));
        return share;
    }

    /** Comments are kept in the order they were written; lists show the newest first. */
    private static List<JsonObject> newestFirst(JsonArray comments) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement comment : comments) {
            list.add(0, comment.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonArray list, String id) {
        return ProfileApi.find(list, "id", id);
    }
}
