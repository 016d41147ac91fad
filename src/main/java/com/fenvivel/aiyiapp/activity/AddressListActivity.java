/*
 * Shows the signed-in customer's saved addresses in a list with edit, delete and set-default
 * actions. When started with a non-empty "type" extra, it also lets the user pick one address to
 * return to the caller. Every change goes out as a request through AYHttpUtil, keyed by the "uid"
 * read from local storage. Replies come back as event objects handled by the onEventMainThread
 * overloads, most of which end by calling getAddressList again. The GetAddressListVO handler
 * replaces mDatas, hands it to the adapter and switches between the list refresh layout and the
 * empty-state refresh layout, while deletePosition carries the row chosen for deletion over to the
 * DelAddressVO handler.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.SetFirstAddressRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.AddAddressVO;
import com.fenvivel.aiyiapp.vo.DelAddressVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetAddressListVO;
import com.fenvivel.aiyiapp.vo.SetFirstAddressVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends AYBaseActivity {
    @BindView(R.id.lv_address)
    RecyclerView lvAddress;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.activity_address_list)
    LinearLayout activityAddressList;

    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetAddressListVO.DataListBean> adapter;
    /**
     * Holds the last non-empty list received; it stays null until the first GetAddressListVO with
     * entries arrives, and every row binding indexes into it.
     */
    private List<GetAddressListVO.DataListBean> mDatas;//数据
    private int selectPosition = 0;//选择的地址位置
    /**
     * Row index captured when a delete button is pressed, read later by the DelAddressVO handler
     * to drop that row locally.
     */
    private int deletePosition = 0;//删除的位置
    /**
     * When non-empty, tapping a row returns that address to the caller instead of doing nothing.
     */
    private String type = "";//选择地址用到的type


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so either means plain browsing mode.
        type = getIntent().getStringExtra("type");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    /**
     * Called from onCreate after ButterKnife.bind, so every bound view is already set when the
     * listeners and adapter are attached here.
     */
    private void findViews() {
        setmTopTitle("地址列表");
        tvNoDataInfo.setText("没有地址，请添加一个吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // The list layout and the empty layout reload the same way, so pulling works whichever of
        // the two is visible.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAddressList();
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAddressList();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        lvAddress.setLayoutManager(linearLayoutManager);
        // The adapter is created while mDatas is still null; rows only appear once the
        // GetAddressListVO handler passes a list in through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetAddressListVO.DataListBean>(AddressListActivity.this, mDatas, R.layout.item_my_address) {
            @Override
            protected void onBindView(final com.njcool.lzccommon.adapter.CoolRecycleViewHolder helper, final int position) {
                LinearLayout selectView = (LinearLayout) helper.getView(R.id.linear_select);
                LinearLayout checkboxView = (LinearLayout) helper.getView(R.id.linear_checkbox);
                TextView nameView = (TextView) helper.getView(R.id.tv_name);
                TextView addressView = (TextView) helper.getView(R.id.tv_address);
                TextView editView = (TextView) helper.getView(R.id.tv_edit);
                TextView deleteView = (TextView) helper.getView(R.id.tv_delete);
                CheckBox cb_select = (CheckBox) helper.getView(R.id.cb_select);
                // The full address is the province, city, county and detail strings joined with no
                // separator.
                addressView.setText(mDatas.get(position).getProvinceName() + mDatas.get(position).getCityName() + mDatas.get(position).getCountyName() + mDatas.get(position).getAddressDetail());
                nameView.setText(mDatas.get(position).getAddressName() + "  " + mDatas.get(position).getAddressMobile());
                // The default address is flagged with the string "1"; calling equalsIgnoreCase on
                // the literal means a null flag simply leaves the box unchecked.
                if ("1".equalsIgnoreCase(mDatas.get(position).getIsDefault())) {
                    cb_select.setChecked(true);
                } else {
                    cb_select.setChecked(false);
                }
                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                        // helper.getPosition() is read at click time rather than using the bound
                        // position, so the row's current index is used.
                        intent.putExtra("addressBean", (Serializable) mDatas.get(helper.getPosition()));
                        startActivity(intent);
                    }
                });
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the confirm dialog opens so the DelAddressVO handler knows
                        // which row to remove once the reply arrives.
                        deletePosition = helper.getPosition();
                        CoolCommonPop pop = new CoolCommonPop();
                        pop.ShowPop(AddressListActivity.this, activityAddressList, Gravity.CENTER, "提示", "确定删除吗?");
                        pop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                SetFirstAddressRequest request = new SetFirstAddressRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(AddressListActivity.this, "uid").toString());
                                request.setAddressId(mDatas.get(helper.getPosition()).getAddressId() + "");
                                // The row's current default flag is sent along with the delete
                                // request.
                                request.setIsDefault(mDatas.get(helper.getPosition()).getIsDefault());
                                AYHttpUtil.DelAddress(AddressListActivity.this, request);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

                checkboxView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an already checked row does nothing; only a non-default address
                        // is sent with isDefault "1", and the SetFirstAddressVO reply reloads the
                        // list so the check moves to it.
                        if (!cb_select.isChecked()) {
                            SetFirstAddressRequest request = new SetFirstAddressRequest();
                            request.setCustomerId(CoolSPUtil.getDataFromLoacl(AddressListActivity.this, "uid").toString());
                            request.setAddressId(mDatas.get(helper.getPosition()).getAddressId() + "");
                            request.setIsDefault("1");
                            AYHttpUtil.SetFirstAddress(AddressListActivity.this, request);
                        }
                    }
                });
                selectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In picking mode the tapped address goes back as a Serializable "address"
                        // extra with RESULT_OK and the screen closes; otherwise the tap is
                        // ignored.
                        if (!TextUtils.isEmpty(type)) {
                            Intent intent = new Intent();
                            intent.putExtra("address", (Serializable) mDatas.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        lvAddress.setAdapter(adapter);
        getAddressList();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        // After passing the failure to the base class, both spinners are stopped so the user can
        // pull to retry; the null checks skip views that unbind has already cleared.
        super.onEventMainThread(vo);
        if (null != swp) {
            swp.setRefreshing(false);
        }
        if (null != swpEmpty) {
            swpEmpty.setRefreshing(false);
        }
    }

    //设置默认地址
    @Subscribe
    public void onEventMainThread(SetFirstAddressVO vo) {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        if (null != swpEmpty) {
            swpEmpty.setRefreshing(false);
        }
        // Reloads so the checkboxes follow the default now held on the server.
        getAddressList();
    }

    //删除地址
    @Subscribe
    public void onEventMainThread(DelAddressVO vo) {
        swp.setRefreshing(false);
        // Removing the row locally shows the deletion at once; the reload that follows then
        // replaces mDatas with the server's list.
        mDatas.remove(deletePosition);
        adapter.notifyDataSetChanged();
        getAddressList();
    }

    //添加地址后返回
    @Subscribe
    public void onEventMainThread(AddAddressVO vo) {
        // Reloads whenever an AddAddressVO event is received, so additions and edits show up in
        // this list.
        getAddressList();
    }

    //获取地址列表
    @Subscribe
    public void onEventMainThread(GetAddressListVO vo) {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        if (null != swpEmpty) {
            swpEmpty.setRefreshing(false);
        }
        // A null or empty list leaves mDatas and the adapter untouched and shows only the
        // empty-state layout, which can still be pulled to reload.
        if (null != vo.getDataList() && vo.getDataList().size() > 0) {
            mDatas = vo.getDataList();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swp.setVisibility(View.VISIBLE);
            swpEmpty.setVisibility(View.GONE);
        } else {
            swp.setVisibility(View.GONE);
            swpEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getAddressList() {
        UidRequest request = new UidRequest();
        // The customer id comes from the "uid" value in local storage; each request built in this
        // screen uses the same lookup.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.GetAddressList(this, request);
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens AddAddressActivity with no extras, unlike edit, which passes the row as
        // "addressBean".
        startActivity(AddAddressActivity.class);
    }
}
