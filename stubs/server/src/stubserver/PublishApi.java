/*
 * Stand-in for the app's server (see AppServer): publishing, on the seed's "content" that
 * ContentApi keeps (the artwork categories, new circles, moments, works and videos stored for their
 * author, and the author's own messages of a type).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class PublishApi {

    static final String INCOMPLETE = "10010";
    static final String GROUP_TAKEN = "10011";

    /** What each type of message needs: 0 a moment, 1 a work, 5 a video. */
    private static final String[][] NEEDED = {{"0", "content", "pics"},
            {"1", "worksName", "author", "intro", "coverImg", "pics", "category"},
            {"5", "title", "content", "coverImg", "videoUrl"}};

    private PublishApi() {
    }

    static void register(AppServer server, final ServerState state) {
        final JsonObject content = state.content();
        final ContentApi shown = new ContentApi(state);
        server.route("editor/category.app", call -> state.seed.get("workCategories"));
        server.route("index/insertGroup.app", call -> {
            ProfileApi.user(state, call);
            String name = call.text("groupName").trim();
            if (name.isEmpty()) throw new ApiError(ContentApi.EMPTY, "请输入圈子名称");
            if (ProfileApi.find(content.getAsJsonArray("groups"), "name", name) != null) throw new ApiError(GROUP_TAKEN, "圈子已存在");
            JsonObject group = new JsonObject();
            group.addProperty("groupId", nextId(content.getAsJsonArray("groups"), "groupId"));
            group.addProperty("name", name);
            group.addProperty("desc", "");
            group.addProperty("img", "");
            group.add("members", new JsonArray());
            content.getAsJsonArray("groups").add(group);
            return new JsonObject();
        });
        server.route("message/publishMessage.app", call -> {
            JsonObject message = message(state, content, call);
            content.getAsJsonArray("messages").add(message);
            JsonObject data = new JsonObject();
            data.add("id", message.get("id"));
            return data;
        });
        server.route("message/myPublish.app", call -> {
            String author = ProfileApi.user(state, call).get("customerId").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement stored : content.getAsJsonArray("messages")) {
                JsonObject message = stored.getAsJsonObject();
                if (message.get("customerId").getAsString().equals(author) && message.get("messageType").getAsString().equals(call.text("type"))
                        && (call.text("keywords").isEmpty() || message.has("title") && message.get("title").getAsString().contains(call.text("keywords")))) {
                    mine.add(0, message);
                }
            }
            JsonObject data = WalletApi.page(mine, call, "messages");
            JsonArray rows = new JsonArray();
            for (JsonElement message : data.getAsJsonArray("messages")) {
                rows.add(shown.message(call, message.getAsJsonObject(), author));
            }
            data.add("messages", rows);
            return data;
        });
    }

    /** The message as sent, checked for what its type needs, with its id, circles and time. */
    private static JsonObject message(ServerState state, JsonObject content, Call call) throws ApiError {
        ProfileApi.user(state, call);
        String type = call.text("messageType");
        String[] needed = null;
        for (String[] fields : NEEDED) {
            if (fields[0].equals(type)) needed = fields;
        }
        if (needed == null) throw new ApiError(INCOMPLETE, "不支持的内容类型");
        for (int i = 1; i < needed.length; i++) {
            JsonElement value = call.body.get(needed[i]);
            if (value == null || value.isJsonNull() || (value.isJsonArray() ? value.getAsJsonArray().size() == 0 : value.getAsString().isEmpty())) {
                throw new ApiError(INCOMPLETE, "发布内容不完整");
            }
        }
        JsonObject message = call.body.deepCopy();
        JsonArray groups = new JsonArray();
        for (String id : call.text("group").split(",")) {
            if (id.isEmpty()) continue;
            if (ProfileApi.find(content.getAsJsonArray("groups"), "groupId", id) == null) throw new ApiError(ProfileApi.NOT_FOUND, "圈子不存在");
            groups.add(id);
        }
        message.add("groups", groups);
        if (type.equals("1")) {
            JsonObject category = ProfileApi.find(state.seed.getAsJsonArray("workCategories"), "catId", call.text("category"));
            if (category == null) throw new ApiError(ProfileApi.NOT_FOUND, "类别不存在");
            JsonObject cate = new JsonObject();
            cate.add("cateName", category.get("cateName"));
            message.add("cate", cate);
        }
        message.addProperty("id", nextId(content.getAsJsonArray("messages"), "id"));
        message.addProperty("messageType", type);
        message.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return message;
    }

    /** One more than the largest id of the list. */
    static String nextId(JsonArray list, String key) {
        int last = 0;
        for (JsonElement item : list) {
            last = Math.max(last, item.getAsJsonObject().get(key).getAsInt());
        }
        return String.valueOf(last + 1);
    }
}
