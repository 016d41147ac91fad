/*
 * Shows the goods library for the logged-in user's brand as a three-column grid of product images,
 * fetched in a single request from goodsbrand/Lib.app. initView wires up two pull-to-refresh
 * layouts and the grid adapter, then calls GuessLib. Each refresh calls GuessLib again, which
 * replaces mDatas with the full reply and switches between the grid (swp) and the empty layout
 * (swpEmpty). There is no paging. Tapping a cell opens ProductDetailsActivity with that item's
 * goods id.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GuessLibRequest;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.GuessLibVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.log.ViseLog;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.List;

/**
 * Fragment
 * 当前用户品牌的商品库
 */
public class FragmentMyShopSaled extends Fragment {

    @BindView(R.id.activity_store)
    LinearLayout activityStore;
    private Unbinder unbinder;

    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.rcv_sale)
    RecyclerView rcvSale;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    private GridLayoutManager linearLayoutManager;
    /**
     * Filled only by GuessLib's success callback, which replaces the whole list each time.
     */
    private List<GuessLibVO.DataBean> mDatas;
    private CoolCommonRecycleviewAdapter<GuessLibVO.DataBean> adapter;

    /**
     * Factory that creates the fragment and attaches the supplied bundle as its arguments.
     */
    public static Fragment getInstance(Bundle bundle) {
        FragmentMyShopSaled fragmentMyShopIng = new FragmentMyShopSaled();
        fragmentMyShopIng.setArguments(bundle);
        return fragmentMyShopIng;
    }

    public FragmentMyShopSaled() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragmnet_myshopsale_ing, container, false);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有找到相关商品，快联系小爱吧");
        imgNoData.setImageResource(R.mipmap.no_goods);

        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Pulling either layout reruns the full query; there is no page state to reset.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GuessLib();
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GuessLib();
            }
        });
        linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcvSale.setLayoutManager(linearLayoutManager);
        // mDatas is null when the adapter is built; GuessLib's callback supplies the rows through
        // setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GuessLibVO.DataBean>(mDatas, getActivity(), R.layout.item_product_my) {
            @Override
            protected void onBindView(final CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView imgPic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                ViewGroup.LayoutParams para;
                para = imgPic.getLayoutParams();
                // Each square cell is a third of the screen width minus 30 px. For example, a 720
                // px wide display gives (720 - 30) / 3 = 230 px per side.
                para.width = (metrics.widthPixels - 30) / 3;
                para.height = (metrics.widthPixels - 30) / 3;
                imgPic.setLayoutParams(para);

                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getGoodsImg(), imgPic);
            }
        };

        rcvSale.setAdapter(adapter);

        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bd = new Bundle();
                // Only the goods id is passed here; no brand_id extra is set.
                bd.putString("id", mDatas.get(position).getGoodsInfoId() + "");
                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtras(bd));
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Initial load once the views and listeners are ready.
        GuessLib();
    }

    /**
     * 获取产品列表
     */
    private void GuessLib() {
        // The user's profile is stored locally as JSON under the key "user" and is parsed into
        // GetUserInfoVO on each call. Its brand id selects which library to fetch.
        GetUserInfoVO is = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(getActivity(), "user").toString(), GetUserInfoVO.class);

        GuessLibRequest request = new GuessLibRequest();
        request.setBrandId(is.getBrandId());
        request.setType(0);

        CoolHttp.BASE(new PostRequest("goodsbrand/Lib.app")
                .setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GuessLibVO>>() {
            @Override
            public void onSuccess(BaseResulty<GuessLibVO> data) {
                // The null checks cover a reply that arrives after onDestroyView has cleared the
                // bound views.
                if(swp!=null){
                    swp.setRefreshing(false);
                }
                if(swpEmpty!=null){
                    swpEmpty.setRefreshing(false);
                }
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null)
                    return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // The whole reply replaces mDatas; nothing is appended.
                    mDatas = data.getData().getData();
                    // The data is stored first; the view updates below are skipped if the views
                    // have been unbound.
                    if (swp == null || swpEmpty == null)
                        return;
                    // A null or empty list shows the empty layout instead of the grid.
                    if (mDatas != null && mDatas.size() > 0) {
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        swp.setVisibility(View.VISIBLE);
                        swpEmpty.setVisibility(View.GONE);
                    } else {
                        swp.setVisibility(View.GONE);
                        swpEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (swp == null)
                        return;
                    // Any errcode other than "00000" is passed, with its message, to
                    // AYHttpUtil.resultCode.
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                if(swp!=null){
                    swp.setRefreshing(false);
                }
                if(swpEmpty!=null){
                    swpEmpty.setRefreshing(false);
                }
                ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
                if (swp == null)
                    return;
                // The error is reported only while the views are still bound.
                AYHttpUtil.resultCode(getActivity(), errCode + "", errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the pending callbacks check before touching views.
        unbinder.unbind();
    }
}
