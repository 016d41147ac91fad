/*
 * Edits a list of tag strings shown as tappable chips in a flow layout and returns it to the
 * caller. The list comes from the "tag" extra. The add button, the chip tap listener and the
 * adapter all work on mDatas_tag: adding appends the input, and tapping a chip removes that entry.
 * "完成" returns the list under "content" with RESULT_OK, but only when it holds at least one tag. A
 * text watcher enables the add button only while the input is non-empty and shows the typed length
 * out of 16.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class EditMyTagActivity extends AYBaseActivity {
    @BindView(R.id.et_tag)
    EditText etTag;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_added)
    TextView tvAdded;
    @BindView(R.id.fl_tag)
    CoolTagFlowLayout flTag;
    private TagAdapter adapter;

    /**
     * Null when the launching Intent has no "tag" extra; onViewClicked creates the list on the
     * first add.
     */
    private ArrayList<String> mDatas_tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_my_tag);
        ButterKnife.bind(this);
        mDatas_tag = getIntent().getStringArrayListExtra("tag");
        findViews();
    }

    @Override
    protected void onClickLeft(View mLeft) {
        // Finishing without setResult hands RESULT_CANCELED and no list to the caller.
        finish();
    }

    @Override
    protected void onRightClick(View v) {
        CoolPublicMethod.hintKbTwo(EditMyTagActivity.this);
        super.onRightClick(v);
        // A null or empty list is rejected with a toast, and the screen stays open.
        if (mDatas_tag != null && mDatas_tag.size() > 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("content", mDatas_tag);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CoolPublicMethod.Toast(EditMyTagActivity.this, "请至少输入一个标签");
        }


    }


    private void findViews() {
        setmTopTitle("兴趣擅长");
        setTvRight("完成");
        setmTvRightVisible(1);
        adapter = new TagAdapter<String>(mDatas_tag) {
            @Override
            public View getView(CoolFlowLayout parent, int position, String o) {
                // Inflating with attachToRoot false returns the TextView itself, which is set up
                // and handed back for the flow layout to place.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_tag,
                        flTag, false);
                tv.setText(o);
                return tv;
            }
        };
        flTag.setAdapter(adapter);
        // Tapping a tag removes it
        flTag.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                // The position indexes mDatas_tag directly, e.g. tags [a, b, c] with position 1
                // tapped removes "b" and the label becomes "已添加（2/5）".
                mDatas_tag.remove(position);
                adapter.notifyDataChanged();
                tvAdded.setText("已添加（" + mDatas_tag.size() + "/5）");
                return true;
            }
        });
        etTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Disabling on empty input keeps the add button off until there is text;
                // onViewClicked still checks for empty text itself.
                if (TextUtils.isEmpty(s.toString())) {
                    tvAdd.setEnabled(false);
                } else {
                    tvAdd.setEnabled(true);
                }
                // Typing "hello" shows "5/16"; only the counter is updated here, and the length is
                // not limited.
                tvLength.setText(s.toString().length() + "/16");
            }

            @Override
            public void afterTextChanged(Editable fiz) {

            }
        });
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etTag.getText().toString())) {
            CoolPublicMethod.Toast(this, "输入内容不可为空");
            return;
        }
        if (mDatas_tag == null)
            mDatas_tag = new ArrayList<>();
        // The limit is checked only on adding: with five tags the sixth is refused, so a list
        // passed in with more than five is kept as is.
        if (mDatas_tag.size() == 5) {
            CoolPublicMethod.Toast(this, "最多添加5个标签");
            return;
        }
        mDatas_tag.add(etTag.getText().toString());
        // Passing the list to the adapter matters when it was just created above, since the
        // adapter was built with the null extra.
        adapter.setmTagDatas(mDatas_tag);
        adapter.notifyDataChanged();
        tvAdded.setText("已添加（" + mDatas_tag.size() + "/5）");
        // Clearing the input fires the watcher, which disables the add button and resets the
        // counter to "0/16".
        etTag.setText("");
    }
}
