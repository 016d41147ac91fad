/*
 * Stand-in for the app's server (see AppServer): its state in memory, seeded from seed.json, a
 * small data file of made-up records.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ServerState {

    private final SecureRandom random = new SecureRandom();
    /** The seed's lists that endpoints answer from as they are (categories, master types, ...). */
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    /** The devices of the tokens handed out, until they expire. */
    private final Map<String, String> devicesByToken = new HashMap<>();
    private final Map<String, String> codesByPhone = new HashMap<>();
    /** The feedback sent, as it came (customerId, ideaType, ideaContent). */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /** The orders of all users, oldest first, as GetOrderInfoVO has them, with their logistics under "express". */
    public final List<JsonObject> orders = new ArrayList<>();
    /** The files of the image host, by path (upload/...). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private int nextCustomerId;
    private int nextOrderId;

    ServerState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
            nextCustomerId = Math.max(nextCustomerId, user.getAsJsonObject().get("customerId").getAsInt());
        }
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
            nextOrderId = Math.max(nextOrderId, order.getAsJsonObject().get("orderId").getAsInt());
        }
        // Each picture the seed names is on the image host: a placeholder of one solid colour,
        // the hue turning by the golden angle from one picture to the next.
        Matcher picture = Pattern.compile("upload/[^\"]*\\.png").matcher(seed.toString());
        for (int i = 0; picture.find(); i++) {
            uploads.put("/" + picture.group(), placeholder(Color.HSBtoRGB(i * 0.382f, 0.5f, 0.85f)));
        }
    }

    /** A small PNG picture of the one colour. */
    private static byte[] placeholder(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException("placeholder unwritable", e);
        }
        return png.toByteArray();
    }

    static ServerState seeded() {
        try (Reader reader = new InputStreamReader(ServerState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new ServerState(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** A new token for the device. */
    synchronized String issueToken(String deviceId) {
        String token = UUID.randomUUID().toString();
        devicesByToken.put(token, deviceId);
        return token;
    }

    synchronized boolean knowsToken(String token) {
        return devicesByToken.containsKey(token);
    }

    /** Ends every session, as the server does when tokens expire. */
    public synchronized void expireTokens() {
        devicesByToken.clear();
    }

    /** Sends a new SMS code to the phone; this stand-in's SMS gateway prints it. */
    synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codesByPhone.put(phone, code);
        System.out.println("[stub server] SMS to " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone, as its owner would read it. */
    public synchronized String codeSentTo(String phone) {
        return codesByPhone.get(phone);
    }

    synchronized boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(codesByPhone.get(phone));
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (user.get("phone").getAsString().equals(phone)) return user;
        }
        return null;
    }

    synchronized JsonObject userById(String customerId) {
        for (JsonObject user : users) {
            if (user.get("customerId").getAsString().equals(customerId)) return user;
        }
        return null;
    }

    synchronized JsonObject userByOpenId(String loginType, String openId) {
        for (JsonObject user : users) {
            JsonObject openIds = user.getAsJsonObject("openIds");
            if (openIds.has(loginType) && openIds.get(loginType).getAsString().equals(openId)) return user;
        }
        return null;
    }

    /** A new account with the profile every new user starts with. */
    public synchronized JsonObject addUser(String phone, String password, String referPhone) {
        JsonObject user = seed.getAsJsonObject("newUserProfile").deepCopy();
        String customerId = String.valueOf(++nextCustomerId);
        user.addProperty("customerId", customerId);
        user.addProperty("phone", phone);
        user.addProperty("infoMobile", phone);
        user.addProperty("password", password);
        user.addProperty("referPhone", referPhone);
        user.add("openIds", new JsonObject());
        user.addProperty("customerNickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("chatName", "im" + customerId);
        user.addProperty("chatPwd", UUID.randomUUID().toString().replace("-", ""));
        users.add(user);
        return user;
    }

    /** Adds the order with a new id, its codes and the time it is made. */
    public synchronized JsonObject addOrder(JsonObject order) {
        int orderId = ++nextOrderId;
        order.addProperty("orderId", orderId);
        order.addProperty("orderCode", "AY" + orderId);
        order.addProperty("orderOldCode", "PAY" + orderId);
        order.addProperty("createTime", System.currentTimeMillis());
        orders.add(order);
        return order;
    }

    /** The messages, their comments and replies, the circles and the reports, as ContentApi keeps them. */
    public JsonObject content() {
        return seed.getAsJsonObject("content");
    }

    /** The earlier pages' banners, topics, artists, subjects, articles and custom offers and orders, as EarlierApi keeps them. */
    public JsonObject earlier() {
        return seed.getAsJsonObject("earlier");
    }

    /** The adverts shown at start; the first is the one shown. */
    public JsonArray adverts() {
        return seed.getAsJsonArray("adverts");
    }
}
