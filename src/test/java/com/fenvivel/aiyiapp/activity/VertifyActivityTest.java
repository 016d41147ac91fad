package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pickFromAlbum;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.regex.Pattern;

/** Real-name verification as AccountSafeActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class VertifyActivityTest extends ScreenTest {

    private VertifyActivity open() {
        VertifyActivity screen = driver.start(new Intent(app, VertifyActivity.class));
        driver.until("the profile", () -> !screen.etPhone.getText().toString().isEmpty());
        return screen;
    }

    private void requestCode(VertifyActivity screen, String phone) {
        tap(driver, R.id.tv_code);
        untilToast("验证码发送成功");
        type(screen, R.id.et_code, server.codeSentTo(phone));
    }

    @Test
    public void unverifiedUserSubmitsAndIsThenInReview() throws IOException {
        PublishingTest.photosOnDevice(0);
        JsonObject user = signedIn("13600000041", "shiming41");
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
        String front = user.get("infoCardImg1").getAsString();
        String back = user.get("infoCardImg2").getAsString();
        String path = Pattern.quote(AYConsts.UPImageUrl + "/certification/certification_") + "\\d+_" + user.get("customerId").getAsString();
        assertTrue(front, front.matches(path + "_right\\.jpg"));
        assertTrue(back, back.matches(path + "_reverse\\.jpg"));
        driver.until("the photos on the image host", () -> served(front) != null && served(back) != null);

        driver.start(new Intent(app, AccountSafeActivity.class));
        driver.until("审核中", () -> "审核中".equals(text(R.id.tv_name)));
        VertifyActivity again = driver.start(new Intent(app, VertifyActivity.class));
        driver.until("the form to lock", () -> !again.etName.isEnabled());
        assertEquals("林小墨", again.etName.getText().toString());
        assertEquals(View.GONE, again.tvSubmit.getVisibility());
        assertEquals(View.GONE, again.linearCode.getVisibility());
    }

    @Test
    public void theBackPickedAfterThePermissionsScreenIsSentAsTheBack() throws IOException {
        PublishingTest.photosOnDevice(0);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        JsonObject user = signedIn("13600000043", "shiming43");
        VertifyActivity screen = open();
        type(screen, R.id.et_name, "韩小砚");
        type(screen, R.id.et_vertify, "320102199003071239");
        requestCode(screen, "13600000043");

        // the back first, through the permissions screen
        tap(driver, R.id.img_reverse);
        driver.grantPermissions();
        driver.untilOnTop(VertifyActivity.class);
        pickFromAlbum(driver, app);
        driver.untilOnTop(VertifyActivity.class);
        // the front: the album is left without a pick, then a picture is picked
        tap(driver, R.id.img_right);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        driver.untilOnTop(PhotoPickerActivity.class).onBackPressed();
        driver.untilOnTop(VertifyActivity.class);
        tap(driver, R.id.img_right);
        pickFromAlbum(driver, app);
        driver.untilOnTop(VertifyActivity.class);

        tap(driver, R.id.tv_submit);
        untilToast("提交成功，请等待平台审核");
        String path = Pattern.quote(AYConsts.UPImageUrl + "/certification/certification_") + "\\d+_" + user.get("customerId").getAsString();
        String front = user.get("infoCardImg1").getAsString();
        String back = user.get("infoCardImg2").getAsString();
        assertTrue(front, front.matches(path + "_right\\.jpg"));
        assertTrue(back, back.matches(path + "_reverse\\.jpg"));
        driver.until("the photos on the image host", () -> served(front) != null && served(back) != null);
    }

    @Test
    public void refusedUserResubmitsWithTheCardPhotosOnFile() {
        JsonObject user = signedIn("13600000042", "shiming42");
        String front = AYConsts.UPImageUrl + "/certification/certification_1_1_right.jpg";
        String back = AYConsts.UPImageUrl + "/certification/certification_1_1_reverse.jpg";
        user.addProperty("isProof", "3");
        user.addProperty("infoRealName", "周小瓷");
        user.addProperty("infoCardId", "11010519491231002X");
        user.addProperty("infoCardImg1", front);
        user.addProperty("infoCardImg2", back);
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
