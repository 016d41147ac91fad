/*
 * Stand-in for the app's server (see AppServer): the start-up and account endpoints (token,
 * categories, master types, advert, SMS code, registration, logins, profile).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.AppServer.ApiError;

final class AccountApi {

    static final String WRONG_CODE = "10001";
    static final String PHONE_TAKEN = "10002";
    static final String WRONG_PASSWORD = "10003";
    static final String NO_SUCH_USER = "10004";
    static final String BAD_PHONE = "10005";

    private AccountApi() {
    }

    static void register(AppServer server, final ServerState state) {
        server.route("getToken.app", call -> field("token", state.issueToken(call.header("deviceId"))));
        server.route("base/getAllCategory.app", call -> state.seed.get("category"));
        server.route("base/masterType.app", call -> state.seed.get("masterType"));
        server.route("index/advert.app", call -> {
            JsonArray adverts = state.adverts();
            return adverts.size() == 0 ? null : adverts.get(0);
        });
        server.route("sms/code.app", call -> {
            String phone = call.text("mobile");
            if (!phone.matches("1[3-9]\\d{9}")) throw new ApiError(BAD_PHONE, "手机号码格式不正确");
            state.sendCode(phone);
            return new JsonObject();
        });
        server.route("customer/register.app", call -> {
            String phone = call.text("phone");
            checkCode(state, phone, call.text("codeReg"));
            if (state.userByPhone(phone) != null) throw new ApiError(PHONE_TAKEN, "该手机号已注册");
            JsonObject user = state.addUser(phone, call.text("password"), call.text("referPhone"));
            return field("customerId", user.get("customerId").getAsString());
        });
        server.route("customer/thirdLoginRegister.app", call -> {
            String phone = call.text("phone");
            checkCode(state, phone, call.text("codeReg"));
            JsonObject user = state.userByPhone(phone);
            if (user == null) {
                if (call.text("password").isEmpty()) return field("customerId", "0");
                user = state.addUser(phone, call.text("password"), call.text("referPhone"));
            }
            if (!call.text("openId").isEmpty()) {
                user.getAsJsonObject("openIds").addProperty(call.text("loginType"), call.text("openId"));
            }
            return field("customerId", user.get("customerId").getAsString());
        });
        server.route("customer/login.app", call -> {
            JsonObject user = state.userByPhone(call.text("userName"));
            if (user == null || !user.get("password").getAsString().equals(call.text("password"))) {
                throw new ApiError(WRONG_PASSWORD, "用户名或密码错误");
            }
            return field("customerId", user.get("customerId").getAsString());
        });
        server.route("customer/thirdLogin.app", call -> {
            JsonObject user = state.userByOpenId(call.text("loginType"), call.text("openId"));
            return field("customerId", user == null ? "0" : user.get("customerId").getAsString());
        });
        server.route("mine/getUserInfo.app", call -> {
            JsonObject user = state.userById(call.text("customerId"));
            if (user == null) throw new ApiError(NO_SUCH_USER, "用户不存在");
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            profile.remove("openIds");
            profile.remove("payPassword");
            profile.addProperty("homePageUrl", ContentApi.homePage(call, user));
            // A broker once the application is approved; read through the copy, which leaves the user's records unmade.
            profile.addProperty("promotioner", BrokerApi.approved(BrokerApi.application(state, profile)) ? 1 : 0);
            return profile;
        });
    }

    static void checkCode(ServerState state, String phone, String code) throws ApiError {
        if (!state.checkCode(phone, code)) throw new ApiError(WRONG_CODE, "验证码错误");
    }

    private static JsonObject field(String field, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(field, value);
        return data;
    }
}
