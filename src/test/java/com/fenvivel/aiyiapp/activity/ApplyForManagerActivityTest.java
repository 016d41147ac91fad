package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.pickFromAlbum;
import static com.fenvivel.aiyiapp.activity.PersonnalInfoActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.activity.CoolWebViewActivity;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

/** Applying as a broker: the form MeActivity opens with the profile, the ID card photos, the agreement and submitting. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForManagerActivityTest extends ScreenTest {

    /**
     * Signs in a new user whose profile holds a real name, an email and the ID card photos given,
     * and opens the form as MeActivity does.
     */
    private JsonObject open(String phone, String... cardImages) {
        JsonObject user = server.addUser(phone, "jingji15", "");
        user.addProperty("infoRealName", "江一帆");
        user.addProperty("infoEmail", "jiang@example.com");
        for (int i = 0; i < cardImages.length; i++) {
            user.addProperty("infoCardImg" + (i + 1), cardImages[i]);
        }
        driver.signIn(phone, "jingji15");
        GetUserInfoVO profile = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(app, "user"), GetUserInfoVO.class);
        driver.start(new Intent(app, ApplyForManagerActivity.class).putExtra("user", profile));
        return user;
    }

    /** Picks the album's picture in the photo popup, and waits until the card side shows it, uploaded. */
    private void pick(int side) {
        pickFromAlbum(driver, app);
        driver.untilOnTop(ApplyForManagerActivity.class);
        driver.until("the picture shown", () -> ((ImageView) driver.current().findViewById(side)).getDrawable() != null);
    }

    private static void assertUploaded(String image, String uid, String side) {
        assertTrue(image, image.matches(Pattern.quote(AYConsts.UPImageUrl) + "/certification/certification_\\d+_" + uid + "_" + side + "\\.jpg"));
        assertNotNull(served(image));
    }

    @Test
    public void applicationWithBothCardSidesIsHeldInReview() throws Exception {
        PublishingTest.photosOnDevice(0);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        JsonObject user = open("13715000001");
        assertEquals("江一帆", text(R.id.et_name));
        assertEquals("jiang@example.com", text(R.id.et_email));

        // the back first, through the permissions screen: the picture lands on the side tapped
        tap(driver, R.id.img_reverse);
        driver.grantPermissions();
        driver.untilOnTop(ApplyForManagerActivity.class);
        pick(R.id.img_reverse);
        assertEquals(null, ((ImageView) driver.current().findViewById(R.id.img_right)).getDrawable());
        tap(driver, R.id.img_right);
        pick(R.id.img_right);

        tap(driver, R.id.tv_submit);
        untilToast("需要同意经纪人协议");
        assertFalse("nothing sent", user.has("brokerApplications"));
        driver.current().findViewById(R.id.cb_select).performClick();
        tap(driver, R.id.tv_submit);
        driver.until("the success popup", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tips) != null);
        JsonArray applications = user.getAsJsonArray("brokerApplications");
        assertEquals(1, applications.size());
        JsonObject application = applications.get(0).getAsJsonObject();
        assertEquals(0, application.get("status").getAsInt());
        assertEquals("江一帆", application.get("name").getAsString());
        assertEquals("jiang@example.com", application.get("email").getAsString());
        String uid = user.get("customerId").getAsString();
        assertUploaded(application.get("image1").getAsString(), uid, "right");
        assertUploaded(application.get("image2").getAsString(), uid, "reverse");

        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        driver.until("the form closed", () -> !driver.isOpen(ApplyForManagerActivity.class));
    }

    @Test
    public void theProfilesCardPhotosGoAsTheyAreWithoutANewUpload() {
        String right = AYConsts.UPImageUrl + "/certification/certification_1_7_right.jpg";
        String reverse = AYConsts.UPImageUrl + "/certification/certification_1_7_reverse.jpg";
        JsonObject user = open("13715000003", right, reverse);
        driver.current().findViewById(R.id.cb_select).performClick();
        tap(driver, R.id.tv_submit);
        driver.until("the application", () -> user.has("brokerApplications"));
        JsonObject application = user.getAsJsonArray("brokerApplications").get(0).getAsJsonObject();
        assertEquals(right, application.get("image1").getAsString());
        assertEquals(reverse, application.get("image2").getAsString());
    }

    @Test
    public void leavingTheAlbumWithoutAPickThenSubmittingSendsNoPhotoAddress() throws Exception {
        PublishingTest.photosOnDevice(0);
        JsonObject user = open("13715000004");
        tap(driver, R.id.img_right);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        driver.untilOnTop(PhotoPickerActivity.class).onBackPressed();
        driver.untilOnTop(ApplyForManagerActivity.class);
        assertEquals(null, ((ImageView) driver.current().findViewById(R.id.img_right)).getDrawable());

        driver.current().findViewById(R.id.cb_select).performClick();
        tap(driver, R.id.tv_submit);
        driver.until("the application", () -> user.has("brokerApplications"));
        JsonObject application = user.getAsJsonArray("brokerApplications").get(0).getAsJsonObject();
        assertEquals("", application.get("image1").getAsString());
        assertEquals("", application.get("image2").getAsString());
    }

    @Test
    public void agreementPagesAndTheResultPage() {
        JsonObject user = open("13715000002");
        tap(driver, R.id.tv_policy);
        assertEquals("经纪人协议", driver.untilOnTop(CoolWebViewActivity.class).getIntent().getStringExtra("title"));

        driver.start(new Intent(app, ApplyForManagerOneStepActivity.class));
        tap(driver, R.id.tv_confirm);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse("no request", user.has("brokerApplications"));

        driver.start(new Intent(app, ApplyManagerResultActivity.class));
        tap(driver, R.id.tv_reset);
        driver.untilOnTop(ApplyForManagerActivity.class);
        assertEquals("", text(R.id.et_name));
    }
}
