/*
 * Lets the user edit a school name, major and degree passed in through the intent, then returns
 * them to the caller. onCreate reads the extras, and findViews fills the fields and turns the
 * degree code "0" to "3" into its label. The degree row opens a picker that updates both the label
 * and the code. The right button validates the fields and finishes with RESULT_OK and the edited
 * values.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.vo.TypeBean;

import java.util.ArrayList;

/**
 * 类    名：EditMyEducationActivity<br>
 * 功    能：教育信息
 */
public class EditMyEducationActivity extends AYBaseActivity {


    //---------------------------------全局变量-----------------------------------------------
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_professional)
    EditText etProfessional;
    @BindView(R.id.tv_degree)
    TextView tvDegree;

    /**
     * Values from the launching intent; degree keeps the code, not the label, and is overwritten
     * whenever a degree is picked.
     */
    private String school,pro,degree;

    //---------------------------------重写方法-----------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_my_education);
        ButterKnife.bind(this);

        school = getIntent().getStringExtra("school");
        pro = getIntent().getStringExtra("pro");
        degree = getIntent().getStringExtra("degree");

        findViews();
    }

    //点击返回
    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);

        CoolPublicMethod.hintKbTwo(this);

        // The checks run in order and stop at the first empty field with a single toast; for
        // example, an empty school name reports only that, even if the major is also empty.
        if(TextUtils.isEmpty(etName.getText().toString())){
            CoolPublicMethod.Toast(this,"学校名称不能为空");
            return;
        }

        if(TextUtils.isEmpty(etProfessional.getText().toString())){
            CoolPublicMethod.Toast(this,"专业不能为空");
            return;
        }

        if(TextUtils.isEmpty(tvDegree.getText().toString())){
            CoolPublicMethod.Toast(this,"学历不能为空");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("school",etName.getText().toString());
        intent.putExtra("pro",etProfessional.getText().toString());
        // The result carries both the degree code and its displayed label; if no degree was
        // picked, the code is the one received in the intent.
        intent.putExtra("degree",degree);
        intent.putExtra("degree_name",tvDegree.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @功能描述 : findViews
     */
    //---------------------------------UI绑定-----------------------------------------------
    private void findViews() {

        setmTopTitle("教育信息");
        setTvRight("完成");
        setmTvRightVisible(1);

        etName.setText(school);
        etProfessional.setText(pro);

        // A code outside "0" to "3" leaves tvDegree with its layout text.
        if(!TextUtils.isEmpty(degree)){
            if(degree.equalsIgnoreCase("0")){
                tvDegree.setText("大专");
            }else if(degree.equalsIgnoreCase("1")){
                tvDegree.setText("本科");
            }else if(degree.equalsIgnoreCase("2")){
                tvDegree.setText("硕士");
            }else if(degree.equalsIgnoreCase("3")){
                tvDegree.setText("博士");
            }
        }


    }


    //---------------------------------监听事件-----------------------------------------------
    @OnClick(R.id.lin_degree)
    public void onViewClicked() {
        // Each option's type string matches the codes decoded in findViews, so a picked code shows
        // the same label when the screen is opened again with it.
        final ArrayList<TypeBean> mList = new ArrayList<>();
        mList.add(new TypeBean(0, "大专","0"));
        mList.add(new TypeBean(1, "本科","1"));
        mList.add(new TypeBean(2, "硕士","2"));
        mList.add(new TypeBean(3, "博士","3"));
        PickUtil.alertBottomWheelOption(this, mList, new PickUtil.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // postion indexes mList, so the label and the code always come from the same
                // option.
                tvDegree.setText(mList.get(postion).getName());
                degree = mList.get(postion).getType();
            }
        });
    }
}
