/*
 * Stand-in for the app's server (see AppServer): the home page's endpoints, on the seed's "home"
 * (its own messages, which join the content's, the hot search terms, the art shows and the users
 * recommended): the recommended feed with the art shows' banner and the exhibitions' strip, the
 * newest messages, the circles most joined, the hot terms, and the works, users and art shows
 * searched by words.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class HomeApi {

    /** Where the art shows' banner and the exhibitions' strip stand in the recommended feed. */
    private static final int BANNER_AT = 2;
    private static final int STRIP_AT = 5;
    /** The message types counted for a user: moments, articles, works. */
    private static final String[] COUNTED_TYPES = {"0", "2", "1"};

    private final ServerState state;
    private final ContentApi content;
    private final JsonObject home;

    private HomeApi(ServerState state) {
        this.state = state;
        this.content = new ContentApi(state);
        this.home = state.seed.getAsJsonObject("home");
        state.content().getAsJsonArray("messages").addAll(home.getAsJsonArray("messages"));
    }

    static void register(AppServer server, ServerState state) {
        final HomeApi api = new HomeApi(state);
        server.route("message/getMessages.app", api::recommended);
        server.route("message/getNewMessages.app", call -> {
            List<JsonObject> messages = api.messages();
            messages.sort(ContentApi.NEWEST.reversed());
            return api.shown(call, messages, "messages");
        });
        server.route("index/groups.app", api::groups);
        server.route("index/hotSearch.app", call -> api.home.getAsJsonArray("hotSearch"));
        server.route("index/searchWorks.app", call -> {
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject message : api.messages()) {
                if (message.get("messageType").getAsString().equals("1") && (api.holds(message, "worksName", call)
                        || api.holds(message, "author", call))) {
                    works.add(message);
                }
            }
            works.sort(ContentApi.NEWEST.reversed());
            return api.shown(call, works, "messages");
        });
        server.route("index/searchUser.app", api::searchUser);
        server.route("index/talent.app", api::talent);
        server.route("index/artShow.app", api::artShows);
    }

    private List<JsonObject> messages() {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : state.content().getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
        return messages;
    }

    /** Whether the item's field holds the words asked for ("" is held by all). */
    private boolean holds(JsonObject item, String field, Call call) {
        return item.has(field) && item.get(field).getAsString().contains(call.text("query"));
    }

    /** The page asked for of the messages (or cards), each as the visitor sees it, under the key. */
    private JsonObject shown(Call call, List<JsonObject> items, String key) throws ApiError {
        JsonObject data = WalletApi.page(items, call, key);
        JsonArray shown = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(key)) {
            JsonObject message = item.getAsJsonObject();
            shown.add(message.has("customerId") ? content.message(call, message, call.text("customerId")) : message);
        }
        data.add(key, shown);
        return data;
    }

    /** The recommended feed: the hottest messages first, with the banner and the strip among them. */
    private Object recommended(Call call) throws ApiError {
        List<JsonObject> feed = messages();
        content.hottestFirst(feed);
        JsonObject banner = card("3");
        banner.add("artShows", artShowList(call, ""));
        feed.add(Math.min(BANNER_AT, feed.size()), banner);
        JsonObject strip = card("4");
        JsonArray exhibitions = new JsonArray();
        for (JsonElement exhibition : state.seed.getAsJsonArray("exhibitions")) {
            exhibitions.add(ExhibitApi.row(call, exhibition.getAsJsonObject()));
        }
        strip.add("exhibitions", exhibitions);
        feed.add(Math.min(STRIP_AT, feed.size()), strip);
        return shown(call, feed, "messages");
    }

    private static JsonObject card(String messageType) {
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + messageType);
        card.addProperty("messageType", messageType);
        return card;
    }

    /** The circles, the most joined first. */
    private Object groups(Call call) {
        List<JsonObject> stored = new ArrayList<>();
        for (JsonElement group : state.content().getAsJsonArray("groups")) {
            stored.add(group.getAsJsonObject());
        }
        stored.sort(Comparator.comparingInt((JsonObject g) -> g.has("members") ? g.getAsJsonArray("members").size() : 0).reversed());
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : stored) {
            JsonObject shown = new JsonObject();
            shown.add("groupId", group.get("groupId"));
            shown.add("name", group.get("name"));
            shown.addProperty("img", ContentApi.address(call, group.get("img").getAsString()));
            groups.add(shown);
        }
        return WalletApi.page(groups, call, "groups");
    }

    /** The art shows whose title or place holds the words. */
    private JsonArray artShowList(Call call, String query) {
        JsonArray shows = new JsonArray();
        for (JsonElement stored : home.getAsJsonArray("artShows")) {
            JsonObject show = stored.getAsJsonObject().deepCopy();
            if (!show.get("title").getAsString().contains(query) && !show.get("address").getAsString().contains(query)) continue;
            show.addProperty("coverImg", ContentApi.address(call, show.remove("cover").getAsString()));
            show.addProperty("showUrl", ContentApi.address(call, show.get("showUrl").getAsString()));
            shows.add(show);
        }
        return shows;
    }

    private Object artShows(Call call) {
        List<JsonElement> shows = new ArrayList<>();
        artShowList(call, call.text("query")).forEach(shows::add);
        return WalletApi.page(shows, call, "artShows");
    }

    /**
     * A user with how many moments, articles and works they published and how many follow them,
     * under the names given, and whether the visitor follows them under the last name.
     */
    private JsonObject counted(Call call, JsonObject user, String[] names) throws ApiError {
        String id = user.get("customerId").getAsString();
        int[] counts = new int[COUNTED_TYPES.length];
        for (JsonObject message : messages()) {
            for (int i = 0; i < COUNTED_TYPES.length; i++) {
                if (message.get("messageType").getAsString().equals(COUNTED_TYPES[i])
                        && message.get("customerId").getAsString().equals(id)) counts[i]++;
            }
        }
        int fans = MeApi.fans(state, id).size();
        JsonObject person = content.person(call, id, call.text("customerId"));
        JsonObject counted = new JsonObject();
        for (int i = 0; i < 3; i++) {
            counted.addProperty(names[i], counts[i]);
        }
        counted.addProperty(names[3], fans);
        counted.add("customerId", person.get("customerId"));
        counted.add("customerImg", person.get("userImg"));
        for (String field : new String[]{"label", "slogan", "homePageUrl"}) {
            counted.add(field, person.get(field));
        }
        counted.add(names[4], person.get("isAtten"));
        return counted;
    }

    private Object searchUser(Call call) throws ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : state.users) {
            if (!holds(user, "customerNickName", call)) continue;
            JsonObject row = counted(call, user, new String[]{"messagesNum", "articleNum", "worksNum", "likeNum", "isLike"});
            row.add("customerName", user.get("customerNickName"));
            found.add(row);
        }
        return WalletApi.page(found, call, "customers");
    }

    /** The users recommended, each as a user with their counts. */
    private Object talent(Call call) throws ApiError {
        List<JsonObject> talents = new ArrayList<>();
        for (JsonElement id : home.getAsJsonArray("talents")) {
            JsonObject stored = state.userById(id.getAsString());
            JsonObject counted = counted(call, stored, new String[]{"messageNum", "articleNum", "worksNum", "fansNum", "isAtten"});
            JsonObject user = new JsonObject();
            for (String field : new String[]{"customerId", "customerImg", "label", "slogan", "homePageUrl", "isAtten"}) {
                user.add(field, counted.remove(field));
            }
            user.add("customerNickName", stored.get("customerNickName"));
            counted.add("user", user);
            talents.add(counted);
        }
        return WalletApi.page(talents, call, "customers");
    }
}
