/*
 * Stand-in for the app's server (see AppServer): publishing (the artwork categories, new circles,
 * moments, works and videos stored for their author, and the author's own messages of a type).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class PublishApi {

    static final String INCOMPLETE = "10008";
    static final String GROUP_TAKEN = "10009";

    private PublishApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("editor/category.app", call -> state.seed.get("workCategories"));
        server.route("index/insertGroup.app", call -> {
            user(state, call);
            String name = call.text("groupName").trim();
            if (name.isEmpty()) throw new ApiError(INCOMPLETE, "请输入圈子名称");
            for (JsonObject group : state.groups) {
                if (group.get("name").getAsString().equals(name)) throw new ApiError(GROUP_TAKEN, "圈子已存在");
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupId", String.valueOf(state.nextId()));
            group.addProperty("name", name);
            group.addProperty("tag", 0);
            group.addProperty("tagImg", "");
            state.groups.add(group);
            return new JsonObject();
        });
        server.route("message/publishMessage.app", call -> {
            JsonObject message = message(state, call);
            state.messages.add(message);
            JsonObject data = new JsonObject();
            data.add("id", message.get("id"));
            return data;
        });
        server.route("message/myPublish.app", call -> {
            String author = user(state, call).get("customerId").getAsString();
            JsonArray mine = new JsonArray();
            for (int i = state.messages.size() - 1; i >= 0; i--) {
                JsonObject message = state.messages.get(i);
                if (message.get("customerId").getAsString().equals(author)
                        && message.get("messageType").getAsString().equals(call.text("type"))) {
                    mine.add(message);
                }
            }
            return page(mine, call.body.get("pageNo").getAsInt(), call.body.get("pageSize").getAsInt());
        });
    }

    private static JsonObject user(ServerState state, Call call) throws ApiError {
        JsonObject user = state.userById(call.text("customerId"));
        if (user == null) throw new ApiError(AccountApi.NO_SUCH_USER, "用户不存在");
        return user;
    }

    /** The message as sent, checked for what its type needs, with its id, author and time. */
    private static JsonObject message(ServerState state, Call call) throws ApiError {
        JsonObject user = user(state, call);
        String type = call.text("messageType");
        String[] needed;
        switch (type) {
            case "0":
                needed = new String[]{"content", "pics"};
                break;
            case "1":
                needed = new String[]{"worksName", "author", "intro", "coverImg", "pics", "category"};
                break;
            case "5":
                needed = new String[]{"title", "content", "coverImg", "videoUrl"};
                break;
            default:
                throw new ApiError(INCOMPLETE, "不支持的内容类型");
        }
        for (String field : needed) {
            JsonElement value = call.body.get(field);
            if (value == null || value.isJsonNull() || (value.isJsonArray() ? value.getAsJsonArray().size() == 0 : value.getAsString().isEmpty())) {
                throw new ApiError(INCOMPLETE, "发布内容不完整");
            }
        }
        JsonObject message = call.body.deepCopy();
        for (String id : call.text("group").split(",")) {
            if (!id.isEmpty() && find(state.groups, "groupId", id) == null) throw new ApiError(ProfileApi.NOT_FOUND, "圈子不存在");
        }
        if (type.equals("1")) {
            JsonObject category = find(state.seed.getAsJsonArray("workCategories"), "catId", call.text("category"));
            if (category == null) throw new ApiError(ProfileApi.NOT_FOUND, "类别不存在");
            JsonObject cate = new JsonObject();
            cate.add("cateName", category.get("cateName"));
            message.add("cate", cate);
        }
        message.addProperty("id", String.valueOf(state.nextId()));
        message.addProperty("messageType", type);
        message.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        JsonObject customer = new JsonObject();
        customer.add("customerId", user.get("customerId"));
        customer.add("userName", user.get("customerNickName"));
        customer.add("userImg", user.get("customerImg"));
        message.add("customer", customer);
        return message;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** Page pageNo (from 1) of the list, pageSize a page, with the number of pages. */
    private static JsonObject page(JsonArray all, int pageNo, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < Math.min(all.size(), pageNo * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
        JsonObject data = new JsonObject();
        data.add("messages", rows);
        data.add("pageBean", pageBean);
        return data;
    }
}
