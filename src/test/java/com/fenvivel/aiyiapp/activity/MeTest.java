package com.fenvivel.aiyiapp.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** What the tests of the me tab's screens share: a user with a fan. */
abstract class MeTest extends PublishingTest {

    /** A new account of its own, signed in, with a new user of the fan's phone as its one fan. */
    JsonObject signedInWithFan(String phone, String password, String fanPhone) {
        JsonObject fan = server.addUser(fanPhone, password, "");
        JsonObject user = signedIn(phone, password);
        JsonArray attens = new JsonArray();
        attens.add(user.get("customerId"));
        fan.add("attens", attens);
        return user;
    }
}
