/*
 * Stand-in for the app's server (see AppServer): the content endpoints, on the seed's "content"
 * (messages, their comments and replies, circles): messages and their pages, comments and likers,
 * replies, likes, favourites, deleting and reporting, circles with joining and searching, following
 * users, sharing, and the cart's count.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class ContentApi {

    static final String NOT_OWN = "10008";
    static final String EMPTY = "10009";

    private final ServerState state;
    private final JsonObject content;

    ContentApi(ServerState state) {
        this.state = state;
        this.content = state.content();
    }

    static void register(AppServer server, ServerState state) {
        final ContentApi api = new ContentApi(state);
        server.route("message/getMessage.app", call -> api.message(call, api.find("messages", "id", call.text("messageId")),
                call.text("visitorId")));
        server.route("message/getMessagesByGroup.app", api::messagesByGroup);
        server.route("index/comment.app", api::comments);
        server.route("index/reply.app", api::thread);
        server.route("index/replying.app", api::replying);
        server.route("index/LikeMessage.app", call -> api.toggle(api.find("messages", "id", call.text("messageId")), "likes", call));
        server.route("index/LikeReply.app", call -> api.toggle(api.find("replies", "id", call.text("replyId")), "likes", call));
        server.route("index/collectArticle.app", call -> api.toggle(api.find("messages", "id", call.text("messageId")), "collects", call));
        server.route("index/joinGroup.app", call -> api.toggle(api.find("groups", "groupId", call.text("groupId")), "members", call));
        server.route("index/attenCustomer.app", api::follow);
        server.route("index/delReply.app", api::delete);
        server.route("index/reportReply.app", call -> {
            api.content.getAsJsonArray("reports").add(call.body.deepCopy());
            return new JsonObject();
        });
        server.route("index/getGroupInfo.app", api::group);
        server.route("index/searchGroups.app", api::searchGroups);
        server.route("base/share.app", api::share);
        server.route("cart/addCart.app", api::addCart);
        server.route("cart/cartNum.app", call -> {
            int count = 0;
            for (JsonElement line : api.cart(ProfileApi.user(state, call))) {
                count += line.getAsJsonObject().get("goodsNum").getAsInt();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("data", String.valueOf(count));
            return answer;
        });
    }

    private JsonObject find(String list, String key, String id) throws ApiError {
        for (JsonElement item : content.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject();
        }
        throw new ApiError(ProfileApi.NOT_FOUND, "内容不存在");
    }

    private static JsonArray array(JsonObject object, String field) {
        if (!object.has(field)) object.add(field, new JsonArray());
        return object.getAsJsonArray(field);
    }

    private static boolean has(JsonObject object, String field, String customerId) {
        return array(object, field).contains(new JsonPrimitive(customerId));
    }

    private static int flag(JsonObject object, String field, String customerId) {
        return has(object, field, customerId) ? 1 : 0;
    }

    /** Type "1" puts the customer in the item's list (likes, favourites, members), "0" takes them out. */
    private Object toggle(JsonObject item, String field, Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        JsonArray list = array(item, field);
        list.remove(new JsonPrimitive(customerId));
        if (call.text("type").equals("1")) list.add(customerId);
        return new JsonObject();
    }

    private Object follow(Call call) throws ApiError {
        JsonObject user = ProfileApi.user(state, call);
        String followed = ProfileApi.user(state, call.text("attenCustomerId")).get("customerId").getAsString();
        if (followed.equals(user.get("customerId").getAsString())) throw new ApiError(NOT_OWN, "不能关注自己");
        JsonArray attens = array(user, "attens");
        attens.remove(new JsonPrimitive(followed));
        if (call.text("type").equals("1")) attens.add(followed);
        return new JsonObject();
    }

    /** Full addresses for the app: a path of this server becomes an address on the host asked. */
    static String address(Call call, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + call.header("Host") + "/" + path;
    }

    /** The address of the user's home page: the server's page/homepage.html when the user has none of their own. */
    static String homePage(Call call, JsonObject user) {
        String homePage = user.get("homePageUrl").getAsString();
        return address(call, homePage.isEmpty() ? "page/homepage.html" : homePage);
    }

    /** A user as the lists show one, with isAtten for the visitor. */
    JsonObject person(Call call, String customerId, String visitorId) throws ApiError {
        JsonObject user = ProfileApi.user(state, customerId);
        JsonObject person = new JsonObject();
        person.addProperty("customerId", customerId);
        person.addProperty("userName", user.get("customerNickName").getAsString());
        person.addProperty("userImg", address(call, user.get("customerImg").getAsString()));
        person.addProperty("homePageUrl", homePage(call, user));
        person.addProperty("slogan", user.get("slogan").getAsString());
        person.addProperty("label", user.get("label").getAsString());
        JsonObject visitor = state.userById(visitorId);
        person.addProperty("isAtten", visitor == null ? 0 : flag(visitor, "attens", customerId));
        return person;
    }

    private List<JsonObject> replies(String field, String id) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement reply : content.getAsJsonArray("replies")) {
            JsonObject r = reply.getAsJsonObject();
            if (r.has(field) && r.get(field).getAsString().equals(id)) replies.add(r);
        }
        return replies;
    }

    /** The comments of a message: its replies that answer no other reply. */
    private List<JsonObject> comments(String messageId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject reply : replies("messageId", messageId)) {
            if (!reply.has("replyParentId")) comments.add(reply);
        }
        return comments;
    }

    /** The message as the visitor sees it, with its author, counts and first two comments. */
    JsonObject message(Call call, JsonObject stored, String visitorId) throws ApiError {
        JsonObject message = stored.deepCopy();
        for (String internal : new String[]{"likes", "collects", "customerId"}) {
            message.remove(internal);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement groupId : array(stored, "groups")) {
            JsonObject group = new JsonObject();
            group.add("groupId", groupId);
            group.add("name", find("groups", "groupId", groupId.getAsString()).get("name"));
            groups.add(group);
        }
        message.add("groups", groups);
        String id = stored.get("id").getAsString();
        JsonArray pics = new JsonArray();
        for (JsonElement pic : array(stored, "pics")) {
            pics.add(address(call, pic.getAsString()));
        }
        message.add("pics", pics);
        message.addProperty("coverImg", address(call, stored.has("coverImg") ? stored.get("coverImg").getAsString() : ""));
        message.addProperty("messageUrl", address(call, "page/message.html"));
        message.addProperty("likeNum", array(stored, "likes").size());
        message.addProperty("isLike", flag(stored, "likes", visitorId));
        message.addProperty("isCollect", flag(stored, "collects", visitorId));
        List<JsonObject> comments = comments(id);
        message.addProperty("commentNum", comments.size());
        JsonArray preview = new JsonArray();
        for (JsonObject comment : comments.subList(0, Math.min(2, comments.size()))) {
            JsonObject shown = new JsonObject();
            shown.add("customer", person(call, comment.get("customerId").getAsString(), visitorId));
            shown.add("content", comment.get("content"));
            preview.add(shown);
        }
        message.add("comments", preview);
        message.add("customer", person(call, stored.get("customerId").getAsString(), visitorId));
        return message;
    }

    private static int number(Call call, String field, int otherwise) {
        String text = call.text(field);
        return text.isEmpty() ? otherwise : Integer.parseInt(text);
    }

    /** The page pageNo (from 1) of the items, and its pageBean under pageField. */
    private static <T> List<T> page(List<T> items, int pageNo, int pageSize, JsonObject answer, String pageField) {
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        answer.add(pageField, pageBean);
        int from = Math.min(items.size(), (pageNo - 1) * pageSize);
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparing(m -> m.get("publishTime").getAsString());

    /** Sorts the messages the most liked and commented first, then the newest. */
    void hottestFirst(List<JsonObject> messages) {
        messages.sort(Comparator.comparingInt((JsonObject m) -> array(m, "likes").size() + comments(m.get("id").getAsString()).size())
                .thenComparing(NEWEST).reversed());
    }

    /** A circle's messages: type "1" the hottest (most liked and commented) first, else the newest first. */
    private Object messagesByGroup(Call call) throws ApiError {
        String group = find("groups", "groupId", call.text("group")).get("groupId").getAsString();
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : content.getAsJsonArray("messages")) {
            if (has(message.getAsJsonObject(), "groups", group)) messages.add(message.getAsJsonObject());
        }
        if (call.text("type").equals("1")) {
            hottestFirst(messages);
        } else {
            messages.sort(NEWEST.reversed());
        }
        JsonObject answer = new JsonObject();
        JsonArray shown = new JsonArray();
        for (JsonObject message : page(messages, number(call, "pageNo", 1), number(call, "pageSize", 20), answer, "pageBean")) {
            shown.add(message(call, message, call.text("customerId")));
        }
        answer.add("messages", shown);
        return answer;
    }

    /** A comment or reply with its likes for the visitor; replies also name whom they answer. */
    private JsonObject reply(Call call, JsonObject stored, String visitorId) throws ApiError {
        JsonObject reply = new JsonObject();
        reply.add("id", stored.get("id"));
        reply.add("content", stored.get("content"));
        reply.addProperty("likeNum", array(stored, "likes").size());
        reply.addProperty("isLike", flag(stored, "likes", visitorId));
        JsonObject author = person(call, stored.get("customerId").getAsString(), visitorId);
        if (stored.has("replyParentId")) {
            reply.add("replyId", stored.get("replyId"));
            reply.add("replyType", stored.get("replyType"));
            reply.add("replyTime", stored.get("commentTime"));
            reply.add("fromCustomer", author);
            reply.add("toCustomer", person(call, stored.get("toUserId").getAsString(), visitorId));
        } else {
            reply.add("commentTime", stored.get("commentTime"));
            reply.add("messageId", stored.get("messageId"));
            reply.add("customer", author);
        }
        return reply;
    }

    /** A comment with its replies, oldest first: the first two, or (all) every one and its likers. */
    private JsonObject comment(Call call, JsonObject stored, String visitorId, boolean all) throws ApiError {
        JsonObject comment = reply(call, stored, visitorId);
        List<JsonObject> replies = replies("replyParentId", stored.get("id").getAsString());
        comment.addProperty("replyNum", replies.size());
        JsonArray shown = new JsonArray();
        for (JsonObject reply : all ? replies : replies.subList(0, Math.min(2, replies.size()))) {
            shown.add(reply(call, reply, visitorId));
        }
        comment.add("replies", shown);
        if (all) {
            JsonArray likers = new JsonArray();
            for (JsonElement liker : array(stored, "likes")) {
                likers.add(person(call, liker.getAsString(), visitorId));
            }
            comment.add("likeList", likers);
        }
        return comment;
    }

    /** A message's comments, newest first (type "1"; type "2" leaves them out) and its likers, each paged. */
    private Object comments(Call call) throws ApiError {
        JsonObject message = find("messages", "id", call.text("messageId"));
        String visitorId = call.text("customerId");
        JsonObject answer = new JsonObject();
        JsonObject area = new JsonObject();
        List<JsonObject> comments = comments(message.get("id").getAsString());
        area.addProperty("commentsNum", comments.size());
        comments.sort(Comparator.comparing((JsonObject c) -> c.get("commentTime").getAsString())
                .thenComparing(c -> Integer.parseInt(c.get("id").getAsString())).reversed());
        List<JsonObject> commentPage = page(comments, number(call, "commentPageNo", 1), number(call, "commentPageSize", 30),
                answer, "commentPageBean");
        if (!call.text("type").equals("2")) {
            JsonArray shown = new JsonArray();
            for (JsonObject comment : commentPage) {
                shown.add(comment(call, comment, visitorId, false));
            }
            area.add("comments", shown);
        }
        List<JsonElement> likes = new ArrayList<>();
        array(message, "likes").forEach(likes::add);
        area.addProperty("likeNum", likes.size());
        JsonArray likers = new JsonArray();
        for (JsonElement liker : page(likes, number(call, "likePageNo", 1), number(call, "likePageSize", 30), answer, "likePageBean")) {
            likers.add(person(call, liker.getAsString(), visitorId));
        }
        area.add("liker", likers);
        answer.add("commentArea", area);
        return answer;
    }

    private Object thread(Call call) throws ApiError {
        JsonObject comment = find("replies", "id", call.text("replyId"));
        if (comment.has("replyParentId")) throw new ApiError(ProfileApi.NOT_FOUND, "评论不存在");
        return comment(call, comment, call.text("customerId"), true);
    }

    /** Type "0" comments on the message, "1" replies to the comment replyParentId, "2" to its reply replyId. */
    private Object replying(Call call) throws ApiError {
        JsonObject author = ProfileApi.user(state, call.text("fromUserId"));
        if (call.text("content").trim().isEmpty()) throw new ApiError(EMPTY, "内容不能为空");
        String type = call.text("type");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", PublishApi.nextId(content.getAsJsonArray("replies"), "id"));
        reply.addProperty("messageId", find("messages", "id", call.text("messageId")).get("id").getAsString());
        reply.add("customerId", author.get("customerId"));
        reply.addProperty("content", call.text("content"));
        reply.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (!type.equals("0")) {
            JsonObject parent = find("replies", "id", call.text("replyParentId"));
            JsonObject answered = type.equals("2") ? find("replies", "id", call.text("replyId")) : parent;
            reply.add("replyParentId", parent.get("id"));
            reply.add("replyId", answered.get("id"));
            reply.addProperty("replyType", type);
            reply.add("toUserId", answered.get("customerId"));
        }
        content.getAsJsonArray("replies").add(reply);
        return new JsonObject();
    }

    /** Deletes the customer's own comment or reply, with the replies under a comment. */
    private Object delete(Call call) throws ApiError {
        JsonObject reply = find("replies", "id", call.text("replyId"));
        if (!reply.get("customerId").getAsString().equals(call.text("customerId"))) {
            throw new ApiError(NOT_OWN, "只能删除自己的评论");
        }
        JsonArray replies = content.getAsJsonArray("replies");
        for (int i = replies.size() - 1; i >= 0; i--) {
            JsonObject r = replies.get(i).getAsJsonObject();
            if (r == reply || (r.has("replyParentId") && r.get("replyParentId").equals(reply.get("id")))) replies.remove(i);
        }
        return new JsonObject();
    }

    private Object group(Call call) throws ApiError {
        JsonObject stored = find("groups", "groupId", call.text("group"));
        JsonObject group = new JsonObject();
        group.add("name", stored.get("name"));
        group.add("desc", stored.get("desc"));
        group.addProperty("introImg", address(call, stored.get("img").getAsString()));
        group.addProperty("joinNum", array(stored, "members").size());
        group.addProperty("isJoin", flag(stored, "members", call.text("customerId")));
        return group;
    }

    private Object searchGroups(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement group : content.getAsJsonArray("groups")) {
            if (group.getAsJsonObject().get("name").getAsString().contains(call.text("query"))) found.add(group.getAsJsonObject());
        }
        JsonObject answer = new JsonObject();
        JsonArray groups = new JsonArray();
        for (JsonObject stored : page(found, number(call, "pageNo", 1), number(call, "pageSize", 30), answer, "pageBean")) {
            JsonObject group = new JsonObject();
            for (String field : new String[]{"groupId", "name", "desc"}) {
                group.add(field, stored.get(field));
            }
            group.addProperty("img", address(call, stored.get("img").getAsString()));
            group.addProperty("isJoin", flag(stored, "members", call.text("customerId")));
            groups.add(group);
        }
        answer.add("groups", groups);
        return answer;
    }

    /**
     * What is shared of the id of a type: a message (7 work, 8 article, 10 moment, 13 video), a home
     * page (9), a store (3); any other page is shared by its type and id.
     */
    private Object share(Call call) throws ApiError {
        String type = call.text("type");
        String id = call.text("id");
        String title = "爱艺";
        String summary = "来自爱艺的分享";
        String img = "";
        String page = "page/share.html?type=" + type + "&id=" + id;
        if (type.matches("7|8|10|13")) {
            JsonObject message = find("messages", "id", id);
            for (String field : new String[]{"content", "subTitle", "title", "worksName"}) {
                if (message.has(field)) title = message.get(field).getAsString();
            }
            for (String field : new String[]{"subTitle", "content"}) {
                if (message.has(field)) summary = message.get(field).getAsString();
            }
            img = message.has("coverImg") ? message.get("coverImg").getAsString() : "";
            page = "page/message.html?messageId=" + id;
        } else if (type.equals("9") || type.equals("3")) {
            JsonObject user = null;
            for (JsonObject u : state.users) {
                if (u.get(type.equals("9") ? "customerId" : "brandId").getAsString().equals(id)) user = u;
            }
            if (user == null) throw new ApiError(ProfileApi.NOT_FOUND, "内容不存在");
            title = user.get("customerNickName").getAsString() + (type.equals("9") ? "的主页" : "的店铺");
            summary = user.get("slogan").getAsString();
            img = user.get("customerImg").getAsString();
        }
        JsonObject share = new JsonObject();
        share.addProperty("title", title);
        share.addProperty("summary", summary);
        share.addProperty("url", address(call, page));
        share.addProperty("img", address(call, img));
        share.addProperty("thumbImg", address(call, img));
        return share;
    }

    /** The customer's cart lines (goodsInfoId, goodsNum). */
    private JsonArray cart(JsonObject user) {
        return array(user, "cart");
    }

    private Object addCart(Call call) throws ApiError {
        JsonArray cart = cart(ProfileApi.user(state, call));
        String goods = call.text("goodsInfoId");
        int number = number(call, "goodsNum", 1);
        for (JsonElement line : cart) {
            JsonObject l = line.getAsJsonObject();
            if (l.get("goodsInfoId").getAsString().equals(goods)) {
                l.addProperty("goodsNum", l.get("goodsNum").getAsInt() + number);
                return new JsonObject();
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("goodsInfoId", goods);
        line.addProperty("goodsNum", number);
        cart.add(line);
        return new JsonObject();
    }
}
