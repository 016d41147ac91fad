/*
 * Edits a company name and a position, sent in and returned under the "title" and "summary"
 * extras. The company name is the "title" value and the position is the "summary" value. The "完成"
 * button hides the keyboard and checks the name before the position. An empty field shows a toast
 * and keeps the screen open; otherwise both are returned with RESULT_OK.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.njcool.lzccommon.utils.CoolPublicMethod;

/**
 * 编辑工作信息
 */

public class EditMyWorkActivity extends AYBaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_career)
    EditText etCareer;

    /**
     * title holds the company name and summary the position; getStringExtra leaves either null
     * when its extra is missing.
     */
    private String title = "";
    private String summary = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_my_work);
        ButterKnife.bind(this);
        title= getIntent().getStringExtra("title");
        summary = getIntent().getStringExtra("summary");
        findViews();
    }

    @Override
    protected void onClickLeft(View mLeft) {
        // Finishing without setResult returns RESULT_CANCELED and no data.
        finish();
        super.onClickLeft(mLeft);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        CoolPublicMethod.hintKbTwo(EditMyWorkActivity.this);
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CoolPublicMethod.Toast(EditMyWorkActivity.this, "公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCareer.getText().toString())) {
            CoolPublicMethod.Toast(EditMyWorkActivity.this, "职位不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", etName.getText().toString());
        intent.putExtra("summary", etCareer.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    private void findViews() {
        setmTopTitle("工作信息");
        setTvRight("完成");
        setmTvRightVisible(1);
        etName.setText(title);
        etCareer.setText(summary);
    }
}
