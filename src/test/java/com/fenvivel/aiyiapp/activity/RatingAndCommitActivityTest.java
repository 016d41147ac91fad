package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingAndCommitActivityTest {

    /** Started as RatingListActivity starts it: the order line under "goods". */
    private RatingAndCommitActivity open() {
        GetOrderInfoVO.OOrderGoodsListBean line = new GetOrderInfoVO.OOrderGoodsListBean();
        GetOrderInfoVO.OOrderGoodsListBean.OGoodsBean goods = new GetOrderInfoVO.OOrderGoodsListBean.OGoodsBean();
        goods.setGoodsName("青花瓷瓶");
        goods.setGoodsSubTitle("景德镇");
        line.setoGoods(goods);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", line);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingAndCommitActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(RatingAndCommitActivity.class, intent).setup().get();
    }

    private static void submit(RatingAndCommitActivity activity, String review) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(review);
        activity.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
    }

    @Test
    public void reviewOfFiveCharactersIsAccepted() {
        RatingAndCommitActivity activity = open();
        assertEquals("青花瓷瓶", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        submit(activity, "釉色很漂亮");
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shorterReviewShowsItsMessage() {
        RatingAndCommitActivity activity = open();
        submit(activity, "很好看");
        assertEquals("请输入至少5个字的评价", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void testRxJavaScreenOpens() {
        TestRxJavaActivity activity = Robolectric.buildActivity(TestRxJavaActivity.class).setup().get();
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        assertFalse(activity.isFinishing());
    }
}
