package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.EditMyEducationActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMySummaryActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMyTagActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMyWorkActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The profile screen as MeActivity opens it: what it shows, and each edit reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonnalInfoActivityTest extends ScreenTest {

    /** Opens the screen and lets its first load arrive, with the clock held (it loads again a second later). */
    private PersonnalInfoActivity open() throws InterruptedException {
        PersonnalInfoActivity screen = driver.start(new Intent(app, PersonnalInfoActivity.class));
        for (int i = 0; i < 1000 && text(R.id.tv_nick_name).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotEquals("", text(R.id.tv_nick_name));
        return screen;
    }

    @Test
    public void openingShowsTheServersProfile() throws InterruptedException {
        JsonObject user = signedIn("13600000011", "huihua11");
        JsonObject painter = server.userByPhone(LoginActivityTest.SEEDED_PHONE);
        for (String field : new String[]{"customerNickName", "gender", "slogan", "funs", "descInfo", "vocation",
                "vocationId", "workInfo", "eduInfo", "address"}) {
            user.add(field, painter.get(field).deepCopy());
        }
        open();
        assertEquals("林墨", text(R.id.tv_nick_name));
        assertEquals("男", text(R.id.tv_gender));
        assertEquals("笔墨当随时代", text(R.id.tv_intr));
        assertEquals("山水,书法", text(R.id.tv_tag));
        assertEquals("画山水的人", text(R.id.tv_summary));
        assertEquals("画家", text(R.id.tv_career));
        assertEquals("城南画院-画师", text(R.id.tv_work));
        assertEquals("美术学院-国画系", text(R.id.tv_edu));
        assertEquals("江苏省-南京市-玄武区", text(R.id.tv_district));
    }

    /** Taps the row, fills the editor it opens, and confirms there. */
    private <T extends Activity> void edit(int row, Class<T> editor, Consumer<T> fill) {
        driver.current().findViewById(row).performClick();
        T screen = driver.untilOnTop(editor);
        fill.accept(screen);
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        driver.untilOnTop(PersonnalInfoActivity.class);
    }

    private void untilSaved(JsonObject user, String field, String json) {
        driver.until(field + " saved", () -> json.equals(String.valueOf(user.get(field))));
    }

    /** Taps the row; in the picker it opens, turns each wheel to its position as a swipe does, and confirms. */
    private void pick(int row, int... wheelsAndPositions) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(driver, row);
        driver.until("the picker", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheelsAndPositions.length; i += 2) {
            NumberPicker wheel = picker.findViewById(wheelsAndPositions[i]);
            int old = wheel.getValue();
            wheel.setValue(wheelsAndPositions[i + 1]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
        picker.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
    }

    @Test
    public void eachEditIsSavedAtOnce() throws InterruptedException {
        JsonObject user = signedIn("13600000012", "huihua12");
        PersonnalInfoActivity screen = open();
        // the edits begin after the second load, which stores the phone again
        CoolSPUtil.insertDataToLoacl(app, "phone", "");
        driver.until("the reload", () -> !CoolSPUtil.getDataFromLoacl(app, "phone").isEmpty());

        edit(R.id.linear_nick_name, InputTextActivity.class, s -> type(s, R.id.et_input, "墨痕"));
        untilSaved(user, "customerNickName", "\"墨痕\"");
        edit(R.id.linear_intr, InputTextActivity.class, s -> type(s, R.id.et_input, "以瓷为纸"));
        untilSaved(user, "slogan", "\"以瓷为纸\"");
        edit(R.id.linear_tag, EditMyTagActivity.class, s -> {
            type(s, R.id.et_tag, "青花");
            s.findViewById(R.id.tv_add).performClick();
        });
        untilSaved(user, "funs", "[\"青花\"]");
        assertEquals("青花", text(R.id.tv_tag));
        edit(R.id.linear_summary, EditMySummaryActivity.class, s -> {
            type(s, R.id.et_title, "制瓷的人");
            type(s, R.id.et_summary, "在景德镇拉坯十年");
        });
        untilSaved(user, "descInfo", "{\"descTitle\":\"制瓷的人\",\"desc\":\"在景德镇拉坯十年\"}");
        edit(R.id.linear_work, EditMyWorkActivity.class, s -> {
            type(s, R.id.et_name, "窑厂");
            type(s, R.id.et_career, "拉坯师");
        });
        untilSaved(user, "workInfo", "{\"company\":\"窑厂\",\"post\":\"拉坯师\"}");
        assertEquals("窑厂-拉坯师", text(R.id.tv_work));
        edit(R.id.linear_edu, EditMyEducationActivity.class, s -> {
            type(s, R.id.et_name, "陶瓷学院");
            type(s, R.id.et_professional, "陶艺");
            s.findViewById(R.id.lin_degree).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        });
        untilSaved(user, "eduInfo", "{\"university\":\"陶瓷学院\",\"college\":\"陶艺\",\"diploma\":\"0\"}");

        tap(driver, R.id.linear_gender);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rdbt_woman).performClick();
        untilSaved(user, "gender", "\"2\"");
        assertEquals("女", text(R.id.tv_gender));

        pick(R.id.linear_career, com.njcool.lzccommon.R.id.cool_options1, 1, com.njcool.lzccommon.R.id.cool_options2, 1);
        untilSaved(user, "vocation", "\"研究员\"");
        assertEquals("\"12\"", user.get("vocationId").toString());
        assertEquals("教育-研究员", text(R.id.tv_career));

        pick(R.id.linear_district, com.njcool.lzccommon.R.id.cool_options1, 1, com.njcool.lzccommon.R.id.cool_options3, 1);
        untilSaved(user, "address", "{\"province\":\"36\",\"city\":\"3602\",\"county\":\"360203\","
                + "\"provinceName\":\"江西省\",\"cityName\":\"景德镇市\",\"countyName\":\"珠山区\"}");
        assertEquals("江西省-景德镇市-珠山区", text(R.id.tv_district));
    }

    /** Picks the first picture in the picker that the popup's album item opens. */
    static void pickFromAlbum(AppDriver driver, Application app) {
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        PhotoPickerActivity picker = driver.untilOnTop(PhotoPickerActivity.class);
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 1, 1);
    }

    /** The bytes the image host serves at the address, or null when it has none. */
    static byte[] served(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) return null;
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void headImageIsUploadedAndSaved() throws IOException, InterruptedException {
        PublishingTest.photosOnDevice(0);
        JsonObject user = signedIn("13600000013", "huihua13");
        open().findViewById(R.id.linear_set_head).performClick();
        pickFromAlbum(driver, app);
        driver.until("the head image saved", () -> !user.get("customerImg").getAsString().isEmpty());
        String image = user.get("customerImg").getAsString();
        String uid = user.get("customerId").getAsString();
        assertTrue(image, image.matches(Pattern.quote(AYConsts.UPImageUrl) + "/head/head_\\d+_" + uid + "\\.jpg"));
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(served(image)));
        assertEquals("cut to 1:1 from 80x60", "60x60", uploaded.getWidth() + "x" + uploaded.getHeight());
    }
}
