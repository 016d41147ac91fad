package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pickFromAlbum;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pictureOnDevice;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.regex.Pattern;

import stubserver.ServerState;

/** Real-name verification as AccountSafeActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class VertifyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();
    private final ServerState server = AppDriver.server().state();

    @After
    public void close() {
        driver.close();
    }

    private VertifyActivity open() {
        VertifyActivity screen = driver.start(new Intent(app, VertifyActivity.class));
        driver.until("the profile", () -> !screen.etPhone.getText().toString().isEmpty());
        return screen;
    }

    private void untilToast(String text) {
        driver.until("\"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    private void requestCode(VertifyActivity screen, String phone) {
        tap(driver, R.id.tv_code);
        untilToast("验证码发送成功");
        type(screen, R.id.et_code, server.codeSentTo(phone));
    }

    @Test
    public void unverifiedUserSubmitsAndIsThenInReview() throws IOException {
        pictureOnDevice("card.png");
        JsonObject user = server.addUser("13600000041", "shiming41", "");
        driver.signIn("13600000041", "shiming41");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VertifyActivity screen = open();
        type(screen, R.id.et_name, "林小墨");
        type(screen, R.id.et_vertify, "320102199003071238");
        tap(driver, R.id.tv_submit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_vertify, "320102199003071239");
        requestCode(screen, "13600000041");
        for (int side : new int[]{R.id.img_right, R.id.img_reverse}) {
            tap(driver, side);
            pickFromAlbum(driver, app);
            driver.untilOnTop(VertifyActivity.class);
        }
        tap(driver, R.id.tv_submit);
        untilToast("提交成功，请等待平台审核");
        driver.until("the screen to close", screen::isFinishing);
        assertEquals("1", user.get("isProof").getAsString());
        assertEquals("林小墨", user.get("infoRealName").getAsString());
        assertEquals("320102199003071239", user.get("infoCardId").getAsString());
        String prefix = Pattern.quote(AYConsts.UPImageUrl + "/certification/certification_") + "\\d+_" + user.get("customerId").getAsString();
        String front = user.get("infoCardImg1").getAsString();
        assertTrue(front, front.matches(prefix + "_right\\.jpg"));
        assertTrue(user.get("infoCardImg2").getAsString().matches(prefix + "_reverse\\.jpg"));
        driver.until("the photos on the image host", () -> served(front) != null && served(user.get("infoCardImg2").getAsString()) != null);

        driver.start(new Intent(app, AccountSafeActivity.class));
        driver.until("审核中", () -> "审核中".equals(((TextView) driver.current().findViewById(R.id.tv_name)).getText().toString()));
        VertifyActivity again = driver.start(new Intent(app, VertifyActivity.class));
        driver.until("the form to lock", () -> !again.etName.isEnabled());
        assertEquals("林小墨", again.etName.getText().toString());
        assertEquals(View.GONE, again.tvSubmit.getVisibility());
        assertEquals(View.GONE, again.linearCode.getVisibility());
    }

    @Test
    public void refusedUserResubmitsWithTheCardPhotosOnFile() {
        JsonObject user = server.addUser("13600000042", "shiming42", "");
        String front = AYConsts.UPImageUrl + "/certification/certification_1_" + user.get("customerId").getAsString() + "_right.jpg";
        String back = AYConsts.UPImageUrl + "/certification/certification_1_" + user.get("customerId").getAsString() + "_reverse.jpg";
        user.addProperty("isProof", "3");
        user.addProperty("infoRealName", "周小瓷");
        user.addProperty("infoCardId", "11010519491231002X");
        user.addProperty("infoCardImg1", front);
        user.addProperty("infoCardImg2", back);
        driver.signIn("13600000042", "shiming42");
        VertifyActivity screen = open();
        assertEquals("周小瓷", screen.etName.getText().toString());
        assertTrue(screen.etName.isEnabled());
        requestCode(screen, "13600000042");
        tap(driver, R.id.tv_submit);
        untilToast("提交成功，请等待平台审核");
        assertEquals(front, user.get("infoCardImg1").getAsString());
        assertEquals(back, user.get("infoCardImg2").getAsString());
        assertEquals("1", user.get("isProof").getAsString());
    }
}
