/*
 * Edits a title and a summary that arrive in the launching Intent's "title" and "summary" extras
 * and sends them back under the same keys. onCreate binds the views before findViews writes the
 * extras into them, because the bound fields are null until then. The right "完成" button hides the
 * keyboard and checks the title first, then the summary. If either is empty it shows a toast and
 * stays open; otherwise it returns both with RESULT_OK and finishes.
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

public class EditMySummaryActivity extends AYBaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_summary)
    EditText etSummary;

    /**
     * The empty defaults are overwritten in onCreate, and getStringExtra yields null for a missing
     * extra; setText(null) then shows an empty field.
     */
    private String title = "";
    private String summary = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_my_summary);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        summary = getIntent().getStringExtra("summary");
        findViews();
    }

    @Override
    protected void onClickLeft(View mLeft) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        finish();
        super.onClickLeft(mLeft);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        CoolPublicMethod.hintKbTwo(EditMySummaryActivity.this);
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            CoolPublicMethod.Toast(EditMySummaryActivity.this, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(etSummary.getText().toString())) {
            CoolPublicMethod.Toast(EditMySummaryActivity.this, "简介内容不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", etTitle.getText().toString());
        intent.putExtra("summary", etSummary.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    private void findViews() {
        setmTopTitle("编辑简介");
        setTvRight("完成");
        setmTvRightVisible(1);
        etTitle.setText(title);
        etSummary.setText(summary);
    }
}
