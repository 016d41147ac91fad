/*
 * Stand-in for the app's server (see AppServer): the exhibition endpoints, on the exhibitions of
 * seed.json (organiser, sponsors, artists, works, photos, likes, plans, comments with replies).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    private int lastId;

    private ExhibitApi(ServerState state) {
        this.state = state;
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
        server.route("exhibit/like.app", call -> {
            api.toggle(api.exhibition(call).getAsJsonArray("likes"), api.user(call.text("customerId")), call.text("type"));
            return new JsonObject();
        });
        server.route("exhibit/addPlan.app", call -> {
            api.toggle(api.exhibition(call).getAsJsonArray("plans"), api.user(call.text("customerId")), "1");
            return new JsonObject();
        });
        server.route("exhibit/imgs.app", call -> {
            JsonArray imgs = new JsonArray();
            JsonObject exhibition = api.exhibition(call);
            for (int i = 1; i <= exhibition.get("photos").getAsInt(); i++) {
                imgs.add(api.address(call, "upload/exhibit/" + exhibition.get("id").getAsString() + "-" + i + ".png"));
            }
            return page(call, "imgs", imgs);
        });
        server.route("exhibit/recommended.app", call -> {
            JsonObject shown = api.exhibition(call);
            JsonArray others = new JsonArray();
            for (JsonElement exhibition : api.exhibitions()) {
                if (exhibition != shown) others.add(api.row(call, exhibition.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("exhibitions", others);
            return data;
        });
        server.route("exhibit/sponsor.app", call -> {
            JsonObject exhibition = api.exhibition(call);
            String viewer = call.text("customerId");
            JsonObject data = new JsonObject();
            data.add("sponsors", api.people(exhibition.getAsJsonArray("sponsors"), viewer));
            data.add("arts", api.people(exhibition.getAsJsonArray("arts"), viewer));
            return data;
        });
        server.route("exhibit/comment.app", call -> {
            JsonArray comments = new JsonArray();
            for (JsonObject comment : newestFirst(api.exhibition(call).getAsJsonArray("comments"))) {
                comments.add(api.comment(call, comment, LIST_REPLIES));
            }
            JsonObject data = page(call, "comments", comments);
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
            JsonArray rows = new JsonArray();
            String query = call.text("query");
            for (JsonElement exhibition : api.exhibitions()) {
                JsonObject row = api.row(call, exhibition.getAsJsonObject());
                if (row.get("title").getAsString().contains(query) || row.get("address").getAsString().contains(query)) {
                    rows.add(row);
                }
            }
            return page(call, "list", rows);
        });
    }

    private JsonArray exhibitions() {
        return state.seed.getAsJsonArray("exhibitions");
    }

    /** The exhibition of the call's id. */
    private JsonObject exhibition(Call call) throws ApiError {
        return exhibition(call.text("id"));
    }

    private JsonObject exhibition(String id) throws ApiError {
        JsonObject exhibition = find(exhibitions(), id);
        if (exhibition == null) throw new ApiError(ProfileApi.NOT_FOUND, "展览不存在");
        return exhibition;
    }

    /** The exhibition that holds the comment. */
    JsonObject exhibitionOf(String commentId) throws ApiError {
        for (JsonElement exhibition : exhibitions()) {
            if (find(exhibition.getAsJsonObject().getAsJsonArray("comments"), commentId) != null) {
                return exhibition.getAsJsonObject();
            }
        }
        throw new ApiError(ProfileApi.NOT_FOUND, "评论不存在");
    }

    private JsonObject user(String customerId) throws ApiError {
        JsonObject user = state.userById(customerId);
        if (user == null) throw new ApiError(AccountApi.NO_SUCH_USER, "用户不存在");
        return user;
    }

    /** Adds the user's id to the list (type "1") or takes it out (any other type). */
    private void toggle(JsonArray ids, JsonObject user, String type) {
        ids.remove(user.get("customerId"));
        if (type.equals("1")) ids.add(user.get("customerId"));
    }

    private Object info(Call call) throws ApiError {
        JsonObject exhibition = exhibition(call);
        JsonObject shown = row(call, exhibition);
        for (String field : new String[]{"openTime", "price", "addressInfo", "lat", "lng", "intro"}) {
            shown.add(field, exhibition.get(field));
        }
        String viewer = call.text("customerId");
        shown.addProperty("introUrl", address(call, exhibition.get("introPage").getAsString()));
        shown.addProperty("imgNum", exhibition.get("photos").getAsString());
        shown.addProperty("likeNum", exhibition.getAsJsonArray("likes").size());
        shown.addProperty("isLike", has(exhibition.getAsJsonArray("likes"), viewer) ? 1 : 0);
        shown.addProperty("isPlan", has(exhibition.getAsJsonArray("plans"), viewer) ? "1" : "0");
        JsonArray tags = new JsonArray();
        for (JsonElement tag : exhibition.getAsJsonArray("tags")) {
            JsonObject named = new JsonObject();
            named.add("tagName", tag);
            tags.add(named);
        }
        shown.add("tags", tags);
        shown.add("exhibitors", people(exhibition.getAsJsonArray("arts"), viewer));
        shown.add("customer", person(exhibition.get("organiser").getAsString(), viewer));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : newestFirst(exhibition.getAsJsonArray("comments"))) {
            if (comments.size() < PAGE_COMMENTS) comments.add(comment(call, comment, 0));
        }
        shown.add("comments", comments);
        JsonObject data = page(call, "works", exhibition.getAsJsonArray("works"));
        shown.add("works", data.remove("works"));
        data.add("oExhibition", shown);
        return data;
    }

    /** An exhibition as a list shows it. */
    private JsonObject row(Call call, JsonObject exhibition) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "time", "address", "isOpen"}) {
            row.add(field, exhibition.get(field));
        }
        row.addProperty("coverImg", address(call, exhibition.get("cover").getAsString()));
        return row;
    }

    /** A path of this server as an address, or "" for none. */
    private String address(Call call, String path) {
        return path.isEmpty() ? "" : "http://" + call.header("Host") + "/" + path;
    }

    private JsonArray people(JsonArray ids, String viewer) throws ApiError {
        JsonArray people = new JsonArray();
        for (JsonElement id : ids) {
            people.add(person(id.getAsString(), viewer));
        }
        return people;
    }

    /** A user as the exhibition pages show one, under both the names they read. */
    JsonObject person(String customerId, String viewer) throws ApiError {
        JsonObject user = user(customerId);
        JsonObject person = new JsonObject();
        person.addProperty("customerId", customerId);
        person.add("userName", user.get("customerNickName"));
        person.add("customerName", user.get("customerNickName"));
        person.add("userImg", user.get("customerImg"));
        person.add("customerImg", user.get("customerImg"));
        person.add("coverimg", user.get("coverImg"));
        person.add("chatuuid", user.get("chatName"));
        for (String field : new String[]{"homePageUrl", "slogan", "label"}) {
            person.add(field, user.get(field));
        }
        person.addProperty("isAtten", follows(viewer, customerId) ? 1 : 0);
        return person;
    }

    private boolean follows(String viewer, String customerId) {
        JsonObject user = state.userById(viewer);
        return user != null && user.has("attens") && has(user.getAsJsonArray("attens"), customerId);
    }

    /** A comment with its writer and its first replies. */
    private JsonObject comment(Call call, JsonObject comment, int replies) throws ApiError {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"id", "content", "commentTime"}) {
            shown.add(field, comment.get(field));
        }
        String viewer = call.text("customerId");
        shown.add("customer", person(comment.get("customerId").getAsString(), viewer));
        JsonArray all = comment.getAsJsonArray("replies");
        shown.addProperty("replyNum", all.size());
        JsonArray first = new JsonArray();
        for (int i = 0; i < all.size() && i < replies; i++) {
            JsonObject reply = all.get(i).getAsJsonObject().deepCopy();
            reply.add("fromCustomer", person(reply.remove("fromUserId").getAsString(), viewer));
            reply.add("toCustomer", person(reply.remove("toUserId").getAsString(), viewer));
            first.add(reply);
        }
        shown.add("replies", first);
        return shown;
    }

    /**
     * Stores a comment on an exhibition (type "0", on the exhibition messageId), a reply to a
     * comment (type "1", on replyParentId) or a reply to a reply (type "2"), as index/replying.app
     * does for source "1".
     */
    Object replying(Call call) throws ApiError {
        JsonObject from = user(call.text("fromUserId"));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject said = new JsonObject();
        said.addProperty("id", String.valueOf(++lastId));
        said.addProperty("content", call.text("content"));
        if (call.text("type").equals("0")) {
            said.add("customerId", from.get("customerId"));
            said.addProperty("commentTime", time);
            said.add("replies", new JsonArray());
            JsonObject exhibition = exhibition(call.text("messageId"));
            exhibition.getAsJsonArray("comments").add(said);
            return new JsonObject();
        }
        String parentId = call.text("replyParentId");
        JsonObject comment = find(exhibitionOf(parentId).getAsJsonArray("comments"), parentId);
        said.add("fromUserId", from.get("customerId"));
        said.addProperty("toUserId", user(call.text("toUserId")).get("customerId").getAsString());
        said.addProperty("replyTime", time);
        said.addProperty("replyType", call.text("type"));
        comment.getAsJsonArray("replies").add(said);
        return new JsonObject();
    }

    /** Comments are kept in the order they were written; lists show the newest first. */
    private static List<JsonObject> newestFirst(JsonArray comments) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement comment : comments) {
            list.add(0, comment.getAsJsonObject());
        }
        return list;
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement each : ids) {
            if (each.getAsString().equals(id)) return true;
        }
        return false;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /** The page of the call's pageNo and pageSize under the key, with its pageBean. */
    private static JsonObject page(Call call, String key, JsonArray all) {
        int size = Integer.parseInt(call.text("pageSize"));
        int from = (Integer.parseInt(call.text("pageNo")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            rows.add(all.get(i));
        }
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("rows", all.size());
        pageBean.addProperty("totalPages", (all.size() + size - 1) / size);
        JsonObject data = new JsonObject();
        data.add(key, rows);
        data.add("pageBean", pageBean);
        return data;
    }
}
