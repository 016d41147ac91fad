/*
 * Stand-in for the app's server (see AppServer): the profile and account-safety endpoints (profile
 * edits, careers, places, login and pay passwords, phone change, real-name verification,
 * feedback).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Call;

final class ProfileApi {

    static final String NOT_FOUND = "10006";
    static final String WRONG_PHONE = "10007";

    /** The profile fields mine/updateMe.app stores as they are sent. */
    private static final String[] PLAIN_FIELDS = {"customerNickName", "customerImg", "gender", "coverImg", "slogan",
            "descInfo", "workInfo", "eduInfo"};

    private ProfileApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("mine/updateMe.app", call -> {
            JsonObject user = user(state, call);
            for (String field : PLAIN_FIELDS) {
                if (call.body.has(field)) user.add(field, call.body.get(field));
            }
            if (call.body.has("funs")) {
                JsonArray funs = new JsonArray();
                for (int i = 1; i <= 5; i++) {
                    JsonElement fun = call.body.getAsJsonObject("funs").get("fun" + i);
                    if (fun != null && !fun.getAsString().isEmpty()) funs.add(fun);
                }
                user.add("funs", funs);
            }
            if (call.body.has("vocation")) {
                String id = call.text("vocation");
                user.addProperty("vocationId", id);
                user.addProperty("vocation", id.isEmpty() ? "" : vocation(state, id).get("vocationName").getAsString());
            }
            if (call.body.has("address")) user.add("address", address(state, call.body.getAsJsonObject("address")));
            return new JsonObject();
        });
        server.route("mine/getVocations.app", call -> state.seed.get("vocations"));
        server.route("utils/placeUtil.app", call -> state.seed.get("places"));
        server.route("customer/alterPassword.app", passwordWithCode(state, "code", "newPassword", "password", "existPwd"));
        server.route("deposit/setPayPassword.app",
                passwordWithCode(state, "mobCode", "payPassword", "payPassword", "existPayPassword"));
        server.route("customer/alterUserPhone.app", call -> {
            JsonObject user = user(state, call);
            String phone = call.text("customerNewPhone");
            if (!user.get("password").getAsString().equals(call.text("customerPassword"))) {
                throw new ApiError(AccountApi.WRONG_PASSWORD, "登录密码错误");
            }
            AccountApi.checkCode(state, phone, call.text("code"));
            if (state.userByPhone(phone) != null) throw new ApiError(AccountApi.PHONE_TAKEN, "该手机号已注册");
            user.addProperty("phone", phone);
            user.addProperty("infoMobile", phone);
            return new JsonObject();
        });
        server.route("customer/alterUserName.app", call -> {
            JsonObject user = user(state, call);
            AccountApi.checkCode(state, call.text("Phone"), call.text("Code"));
            for (String field : new String[]{"infoRealName", "infoCardId", "infoCardImg1", "infoCardImg2"}) {
                user.addProperty(field, call.text(field));
            }
            user.addProperty("isProof", "1");
            return new JsonObject();
        });
        server.route("customer/feedback.app", call -> {
            user(state, call);
            state.feedbacks.add(call.body.deepCopy());
            return new JsonObject();
        });
    }

    static JsonObject user(ServerState state, Call call) throws ApiError {
        return user(state, call.text("customerId"));
    }

    static JsonObject user(ServerState state, String customerId) throws ApiError {
        JsonObject user = state.userById(customerId);
        if (user == null) throw new ApiError(AccountApi.NO_SUCH_USER, "用户不存在");
        return user;
    }

    /** Stores the password sent under passwordField once the code sent to the account's own phone is checked. */
    private static AppServer.Endpoint passwordWithCode(final ServerState state, final String codeField,
                                                       final String passwordField, final String storedAs, final String flag) {
        return call -> {
            JsonObject user = user(state, call);
            checkOwnCode(state, user, call.text("phone"), call.text(codeField));
            user.addProperty(storedAs, call.text(passwordField));
            user.addProperty(flag, "1");
            return new JsonObject();
        };
    }

    /** The code must have been sent to the account's own phone. */
    private static void checkOwnCode(ServerState state, JsonObject user, String phone, String code) throws ApiError {
        if (!user.get("phone").getAsString().equals(phone)) throw new ApiError(WRONG_PHONE, "手机号与账号不符");
        AccountApi.checkCode(state, phone, code);
    }

    private static JsonObject vocation(ServerState state, String id) throws ApiError {
        for (JsonElement menu : state.seed.getAsJsonArray("vocations")) {
            JsonObject vocation = find(menu.getAsJsonObject().getAsJsonArray("vocations"), "id", id);
            if (vocation != null) return vocation;
        }
        throw new ApiError(NOT_FOUND, "行业不存在");
    }

    /** The province, city and county ids with their names, as the profile shows them. */
    static JsonObject address(ServerState state, JsonObject ids) throws ApiError {
        JsonObject province = find(state.seed.getAsJsonObject("places").getAsJsonArray("oProvinceList"),
                "provinceId", ids.get("province").getAsString());
        JsonObject city = province == null ? null : find(province.getAsJsonArray("city"), "cityId", ids.get("city").getAsString());
        JsonObject county = city == null ? null : find(city.getAsJsonArray("oCountyList"), "countyId", ids.get("county").getAsString());
        if (county == null) throw new ApiError(NOT_FOUND, "地区不存在");
        JsonObject address = ids.deepCopy();
        address.add("provinceName", province.get("provinceName"));
        address.add("cityName", city.get("cityName"));
        address.add("countyName", county.get("countyName"));
        return address;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }
}
