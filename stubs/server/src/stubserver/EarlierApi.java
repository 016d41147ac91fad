/*
 * Stand-in for the app's server (see AppServer): the endpoints of the app's earlier pages, on the
 * seed's "earlier" (banners, topics, artists' covers, tags and followers, subjects, articles, custom
 * offers and orders, the latest version) and the shop's brands and goods: the home screen's header
 * and subjects, the version check, artists by type, tag or keywords with following, articles with
 * favourites, custom offers and their orders, followed artists and the art gallery (the goods one
 * wished for, bought and, as a seller, sells).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class EarlierApi {

    static final String NO_SUCH_ITEM = "10401";
    static final String BAD_CUSTOM = "10402";

    private final ServerState state;
    private final JsonObject earlier;

    private EarlierApi(ServerState state) {
        this.state = state;
        this.earlier = state.earlier();
    }

    static void register(AppServer server, ServerState state) {
        final EarlierApi api = new EarlierApi(state);
        server.route("index/init.app", api::init);
        server.route("subject/getSubject.app", call -> WalletApi.page(api.subjects(call), call, "subjectList"));
        server.route("customer/updateVersion.app", api::version);
        server.route("goodsbrand/list.app", api::artists);
        server.route("customer/setAttention.app", api.marking("artists", "brandId", "bandId", "followers", "setStatus"));
        server.route("customer/myAttention.app", api::followed);
        server.route("theme/getArticleList.app", api::articles);
        server.route("theme/setAttention.app", api.marking("articles", "id", "articleId", "favourites", "status"));
        server.route("customer/myCustom.app", api::customs);
        server.route("customer/customMyProduct.app", api::customOrder);
        server.route("customer/myArtGallery.app", api::gallery);
    }

    private JsonObject find(String list, String key, String id) throws ApiError {
        for (JsonElement item : earlier.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject();
        }
        throw new ApiError(NO_SUCH_ITEM, "内容不存在");
    }

    /**
     * Marks the calling user on the item of the list whose key is the call's idField: status "0"
     * puts them in the item's field (followers, favourites), "1" takes them out.
     */
    private AppServer.Endpoint marking(String list, String key, String idField, String field, String statusField) {
        return call -> {
            JsonElement customerId = ProfileApi.user(state, call).get("customerId");
            JsonArray marked = find(list, key, call.text(idField)).getAsJsonArray(field);
            marked.remove(customerId);
            if (call.text(statusField).equals("0")) marked.add(customerId);
            return new JsonObject();
        };
    }

    private static int flag(JsonObject item, String field, String customerId) {
        return item.getAsJsonArray(field).contains(new JsonPrimitive(customerId)) ? 1 : 0;
    }

    private JsonArray shop(String list) {
        return state.seed.getAsJsonObject("shop").getAsJsonArray(list);
    }

    /** The shop's brand with the id. */
    private JsonObject brand(String brandId) throws ApiError {
        for (JsonElement brand : shop("brands")) {
            if (brand.getAsJsonObject().get("brandId").getAsString().equals(brandId)) return brand.getAsJsonObject();
        }
        throw new ApiError(NO_SUCH_ITEM, "艺术家不存在");
    }

    /** The shop's goods of the brand. */
    private List<JsonObject> goodsOf(String brandId) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : shop("goods")) {
            if (item.getAsJsonObject().get("brandId").getAsString().equals(brandId)) goods.add(item.getAsJsonObject());
        }
        return goods;
    }

    /** An artist as the lists show one: the shop's brand with its slogan, cover and followers, for the visitor. */
    private JsonObject artist(Call call, JsonObject stored, String visitorId) throws ApiError {
        JsonObject artist = brand(stored.get("brandId").getAsString()).deepCopy();
        artist.addProperty("brandLogo", ContentApi.address(call, artist.get("brandLogo").getAsString()));
        artist.add("brandSlogan", stored.get("slogan"));
        artist.addProperty("brandCoverImage", ContentApi.address(call, stored.get("cover").getAsString()));
        artist.addProperty("collectionNum", stored.getAsJsonArray("followers").size());
        artist.addProperty("isCollection", flag(stored, "followers", visitorId));
        return artist;
    }

    /** The home screen's header: banners, the top categories, topics, artists with three of their goods, the search hint. */
    private Object init(Call call) throws ApiError {
        JsonObject answer = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement banner : earlier.getAsJsonArray("banners")) {
            banners.add(shown(call, banner.getAsJsonObject(), "image"));
        }
        answer.add("carouselList", banners);
        JsonArray categories = new JsonArray();
        for (JsonElement category : state.seed.getAsJsonObject("category").getAsJsonArray("dataList")) {
            JsonObject shown = new JsonObject();
            shown.add("cateId", category.getAsJsonObject().get("cateId"));
            shown.add("cateName", category.getAsJsonObject().get("cateName"));
            shown.addProperty("cateImage", "");
            categories.add(shown);
        }
        answer.add("categoryList", categories);
        JsonArray topics = new JsonArray();
        for (JsonElement topic : earlier.getAsJsonArray("topics")) {
            topics.add(shown(call, topic.getAsJsonObject(), "image"));
        }
        answer.add("activityList", topics);
        JsonArray masters = new JsonArray();
        for (JsonElement stored : earlier.getAsJsonArray("artists")) {
            JsonObject artist = artist(call, stored.getAsJsonObject(), "");
            JsonObject master = new JsonObject();
            master.add("id", artist.get("brandId"));
            master.add("name", artist.get("brandName"));
            master.add("nickName", artist.get("brandNickname"));
            master.add("image", artist.get("brandLogo"));
            JsonArray goods = new JsonArray();
            for (JsonObject item : goodsOf(artist.get("brandId").getAsString())) {
                if (goods.size() == 3) break;
                JsonObject shown = new JsonObject();
                shown.add("goodsId", item.get("goodsInfoId"));
                shown.addProperty("goodsImg", ContentApi.address(call, item.get("goodsInfoImgId").getAsString()));
                goods.add(shown);
            }
            master.add("goodslist", goods);
            masters.add(master);
        }
        answer.add("masterList", masters);
        answer.add("searchText", earlier.get("searchText"));
        return answer;
    }

    /** A banner, topic or subject with its image and page as addresses. */
    private static JsonObject shown(Call call, JsonObject stored, String image) {
        JsonObject shown = stored.deepCopy();
        shown.addProperty(image, ContentApi.address(call, stored.get(image).getAsString()));
        shown.addProperty("url", ContentApi.address(call, stored.get("url").getAsString()));
        return shown;
    }

    /** The home screen's feed: the subjects with their goods, then each goods of the shop on its own (id 0). */
    private List<JsonObject> subjects(Call call) throws ApiError {
        List<JsonObject> feed = new ArrayList<>();
        for (JsonElement stored : earlier.getAsJsonArray("subjects")) {
            JsonObject subject = shown(call, stored.getAsJsonObject(), "img");
            JsonArray goods = new JsonArray();
            for (JsonElement goodsId : subject.getAsJsonArray("goods")) {
                goods.add(subjectGoods(call, goodsId.getAsString()));
            }
            subject.remove("goods");
            subject.add("subjectGoods", goods);
            feed.add(subject);
        }
        for (JsonElement item : shop("goods")) {
            JsonObject single = new JsonObject();
            single.addProperty("id", 0);
            JsonArray goods = new JsonArray();
            goods.add(subjectGoods(call, item.getAsJsonObject().get("goodsInfoId").getAsString()));
            single.add("subjectGoods", goods);
            feed.add(single);
        }
        return feed;
    }

    private JsonObject subjectGoods(Call call, String goodsInfoId) throws ApiError {
        JsonObject goods = MeApi.goods(state, goodsInfoId);
        if (goods == null) throw new ApiError(NO_SUCH_ITEM, "商品不存在");
        JsonObject shown = new JsonObject();
        shown.add("goodsInfoId", goods.get("goodsInfoId"));
        shown.add("goodsInfoName", goods.get("goodsInfoName"));
        shown.addProperty("goodsInfoImg", ContentApi.address(call, goods.get("goodsInfoImgId").getAsString()));
        shown.add("goodsInfoPreferPrice", goods.get("goodsInfoPreferPrice"));
        shown.add("brandName", brand(goods.get("brandId").getAsString()).get("brandName"));
        return shown;
    }

    /** The latest version's download address for an app of another version; nothing for the latest. */
    private Object version(Call call) {
        JsonObject latest = earlier.getAsJsonObject("version");
        if (latest.get("versionName").getAsString().equals(call.text("versionCode"))) return null;
        JsonObject update = new JsonObject();
        update.addProperty("versionContent", ContentApi.address(call, latest.get("download").getAsString()));
        return update;
    }

    /** The artists of the type (master type id) and tag (0: any), or whose names hold the search, 15 a page with the page's count. */
    private Object artists(Call call) throws ApiError {
        String tag = call.text("tag");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : earlier.getAsJsonArray("artists")) {
            JsonObject stored = item.getAsJsonObject();
            JsonObject artist = artist(call, stored, call.text("customerId"));
            String names = artist.get("brandName").getAsString() + artist.get("brandNickname").getAsString();
            if ((call.text("type").isEmpty() || stored.get("type").getAsString().equals(call.text("type")))
                    && (tag.isEmpty() || tag.equals("0") || stored.getAsJsonArray("tags").contains(new JsonPrimitive(Integer.parseInt(tag))))
                    && names.contains(call.text("search"))) {
                found.add(artist);
            }
        }
        JsonObject page = WalletApi.page(found, call);
        JsonObject answer = new JsonObject();
        answer.add("dataList", page.get("list"));
        answer.addProperty("count", page.getAsJsonArray("list").size());
        return answer;
    }

    /** The artists the user follows, a page of them. */
    private Object followed(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : earlier.getAsJsonArray("artists")) {
            if (flag(item.getAsJsonObject(), "followers", customerId) == 1) found.add(artist(call, item.getAsJsonObject(), customerId));
        }
        return WalletApi.page(found, call, "dataList");
    }

    /** The articles whose titles hold the keyword, newest first, with their authors and favourites for the visitor, a page of them. */
    private Object articles(Call call) throws ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : earlier.getAsJsonArray("articles")) {
            JsonObject stored = item.getAsJsonObject();
            if (!stored.get("articleTitle").getAsString().contains(call.text("keyWord"))) continue;
            JsonObject article = new JsonObject();
            article.add("id", stored.get("id"));
            article.add("articleTitle", stored.get("articleTitle"));
            article.addProperty("articleImg", ContentApi.address(call, stored.get("articleImg").getAsString()));
            article.addProperty("articleUrl", ContentApi.address(call, "page/article.html?id=" + stored.get("id").getAsString()));
            article.addProperty("myAttention", flag(stored, "favourites", call.text("customerId")));
            article.addProperty("attentionNum", stored.getAsJsonArray("favourites").size());
            JsonObject author = state.userById(stored.get("customerId").getAsString());
            JsonObject shownAuthor = new JsonObject();
            shownAuthor.add("authorName", author.get("customerNickName"));
            shownAuthor.addProperty("authorImg", ContentApi.address(call, author.get("customerImg").getAsString()));
            article.add("oAuthor", shownAuthor);
            found.add(0, article);
        }
        return WalletApi.page(found, call, "datalist");
    }

    /** The custom offers, each with its brand, a page of them. */
    private Object customs(Call call) throws ApiError {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonElement item : earlier.getAsJsonArray("customs")) {
            JsonObject product = item.getAsJsonObject().deepCopy();
            JsonObject brand = brand(product.get("brandId").getAsString());
            JsonObject offer = new JsonObject();
            offer.add("brandId", brand.get("brandId"));
            offer.add("brandName", brand.get("brandName"));
            offer.addProperty("brandLogo", ContentApi.address(call, brand.get("brandLogo").getAsString()));
            offer.add("brandSlogan", find("artists", "brandId", brand.get("brandId").getAsString()).get("slogan"));
            JsonArray pictures = new JsonArray();
            for (JsonElement picture : product.getAsJsonArray("img")) {
                pictures.add(ContentApi.address(call, picture.getAsString()));
            }
            product.add("img", pictures);
            product.remove("brandId");
            offer.add("oCustomProduct", product);
            offers.add(offer);
        }
        return WalletApi.page(offers, call, "brandList");
    }

    /** Stores an order of the brand's custom product: 1 to 9999 of it, for a person (name, phone) or a company (name, address, contact, phone). */
    private Object customOrder(Call call) throws ApiError {
        String customerId = ProfileApi.user(state, call).get("customerId").getAsString();
        JsonObject product = find("customs", "productId", call.text("productId"));
        if (!product.get("brandId").getAsString().equals(call.text("brandId"))) throw new ApiError(NO_SUCH_ITEM, "定制品不存在");
        if (!call.text("num").matches("[1-9][0-9]{0,3}")) throw new ApiError(BAD_CUSTOM, "定制数量应在1到9999之间");
        String[] needed = call.text("customerType").equals("1")
                ? new String[]{"companyName", "companyAddress", "contactName", "contactPhone"} : new String[]{"singleName", "singlePhone"};
        for (String field : needed) {
            if (call.text(field).trim().isEmpty()) throw new ApiError(BAD_CUSTOM, "请填写完整的联系信息");
        }
        JsonObject order = call.body.deepCopy();
        order.addProperty("customerId", customerId);
        order.addProperty("createTime", System.currentTimeMillis());
        earlier.getAsJsonArray("customOrders").add(order);
        return new JsonObject();
    }

    /** The user's art as cards: type 1 the goods wished for, 2 those bought, 3 (a seller's) those the shop sells under the user's brand, 0 all of them; a page of them. */
    private Object gallery(Call call) throws ApiError {
        JsonObject user = ProfileApi.user(state, call);
        String customerId = user.get("customerId").getAsString();
        String type = call.text("productType");
        List<JsonObject> goods = new ArrayList<>();
        if (type.matches("[01]")) goods.addAll(MeApi.wished(state, customerId));
        if (type.matches("[02]")) goods.addAll(MeApi.bought(state, customerId));
        if (type.matches("[03]") && user.get("isSeller").getAsString().equals("1")) goods.addAll(goodsOf(user.get("brandId").getAsString()));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject item : goods) {
            cards.add(MeApi.item(call, item));
        }
        return WalletApi.page(cards, call, "goodsList");
    }
}
