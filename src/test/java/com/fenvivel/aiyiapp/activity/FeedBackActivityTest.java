package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback as the settings screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ScreenTest {

    private final List<JsonObject> feedbacks = server.feedbacks;

    private FeedBackActivity open() {
        return driver.start(new Intent(app, FeedBackActivity.class));
    }

    private static void submit(FeedBackActivity screen) {
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
    }

    @Test
    public void feedbackIsKeptWithItsTypesNumber() {
        driver.signIn("13800000002", "cizhuan66");
        FeedBackActivity screen = open();
        RecyclerView types = screen.findViewById(R.id.rcv_type);
        driver.until("the types", () -> types.getChildCount() == 4);
        types.getChildAt(2).performClick();
        driver.until("the choice", () -> ((CheckBox) types.getChildAt(2).findViewById(R.id.cb_select)).isChecked());
        assertFalse(((CheckBox) types.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        type(screen, R.id.et_content, "瓷瓶的包装可以更结实些");
        submit(screen);
        untilToast("谢谢您的反馈");
        assertTrue(screen.isFinishing());
        JsonObject kept = feedbacks.get(feedbacks.size() - 1);
        assertEquals("1002", kept.get("customerId").getAsString());
        assertEquals("3", kept.get("ideaType").getAsString());
        assertEquals("瓷瓶的包装可以更结实些", kept.get("ideaContent").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedBackActivity screen = open();
        int before = feedbacks.size();
        submit(screen);
        assertEquals("您未输入任何意见", ShadowToast.getTextOfLatestToast());
        driver.step();
        assertFalse(screen.isFinishing());
        assertEquals(before, feedbacks.size());
    }
}
