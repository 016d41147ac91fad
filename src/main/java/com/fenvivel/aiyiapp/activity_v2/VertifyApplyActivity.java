/*
 * Shows a certification application screen. It reads the "tag" extra and fills the title, the form
 * labels and the required-documents text for tag "1", "2" or "3"; any other tag leaves the three
 * text views as the layout defines them.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;

public class VertifyApplyActivity extends AYBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    /**
     * Starts empty and is replaced in onCreate by the "tag" intent extra.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_vertify_apply);
        ButterKnife.bind(this);
        tag = getIntent().getStringExtra("tag");
        // findViews runs after binding because it writes into the bound text views.
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // The activity finishes before the base class handles the left click.
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("认证申请");
        // Each case is matched with equalsIgnoreCase on a digit string, so it behaves as a plain
        // equality test.
        if (tag.equalsIgnoreCase("1")) {
            tvTitle.setText("设计书/艺术家/非遗传承人认证+用户名");
            tvContent.setText("用户名\n" +
                    "姓名：\n" +
                    "手机号：\n" +
                    "邮箱：");
            tvFile.setText("上传个人身份证正反面/护照封面+首页、个人简历（获奖信息、参展经历）、上传个人作品（3-5件）、手机号、邮箱（非遗传承人需额外上传相关证书）");
        } else if (tag.equalsIgnoreCase("2")) {
            tvTitle.setText("策展认证+用户名");
            tvContent.setText("用户名\n" +
                    "姓名：\n" +
                    "手机号：\n" +
                    "邮箱：");
            tvFile.setText("个人履历（需包含参与策划的展览）、身份证正反面/护照封面+首页");

        } else if (tag.equalsIgnoreCase("3")) {
            tvTitle.setText("机构认证+用户名");
            tvContent.setText("用户名：\n" +
                    "机构名称：\n" +
                    "账号运营人员真实姓名：\n" +
                    "账号运营人员手机号：\n" +
                    "邮箱：");
            tvFile.setText("营业执照、场馆照片（3-5张）");

        }
    }
}
