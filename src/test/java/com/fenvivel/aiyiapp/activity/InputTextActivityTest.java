package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputTextActivityTest {

    private InputTextActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputTextActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(InputTextActivity.class, intent).setup().get();
    }

    @Test
    public void typedTextComesBackToTheCaller() {
        InputTextActivity activity = open("编辑昵称");
        ((EditText) activity.findViewById(R.id.et_input)).setText("小明");
        activity.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("小明", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void emptyFieldShowsToastAndReturnsNothing() {
        InputTextActivity activity = open("编辑昵称");
        activity.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        assertEquals("未输入任何内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void emailTitleRefusesAnAddressThatIsNotOne() {
        InputTextActivity activity = open("编辑邮箱");
        ((EditText) activity.findViewById(R.id.et_input)).setText("not-an-address");
        activity.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        assertEquals("邮箱格式不正确，请检查", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
