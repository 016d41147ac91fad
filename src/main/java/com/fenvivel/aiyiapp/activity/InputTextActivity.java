/*
 * A reusable single-field text editor: it shows the "title" extra as the page title and returns
 * the typed text as the "content" extra with RESULT_OK. Empty text is rejected with a toast, and
 * when the title is exactly "编辑邮箱" the text must also pass the email check.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;

/**
 * @description 输入文字
 */
public class InputTextActivity extends AYBaseActivity {


    @BindView(R.id.et_input)
    EditText etInput;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_input_text);
        ButterKnife.bind(this);
        // getStringExtra returns null when the caller passes no title, which replaces the ""
        // default.
        title = getIntent().getStringExtra("title");
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            CoolPublicMethod.Toast(this, "未输入任何内容");
            return;
        }
        // Only the email-editing title adds a format check; any other title accepts any non-empty
        // text. The literal-first equals also handles a null title.
        if ("编辑邮箱".equals(title) && !CoolRegexUtil.isEmail(etInput.getText().toString())) {
            CoolPublicMethod.Toast(this, "邮箱格式不正确，请检查");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the result back under the "content" key.
        intent.putExtra("content", etInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }


    private void findViews() {
        setmTopTitle(title);
        setmTvRightVisible(1);
        setTvRight("确定");
    }
}
