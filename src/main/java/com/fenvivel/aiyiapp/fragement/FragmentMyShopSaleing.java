/*
 * Shows the current user's brand products as a three-column grid of images, with a separate
 * empty-state panel. ButterKnife binds the view fields in onCreateView, and initView then sets up
 * both pull-to-refresh layouts, the grid adapter and item clicks before firing the first load.
 * GuessLib reads the stored user JSON to get the brand id and posts it. The callback stops both
 * refresh spinners, stores the returned list in mDatas and shows either the grid or the empty
 * panel. The adapter, the click handler and the callback all read the same mDatas list by
 * position.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class FragmentMyShopSaleing extends Fragment {

    /**
     * Holds the list shown in the grid and is indexed by position on bind and click. It is null
     * until a response comes back with the "00000" code, and each such response replaces it.
     */
    private List<GuessLibVO.DataBean> mDatas;
    @BindView(R.id.rcv_sale)
    RecyclerView rcvSale;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;
    /**
     * Declared as LinearLayoutManager but given a GridLayoutManager, which is a subclass of it.
     */
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GuessLibVO.DataBean> adapter;
    private Unbinder unbinder;

    /**
     * Builds the fragment with the caller's bundle attached as its arguments.
     */
    public static Fragment getInstance(Bundle args) {
        FragmentMyShopSaleing f = new FragmentMyShopSaleing();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_myshopsale_ing, container, false);
        // The @BindView fields stay null until this call, so initView must run afterwards. The
        // Unbinder is kept so onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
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
        // Pulling either layout runs the same request, so a refresh works whether the grid or the
        // empty panel is visible.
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

        // Three columns; the cell width in onBindView divides by the same 3.
        linearLayoutManager = new GridLayoutManager(getActivity(),3);
        rcvSale.setLayoutManager(linearLayoutManager);
        // The adapter starts with whatever mDatas holds, which is null before the first load.
        // Later lists reach it through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GuessLibVO.DataBean>(mDatas, getActivity(), R.layout.item_product_my) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView img_pic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                //获取屏幕宽度
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);

                ViewGroup.LayoutParams lp =img_pic.getLayoutParams();
                // Each image is a square one third of the screen width after 30 px are taken off,
                // e.g. (1080 - 30) / 3 = 350 px per side.
                lp.width=(dm.widthPixels-30)/3;
                lp.height=(dm.widthPixels-30)/3;
                img_pic.setLayoutParams(lp);
                CoolGlideUtil.urlInto(getActivity() ,mDatas.get(position).getGoodsImg() , img_pic );

            }
        };

        rcvSale.setAdapter(adapter);

        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The product id goes to ProductDetailsActivity as a String extra under "id", read
                // from the same mDatas entry the cell was bound from.
                bundle.putString("id" , "" + mDatas.get(position).getGoodsInfoId() );
                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtras(bundle));
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        // First load when the view is created; after that, only the refresh listeners call
        // GuessLib.
        GuessLib();


    }

    /**
     * Builds a request from the brand id of the locally stored user plus type 1, then posts it as
     * JSON to "goodsbrand/Lib.app". Results go to the grid or the empty panel.
     */
    private void GuessLib() {
        // The user is stored as a JSON string under "user" and parsed into GetUserInfoVO to get
        // the brand id.
        String user = CoolSPUtil.getDataFromLoacl(getActivity(), "user").toString();
        GetUserInfoVO vo = new Gson().fromJson(user, GetUserInfoVO.class);

        GuessLibRequest request = new GuessLibRequest();
        request.setBrandId(vo.getBrandId());
        request.setType(1);
        CoolHttp.BASE(new PostRequest("goodsbrand/Lib.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GuessLibVO>>() {

                    @Override
                    public void onSuccess(BaseResulty<GuessLibVO> model) {
                        CoolLogTrace.i("request onSuccess!");
                        // After onDestroyView, unbind sets these fields to null, so a response
                        // arriving late skips UI work instead of touching views that are gone.
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        if (swpEmpty != null) {
                            swpEmpty.setRefreshing(false);
                        }
                        CoolPublicMethod.hideProgressDialog();
                        if (model == null) {
                            return;
                        }
                        // Only an errcode equal to "00000", ignoring case, takes the data path.
                        // Any other code is handed to AYHttpUtil.resultCode with the server's
                        // message.
                        if (model.getErrcode().equalsIgnoreCase("00000")) {

                            mDatas = model.getData().getData();
                            // mDatas is stored first, so the list survives even when the views
                            // have already been unbound.
                            if (swp == null || swpEmpty == null) {
                                return;
                            }

                            // An empty or null list hides the grid and shows the empty panel.
                            // Otherwise the adapter gets the new list and is refreshed, so exactly
                            // one of the two layouts is visible.
                            if (mDatas == null || mDatas.size() <= 0){
                                swp.setVisibility(View.GONE);
                                swpEmpty.setVisibility(View.VISIBLE);
                            }else {
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                swp.setVisibility(View.VISIBLE);
                                swpEmpty.setVisibility(View.GONE);
                            }

                        } else {
                            // A null swp means the view is destroyed, so no error handling is
                            // shown for a page that is gone.
                            if (swp == null) {
                                return;
                            }
                            AYHttpUtil.resultCode(getActivity(), model.getErrcode(), model.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        if (swpEmpty != null) {
                            swpEmpty.setRefreshing(false);
                        }
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // Spinners are stopped and the error logged first; the user-facing error
                        // is only passed on while the view still exists.
                        if (swp == null) {
                            return;
                        }
                        AYHttpUtil.resultCode(getActivity(), errCode + "", errMsg);
                    }

                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null, which is what the null checks in the request
        // callbacks rely on.
        unbinder.unbind();
    }
}
