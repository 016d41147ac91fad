/*
 * Lets the user enter a delivery address, either a new one or an existing one passed in the intent
 * as "addressBean". Tapping the city field asks AYHttpUtil.PlaceUtil for the place list. That list
 * arrives as a PlaceUtilVO event, which stores the province/city/county tree in mDatas and opens a
 * three-level picker. The choice is kept as three indexes and, when editing, is also written into
 * addressBean's ids. Confirm checks that all four fields are filled, then sends either a change
 * request built from addressBean or an add request built from mDatas and the indexes. An
 * AddAddressVO event then closes the screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AddAddressRequest;
import com.fenvivel.aiyiapp.request.ChangeAddressRequest;
import com.fenvivel.aiyiapp.vo.AddAddressVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetAddressListVO;
import com.fenvivel.aiyiapp.vo.PlaceUtilVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.pickview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddAddressActivity extends AYBaseActivity {


    @BindView(R.id.tv_name)
    CoolLastInputEditText tvName;
    @BindView(R.id.tv_phone)
    CoolLastInputEditText tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    private OptionsPickerView pvOptions;
    /**
     * Province tree from the last PlaceUtilVO event; it stays null until the place list has been
     * received.
     */
    private List<PlaceUtilVO.OProvinceListBean> mDatas;
    /**
     * Non-null only in edit mode; the picker updates its region ids in place.
     */
    private GetAddressListVO.DataListBean addressBean;
    /**
     * Picker indexes: the province in mDatas, then a city within that province, then a county
     * within that city; all start at 0.
     */
    private int position1 = 0;
    private int position2 = 0;
    private int position3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Without the extra this is null, which puts the screen in add mode.
        addressBean = (GetAddressListVO.DataListBean) getIntent().getSerializableExtra("addressBean");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("地址管理");
        // Prefills the form in edit mode; tvCity shows the province, city and county names joined
        // with no separator.
        if (addressBean != null) {

            tvName.setText(addressBean.getAddressName());
            tvPhone.setText(addressBean.getAddressMobile());
            tvCity.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getCountyName());
            etAddress.setText(addressBean.getAddressDetail());

        }
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        // Failure events are left to the base class.
        super.onEventMainThread(failVO);
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(PlaceUtilVO data) {
        mDatas = data.getOProvinceList();
        showOptions();
    }

    @Subscribe
    public void onEventMainThread(AddAddressVO data) {
        // Shows a success toast and closes the form.
        CoolPublicMethod.Toast(this, "成功");
        finish();
    }

    private void addAddress() {
        AddAddressRequest request = new AddAddressRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(AddAddressActivity.this, "uid").toString());
        // Walks the tree by index: province at position1, its city at position2, that city's
        // county at position3. The ids are turned into strings by appending "". This needs mDatas
        // to have been loaded by the picker.
        request.setAddressCity(mDatas.get(position1).getCity().get(position2).getCityId() + "");
        request.setAddressProvince(mDatas.get(position1).getProvinceId() + "");
        request.setAddressCounty(mDatas.get(position1).getCity().get(position2).getOCountyList().get(position3).getCountyId() + "");
        request.setAddressName(tvName.getText().toString());
        request.setAddressMobile(tvPhone.getText().toString());
        request.setAddressDetail(etAddress.getText().toString());
        AYHttpUtil.AddAddress(this, request);
    }

    private void changeAddress() {
        ChangeAddressRequest request = new ChangeAddressRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(AddAddressActivity.this, "uid").toString());
        // Edit mode sends addressBean's region ids, which the picker overwrites if the user chose
        // again; otherwise the original ids are resent. isDefault is carried over unchanged.
        request.setAddressId(addressBean.getAddressId() + "");
        request.setAddressCity(addressBean.getAddressCity());
        request.setAddressProvince(addressBean.getAddressProvince());
        request.setAddressCounty(addressBean.getAddressCounty());
        request.setAddressName(tvName.getText().toString());
        request.setAddressMobile(tvPhone.getText().toString());
        request.setAddressDetail(etAddress.getText().toString());
        request.setIsDefault(addressBean.getIsDefault());
        AYHttpUtil.ChangeAddress(this, request);
    }


    @OnClick({R.id.tv_city, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                AYHttpUtil.PlaceUtil(AddAddressActivity.this);
                break;
            case R.id.tv_confirm:
                // The checks run in this order and stop at the first empty field, so only one
                // toast appears.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    CoolPublicMethod.Toast(this, "未输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "未输入收货人手机号码");
                    return;

                }
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    CoolPublicMethod.Toast(this, "未选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    CoolPublicMethod.Toast(this, "未输入收货人详细地址");
                    return;
                }

                // A passed-in address means an update; otherwise a new address is added.
                if (addressBean != null) {
                    changeAddress();
                } else {
                    addAddress();
                }

                break;
            default:
                break;
        }
    }

    private void showOptions() {
        final ArrayList<String> options1Items = new ArrayList<>();
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


        // Builds parallel lists: options2Items.get(i) holds the city names of province i, and
        // options3Items.get(i).get(j) holds the county names of city j in province i. Picker
        // indexes therefore map straight back into mDatas.
        for (int i = 0; i < mDatas.size(); i++) {//遍历省份
            options1Items.add(mDatas.get(i).getProvinceName());

            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();

            for (int j = 0; j < mDatas.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                options2Items_01.add(mDatas.get(i).getCity().get(j).getCityName());

                ArrayList<String> options3Items_01_01 = new ArrayList<>();

                for (int k = 0; k < mDatas.get(i).getCity().get(j).getOCountyList().size(); k++) {
                    options3Items_01_01.add(mDatas.get(i).getCity().get(j).getOCountyList().get(k).getCountyName());
                }

                options3Items_01.add(options3Items_01_01);

            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }

        // 省、市、区三级联动选择
        pvOptions = new OptionsPickerView(AddAddressActivity.this);
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        // The picker opens on the first entries each time, not on the previous choice.
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setTextSize(18);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                position1 = options1;
                position2 = options2;
                position3 = options3;

                // For province "A", city "B" and county "C" the text is "A BC", with a space only
                // after the province.
                String tx = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                tvCity.setText(tx);
                // In edit mode the picked ids are written into addressBean, which changeAddress
                // reads for its request.
                if (addressBean != null) {
                    addressBean.setAddressProvince(mDatas.get(position1).getProvinceId() + "");
                    addressBean.setAddressCity(mDatas.get(position1).getCity().get(position2).getCityId()+"");
                    addressBean.setAddressCounty(mDatas.get(position1).getCity().get(position2).getOCountyList().get(position3).getCountyId()+"");
                }


            }
        });

        pvOptions.show();


    }

}
