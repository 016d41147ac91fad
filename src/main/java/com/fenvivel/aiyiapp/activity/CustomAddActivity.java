/*
 * Lets the user order a custom product for the brand passed in the intent. The screen shows that
 * brand and product, a quantity field with minus and plus buttons, and a radio choice between an
 * individual contact form and a company contact form. Confirm checks the fields of the chosen
 * form, and AddCustomer then builds a CustomMyProductRequest and hands it to AYHttpUtil. When a
 * CustomMyProductVO reaches the event-bus subscriber, a full-screen popup appears, and its button
 * closes the activity. onCreate must bind the views and read the customer before findViews,
 * because findViews fills the header from that customer.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.CustomMyProductRequest;
import com.fenvivel.aiyiapp.vo.CustomMyProductVO;
import com.fenvivel.aiyiapp.vo.GetmyCustomVO;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import org.greenrobot.eventbus.Subscribe;

public class CustomAddActivity extends AYBaseActivity {

    @BindView(R.id.img_head)
    CoolCircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rdbt_person)
    RadioButton rdbtPerson;
    @BindView(R.id.rdbt_company)
    RadioButton rdbtCompany;
    @BindView(R.id.rdg_filter)
    RadioGroup rdgFilter;
    @BindView(R.id.tv_person_name)
    EditText tvPersonName;
    @BindView(R.id.tv_person_phone)
    EditText tvPersonPhone;
    @BindView(R.id.linear_person)
    LinearLayout linearPerson;
    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_company_address)
    EditText tvCompanyAddress;
    @BindView(R.id.tv_company_person)
    EditText tvCompanyPerson;
    @BindView(R.id.tv_company_phone)
    EditText tvCompanyPhone;
    @BindView(R.id.linear_company)
    LinearLayout linearCompany;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_custom_add)
    LinearLayout activityCustomAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private PopupWindow pop;
    /**
     * Brand and product shown and ordered on this screen. It is set once from the "customer"
     * intent extra and read by findViews and AddCustomer.
     */
    private GetmyCustomVO.BrandListBean customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_custom_add);
        ButterKnife.bind(this);
        customer = (GetmyCustomVO.BrandListBean) getIntent().getSerializableExtra("customer");
        // Must run after binding and after customer is read, since findViews dereferences both the
        // bound views and customer.
        findViews();
    }

    @OnClick({R.id.tv_confirm, R.id.img_reduce, R.id.img_add, R.id.img_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The company radio button decides which form is checked and sent; in any other
                // state, including neither button checked, the individual branch runs. Fields are
                // checked in order and only the first empty one gets a toast, so AddCustomer runs
                // only when every field of that branch holds text.
                if (rdbtCompany.isChecked()) {
                    if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
                        CoolPublicMethod.Toast(this, "企业名称不能为空");
                    } else if (TextUtils.isEmpty(tvCompanyAddress.getText().toString())) {
                        CoolPublicMethod.Toast(this, "企业地址不能为空");
                    } else if (TextUtils.isEmpty(tvCompanyPerson.getText().toString())) {
                        CoolPublicMethod.Toast(this, "企业联系人不能为空");
                    } else if (TextUtils.isEmpty(tvCompanyPhone.getText().toString())) {
                        CoolPublicMethod.Toast(this, "企业联系人电话不能为空");
                    } else {
                        AddCustomer();
                    }
                } else {
                    if (TextUtils.isEmpty(tvPersonName.getText().toString())) {
                        CoolPublicMethod.Toast(this, "姓名不能为空");
                    } else if (TextUtils.isEmpty(tvPersonPhone.getText().toString())) {
                        CoolPublicMethod.Toast(this, "手机号码不能为空");
                    } else {
                        AddCustomer();
                    }
                }
                break;
            case R.id.img_reduce:
                // Count text that does not parse as an int counts as 0. This button never
                // takes the count below 0: 1 becomes 0, and at 0 nothing happens.
                if (readNum() > 0) {
                    tvNum.setText((readNum() - 1) + "");
                }
                break;
            case R.id.img_add:
                // This button caps the count at 9999: 9998 becomes 9999, and at 9999 or above a
                // toast is shown instead. Unparseable text counts as 0, so the first press on such
                // text gives 1.
                if (readNum() < 9999) {
                    tvNum.setText((readNum() + 1) + "");
                } else {
                    CoolPublicMethod.Toast(this, "最大数量9999");

                }
                break;
        }
    }

    /**
     * Parses the quantity field. Empty or non-numeric text such as "" or "3a" returns 0, so
     * neither button throws on bad input.
     */
    private int readNum() {
        try {
            return Integer.valueOf(tvNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Each call builds and shows a new full-screen popup over the root layout and overwrites pop.
     * The popup's confirm button finishes the activity, so the popup is the last step after a
     * successful order.
     */
    private void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_custom_success, null);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup, not the activity underneath, receives input while it is showing.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityCustomAdd, Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    /**
     * Runs whenever a CustomMyProductVO is posted on the event bus, and this is the only place the
     * success popup is shown. The VO's contents are not read.
     */
    @Subscribe
    public void onEventMainThread(CustomMyProductVO customMyProductVO) {
        initPop();
    }

    private void findViews() {
        setmTopTitle("定制");
        // Selecting a radio button shows one contact form and hides the other. This matches the
        // branch that onViewClicked checks on confirm.
        rdgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rdbt_person:
                        linearPerson.setVisibility(View.VISIBLE);
                        linearCompany.setVisibility(View.GONE);
                        break;
                    case R.id.rdbt_company:
                        linearPerson.setVisibility(View.GONE);
                        linearCompany.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Requires customer to be non-null and its product to have at least one image, since the
        // first entry of the image list is loaded into imgPic.
        CoolGlideUtil.urlInto(this, customer.getBrandLogo(), imgHead);
        CoolGlideUtil.urlInto(this, customer.getoCustomProduct().getImg().get(0), imgPic);
        tvName.setText(customer.getBrandName());
        tvTitle.setText(customer.getoCustomProduct().getName());
        tvPrice.setText("￥" + customer.getoCustomProduct().getPrice());
    }

    private void AddCustomer() {
        CustomMyProductRequest customMyProductRequest = new CustomMyProductRequest();
        // The customer id is whatever is stored locally under "uid", turned into text with
        // toString.
        customMyProductRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        customMyProductRequest.setBrandId("" + customer.getBrandId());
        // The quantity is sent as the raw field text rather than through readNum, so it is exactly
        // what the user typed.
        customMyProductRequest.setNum(tvNum.getText().toString());
        customMyProductRequest.setProductId(customer.getoCustomProduct().getProductId() + "");
        // A company sends customerType "1" with the four company fields, and an individual sends
        // "0" with name and phone. The other group's fields are left unset on the request.
        if (rdbtCompany.isChecked()) {
            customMyProductRequest.setCustomerType("1");
            customMyProductRequest.setCompanyAddress(tvCompanyAddress.getText().toString());
            customMyProductRequest.setCompanyName(tvCompanyName.getText().toString());
            customMyProductRequest.setContactName(tvCompanyPerson.getText().toString());
            customMyProductRequest.setContactPhone(tvCompanyPhone.getText().toString());
        } else {
            customMyProductRequest.setCustomerType("0");
            customMyProductRequest.setSingleName(tvPersonName.getText().toString());
            customMyProductRequest.setSinglePhone(tvPersonPhone.getText().toString());
        }
        // No result is handled here. The screen reacts only when onEventMainThread receives a
        // CustomMyProductVO.
        AYHttpUtil.CustomMyProduct(this, customMyProductRequest);
    }
}
