/*
 * Shows one item from an order for rating. onCreate reads a serialized OOrderGoodsListBean from
 * the "goods" intent extra, and findViews fills in the name, subtitle and image from it. The title
 * bar's right action reads only the text field. At least 5 characters shows a thank-you toast and
 * closes the screen; anything shorter shows a prompt and keeps it open.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.njcool.lzccommon.activity.CoolBaseActivity;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRatingBar;

public class RatingAndCommitActivity extends CoolBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.rtb)
    CoolRatingBar rtb;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.activity_rating)
    LinearLayout activityRating;

    /**
     * Set once in onCreate. findViews dereferences it, so the starting intent must carry a "goods"
     * extra of this type.
     */
    private GetOrderInfoVO.OOrderGoodsListBean goodsListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rating_and_commit);
        ButterKnife.bind(this);
        // Read before findViews, which uses it right away.
        goodsListBean = (GetOrderInfoVO.OOrderGoodsListBean) getIntent().getSerializableExtra("goods");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // length() counts UTF-16 chars, so five Chinese characters pass and four fail. The length
        // test alone would also reject empty text.
        if (TextUtils.isEmpty(etContent.getText().toString()) || etContent.getText().toString().length() < 5)
            CoolPublicMethod.Toast(this, "请输入至少5个字的评价");
        else {
            CoolPublicMethod.Toast(this, "感谢您的评价");
            finish();
        }
    }

    private void findViews() {
        setmTopTitle("评价晒单");
        setTvRight("提交");
        setmTvRightVisible(1);

        tvName.setText(goodsListBean.getoGoods().getGoodsName());
        tvType.setText(goodsListBean.getoGoods().getGoodsSubTitle());
        // The image URL is loaded into imgPic through the Glide helper.
        CoolGlideUtil.urlInto(this, goodsListBean.getoGoods().getGoodsImg(), imgPic);
    }


    @OnClick(R.id.tv_comfirm)
    public void onViewClicked() {
    }
}
