package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.IMMessageCenterActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.fragement.FragmentMessageNoticeList;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.im.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** The messages: the centre's categories, the chats, the notices and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest extends MeTest {

    private String category(ListView list, int position, int id) {
        return text(list.getChildAt(position), id);
    }

    @Test
    public void theCentreListsCategoriesWithTheirLatestAndOpensThem() {
        signedIn("13500001621", "xiaoxi21");
        driver.start(new Intent(app, ChatActivity.class).putExtra("identify", "im1003").putExtra("type", TIMConversationType.C2C));
        driver.start(new Intent(app, MessageCenterActivity.class));
        ListView list = driver.current().findViewById(R.id.lv_messages);
        driver.until("the categories", () -> list.getChildCount() == 5);
        assertEquals("私信", category(list, 0, R.id.tv_title));
        assertEquals("积分到账", category(list, 1, R.id.tv_summary));
        assertEquals("新人专享券", category(list, 2, R.id.tv_summary));
        assertEquals("端午节发货安排", category(list, 4, R.id.tv_summary));

        list.performItemClick(list.getChildAt(0), 0, 0);
        driver.step();
        ListView chats = driver.untilOnTop(IMMessageCenterActivity.class).findViewById(R.id.lv_messages);
        driver.until("the chats", () -> chats.getChildCount() > 0);
        assertEquals("im1003", text(chats.getChildAt(0), R.id.tv_name));
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        ChatActivity chat = driver.untilOnTop(ChatActivity.class);
        assertEquals("im1003", chat.getIntent().getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getIntent().getSerializableExtra("type"));
        chat.finish();

        driver.untilOnTop(IMMessageCenterActivity.class).finish();
        driver.untilOnTop(MessageCenterActivity.class);
        list.performItemClick(list.getChildAt(1), 1, 1);
        driver.step();
        MessageListActivity messages = driver.untilOnTop(MessageListActivity.class);
        assertEquals("通知", messages.getIntent().getStringExtra("title"));
        assertEquals(0, ((ViewPager) messages.findViewById(R.id.pager)).getCurrentItem());
    }

    private View notice(int position) {
        driver.until("the notices", () -> rows(list(FragmentMessageNoticeList.class, R.id.rcv), R.id.tv_title).size() == 2);
        return rows(list(FragmentMessageNoticeList.class, R.id.rcv), R.id.tv_title).get(position);
    }

    @Test
    public void aNoticeIsMarkedReadAndOpensWhatItsTypeNames() {
        signedIn("13500001622", "xiaoxi22");
        driver.start(new Intent(app, MessageListActivity.class));
        assertEquals(Arrays.asList("积分到账", "平台规则更新"), column(list(FragmentMessageNoticeList.class, R.id.rcv), R.id.tv_title));
        assertEquals(View.VISIBLE, notice(0).findViewById(R.id.img_point).getVisibility());
        notice(0).performClick();
        driver.untilOnTop(MyScoresActivity.class).finish();
        driver.untilOnTop(MessageListActivity.class).finish();
        driver.step();
        driver.start(new Intent(app, MessageListActivity.class));
        assertEquals(View.INVISIBLE, notice(0).findViewById(R.id.img_point).getVisibility());

        notice(1).performClick();
        assertEquals(AYConsts.BaseUrl + "page/rules.html", driver.untilOnTop(CommonWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void leavingTheMessagesWhileTheyLoadLeavesTheAppRunning() {
        signedIn("13500001624", "xiaoxi24");
        leftBeforeItsAnswers(MessageListActivity.class, new Intent(app, MessageListActivity.class));
        driver.start(new Intent(app, MessageListActivity.class));
        driver.until("the notices", () -> rows(list(FragmentMessageNoticeList.class, R.id.rcv), R.id.tv_title).size() == 2);
    }

    @Test
    public void customerServiceOpensTheChatWithTheStoredNameAndPhone() {
        signedIn("13500001623", "xiaoxi23");
        driver.start(new Intent(app, MessageListActivity.class));
        tap(com.njcool.lzccommon.R.id.cool_tv_right);
        MQConversationActivity chat = driver.untilOnTop(MQConversationActivity.class);
        @SuppressWarnings("unchecked")
        Map<String, String> client = (Map<String, String>) chat.getIntent().getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertEquals("用户1623", client.get("name"));
        assertEquals("13500001623", client.get("tel"));
    }
}
