/*
 * Shows the shipment tracking for one order. The order id arrives as the "id" intent extra,
 * findViews wires the pull-to-refresh layout and a vertical RecyclerView, and GetExpressInfo posts
 * that id to "order/express.app". On a successful reply the callback swaps the returned event list
 * into the adapter and fills the courier number and company labels. Any other error code, and any
 * transport failure, goes to AYHttpUtil.resultCode. The list is drawn as a timeline whose first
 * and last rows differ in icon, colour and connector lines, and the initial load and each swipe
 * refresh run the same request.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetExpressInfoRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetExpressInfoVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfoActivity extends AYBaseActivity {
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lv_details)
    RecyclerView lvDetails;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.activity_logistics)
    LinearLayout activityLogistics;
    /**
     * Order id sent with every tracking request; set once in onCreate from the intent and reused
     * by each later refresh.
     */
    private String id = "";
    /**
     * Shared between findViews, which builds it, and the request callback, which replaces its data
     * and redraws it.
     */
    private CoolCommonRecycleviewAdapter<GetExpressInfoVO.DataBean> adapter;
    /**
     * Event list bound to the rows; it stays null until the first successful reply, and onBindView
     * reads it for both the row text and the last-row check.
     */
    private List<GetExpressInfoVO.DataBean> mDatas;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        // Must run before findViews, because findViews ends by firing the first request, which
        // reads this id.
        this.id = getIntent().getStringExtra("id");
        findViews();
    }


    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("物流信息");
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // A swipe re-runs the same request; nothing is cached, so each refresh fetches the full
        // list again.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetExpressInfo();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvDetails.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetExpressInfoVO.DataBean>(this, mDatas, R.layout.item_loginstics) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int type) {
                TextView title = (TextView) holder.getView(R.id.title);
                TextView time = (TextView) holder.getView(R.id.time);
                ImageView image = (ImageView) holder.getView(R.id.image);
                View topView = (View) holder.getView(R.id.view_0);
                View bottomView = (View) holder.getView(R.id.view_2);
                // Row styling keys on the adapter position. With three events, row 0 gets the
                // check icon, green text and no line above, row 2 gets no line below, and row 1
                // keeps both lines. With a single event only the first branch runs, so its lower
                // line stays visible.
                if (holder.getPosition() == 0) {
                    image.setImageResource(R.mipmap.ok_right);
                    topView.setVisibility(View.INVISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    title.setTextColor(Color.GREEN);
                    time.setTextColor(Color.GREEN);
                } else if (holder.getPosition() == mDatas.size() - 1) {
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.INVISIBLE);
                    image.setImageResource(R.mipmap.icon_logic_point);
                    title.setTextColor(getResources().getColor(R.color.common_black));
                    time.setTextColor(getResources().getColor(R.color.common_black));
                } else {
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    image.setImageResource(R.mipmap.icon_logic_point);
                    title.setTextColor(getResources().getColor(R.color.common_black));
                    time.setTextColor(getResources().getColor(R.color.common_black));
                }
                // Text comes from the index passed in as type, while the styling above used the
                // holder position.
                title.setText(mDatas.get(type).getContext());
                time.setText(mDatas.get(type).getTime());
            }
        };
        lvDetails.setAdapter(adapter);
        // Initial load, issued only after the adapter is attached so the callback has an adapter
        // to update.
        GetExpressInfo();
    }

    /**
     * Failures reported through the base class event also stop the refresh spinner.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        swp.setRefreshing(false);
    }

    public void GetExpressInfo() {
        // The null check guards calls made before the views are bound.
        if (swp != null)
            swp.setRefreshing(false);
        GetExpressInfoRequest re = new GetExpressInfoRequest();
        re.setOrderId(id);
        // The body is the request object serialised to JSON by the shared Gson instance.
        CoolHttp.BASE(new PostRequest("order/express.app").setJson(GsonUtil.gson().toJson(re)))
                .request(new ACallback<GetExpressInfoVO>() {
                    @Override
                    public void onSuccess(GetExpressInfoVO data) {
                        CoolLogTrace.i("request onSuccess!");
                        //请求成功
                        CoolPublicMethod.hideProgressDialog();
                        // A null body ends handling after the progress dialog is hidden, leaving
                        // the list as it was.
                        if (data == null) {
                            return;
                        }
                        // "00000" is the success code; any other code is handed to the shared
                        // result handler together with the server message.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            mDatas = data.getData();
                            adapter.setmDatas(mDatas);
                            adapter.notifyDataSetChanged();
                            tvNum.setText(data.getNu());
                            tvCompany.setText(data.getCom());
                            // A success reply can still carry no events; when the message says the
                            // order has no logistics info yet, it is shown as a toast so the empty
                            // list is explained.
                            if (data.getErrmsg().contains("该订单暂无物流信息")) {
                                CoolPublicMethod.Toast(LogisticsInfoActivity.this, data.getErrmsg());
                            }
                        } else {
                            AYHttpUtil.resultCode(LogisticsInfoActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        //请求失败
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        // The numeric error code is turned into a string so transport failures
                        // take the same path as server error codes.
                        AYHttpUtil.resultCode(LogisticsInfoActivity.this, errorCode + "", errorMsg);
                    }
                });
    }
}
