package com.fenvivel.aiyiapp.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The editors PersonnalInfoActivity opens for its profile rows, started with its extras. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void confirm(Activity activity) {
        activity.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void summaryComesBackUnderTitleAndSummary() {
        EditMySummaryActivity activity = open(EditMySummaryActivity.class,
                new Intent().putExtra("title", "旧标题").putExtra("summary", "旧简介"));
        assertEquals("旧标题", ((EditText) activity.findViewById(R.id.et_title)).getText().toString());
        type(activity, R.id.et_summary, "");
        confirm(activity);
        assertEquals("简介内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_summary, "画了二十年山水");
        confirm(activity);
        Intent data = result(activity);
        assertEquals("旧标题", data.getStringExtra("title"));
        assertEquals("画了二十年山水", data.getStringExtra("summary"));
    }

    @Test
    public void workComesBackAsCompanyAndPosition() {
        EditMyWorkActivity activity = open(EditMyWorkActivity.class, new Intent());
        confirm(activity);
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "画院");
        confirm(activity);
        assertEquals("职位不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_career, "策展人");
        confirm(activity);
        Intent data = result(activity);
        assertEquals("画院", data.getStringExtra("title"));
        assertEquals("策展人", data.getStringExtra("summary"));
    }

    @Test
    public void educationDegreeIsPickedOnTheWheel() {
        EditMyEducationActivity activity = open(EditMyEducationActivity.class,
                new Intent().putExtra("school", "美院").putExtra("pro", "国画").putExtra("degree", "1"));
        TextView degree = activity.findViewById(R.id.tv_degree);
        assertEquals("本科", degree.getText().toString());

        click(activity, R.id.lin_degree);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(com.njcool.lzccommon.R.id.cool_wheel)).setValue(3);
        wheel.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        assertEquals("博士", degree.getText().toString());

        confirm(activity);
        Intent data = result(activity);
        assertEquals("美院", data.getStringExtra("school"));
        assertEquals("国画", data.getStringExtra("pro"));
        assertEquals("3", data.getStringExtra("degree"));
        assertEquals("博士", data.getStringExtra("degree_name"));
    }

    @Test
    public void educationWithoutDegreeShowsItsMessage() {
        EditMyEducationActivity activity = open(EditMyEducationActivity.class, new Intent());
        type(activity, R.id.et_name, "美院");
        type(activity, R.id.et_professional, "国画");
        confirm(activity);
        assertEquals("学历不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void tagsAreAddedUpToFiveAndRemovedByATap() {
        EditMyTagActivity activity = open(EditMyTagActivity.class,
                new Intent().putStringArrayListExtra("tag", new ArrayList<>(Arrays.asList("山水"))));
        TextView add = activity.findViewById(R.id.tv_add);
        assertFalse(add.isEnabled());
        for (String tag : new String[]{"花鸟", "书法", "篆刻", "油画"}) {
            type(activity, R.id.et_tag, tag);
            click(activity, R.id.tv_add);
        }
        assertEquals("已添加（5/5）", ((TextView) activity.findViewById(R.id.tv_added)).getText().toString());
        type(activity, R.id.et_tag, "版画");
        click(activity, R.id.tv_add);
        assertEquals("最多添加5个标签", ShadowToast.getTextOfLatestToast());

        com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout tags = activity.findViewById(R.id.fl_tag);
        assertEquals(5, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("花鸟", ((TextView) tags.getChildAt(0)).getText().toString());

        confirm(activity);
        assertEquals(Arrays.asList("花鸟", "书法", "篆刻", "油画"),
                result(activity).getStringArrayListExtra("content"));
    }

    @Test
    public void noTagsShowsItsMessage() {
        EditMyTagActivity activity = open(EditMyTagActivity.class, new Intent());
        confirm(activity);
        assertEquals("请至少输入一个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void verificationShowsTheRequirementsOfItsTag() {
        VertifyApplyActivity activity = open(VertifyApplyActivity.class, new Intent().putExtra("tag", "3"));
        assertEquals("机构认证+用户名", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("营业执照、场馆照片（3-5张）", ((TextView) activity.findViewById(R.id.tv_file)).getText().toString());
    }
}
