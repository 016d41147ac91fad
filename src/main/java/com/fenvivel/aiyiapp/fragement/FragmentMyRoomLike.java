/*
 * Shows the current user's wish list as a three-column grid of product images, loaded page by page
 * from the customer/artWish.app endpoint. initView wires up two pull-to-refresh layouts, the grid
 * adapter and a load-more scroll listener, then fetches page 1. getList is the one path for first
 * load, refresh and paging, and its callback switches between the list layout (swp) and the empty
 * layout (swpEmpty). The page counter, mDatas and the load-more listener's isLoading flag are
 * shared between getList and its callbacks. Tapping a cell opens ProductDetailsActivity with that
 * item's goods id and brand id.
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
import com.fenvivel.aiyiapp.request.GetArtWishRequest;
import com.fenvivel.aiyiapp.vo.GetArtWishVO;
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
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.List;

/**
 * Fragment
 * 心愿单
 */
public class FragmentMyRoomLike extends Fragment {
    /**
     * Page number of the latest request: getList resets it to 1 on refresh or raises it by one for
     * load-more, and onFail steps it back after a failed load-more.
     */
    private int page = 1;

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
     * Rows shown by the adapter. Page 1 replaces the whole list and later pages are appended to
     * it. It stays null until the first successful reply.
     */
    private List<GetArtWishVO.PageBeanBean.ListBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetArtWishVO.PageBeanBean.ListBean> adapter;
    /**
     * Its isLoading flag gates further load-more calls. It is set true when a page is requested
     * and cleared in the callback only while more pages remain.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    public FragmentMyRoomLike() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragmnet_myshopsale_ing, container, false);
        // Binds the annotated view fields to this layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("还没有商品加入心愿单~");
        imgNoData.setImageResource(R.mipmap.no_goods);

        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        // swpEmpty wraps the no-data view and needs its own listener, so a pull on the empty
        // screen also retries from page 1.
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcvSale.setLayoutManager(linearLayoutManager);
        // mDatas is still null at this point; rows reach the adapter later through setmDatas in
        // the success callback.
        adapter = new CoolCommonRecycleviewAdapter<GetArtWishVO.PageBeanBean.ListBean>(mDatas, getActivity(), R.layout.item_product_my) {
            @Override
            protected void onBindView(final CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView imgPic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                ViewGroup.LayoutParams para;
                para = imgPic.getLayoutParams();
                // Sizes each square cell to a third of the screen width minus 30 px, to match the
                // three grid columns. For example, a 1080 px wide display gives (1080 - 30) / 3 =
                // 350 px per side.
                para.width = (metrics.widthPixels - 30) / 3;
                para.height = (metrics.widthPixels - 30) / 3;
                imgPic.setLayoutParams(para);

                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getGoodsInfoImg(), imgPic);
            }
        };

        rcvSale.setAdapter(adapter);

        // onLoadMore sets isLoading before fetching the next page, so the listener does not fire
        // again while that request is still running.
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                isLoading = true;
                getList(false);
            }

            @Override
            public void onScrollMore() {

            }
        };

        rcvSale.addOnScrollListener(coolRecycleViewLoadMoreListener);

        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bd = new Bundle();
                // Extras are sent as strings; the + "" concatenation converts the id values.
                bd.putString("id", mDatas.get(position).getGoodsInfoId() + "");
                bd.putString("brand_id", mDatas.get(position).getBrandId() + "");
                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtras(bd));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Initial load of page 1 once the views and listeners are in place.
        getList(true);
    }

    /**
     * 获取产品列表
     */
    private void getList(boolean bol) {
        // bol true restarts at page 1 (first load and pull-to-refresh); false asks for the next
        // page (load-more). For example, after pages 1 and 2 have loaded, a load-more sends pageNo
        // 3.
        if (bol) {
            page = 1;
        } else {
            page = page + 1;
        }

        GetArtWishRequest request = new GetArtWishRequest();
        // The customer id is read from local storage under the key "uid". Each page is fixed at 30
        // rows.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid") .toString());
        request.setPageNo(page + "");
        request.setPageSize("30");
        // reqPage records the page this request was built for, so the callbacks can tell whether a
        // later getList call has since changed page.
        final int reqPage = page;

        CoolHttp.BASE(new PostRequest("customer/artWish.app")
                .setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetArtWishVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArtWishVO> data) {
                // A reply for a page that is no longer the current one is dropped.
                if (reqPage != page)
                    return;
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
                    // Page 1 replaces the list; later pages are appended to it in order.
                    if (page == 1) {
                        mDatas = data.getData().getPageBean().getList();
                    } else {
                        for (int i = 0; i < data.getData().getPageBean().getList().size(); i++) {
                            mDatas.add(data.getData().getPageBean().getList().get(i));
                        }
                    }
                    // Beyond this point the views are needed, so a reply that arrives after
                    // unbinding stops here once the data has been stored.
                    if (swp == null)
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
                    // More pages remain while totalPages is greater than the current page. For
                    // example, with totalPages 3, page 2 reopens load-more, while page 3 keeps it
                    // blocked.
                    if (data.getData().getPageBean().getTotalPages() > page) {
                        coolRecycleViewLoadMoreListener.isLoading = false;
                    } else {
                        coolRecycleViewLoadMoreListener.isLoading = true;
                    }
                } else {
                    if (swp == null)
                        return;
                    swpEmpty.setRefreshing(false);
                    swp.setRefreshing(false);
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
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
                if (swp == null)
                    return;
                AYHttpUtil.resultCode(getActivity(), errCode + "", errorMsg);
                // Only a failed load-more for the page that is still current is undone. page goes
                // back to the last loaded page and loading is re-enabled so that scrolling can
                // retry it. For example, a failed request for page 4 leaves page at 3.
                if (reqPage == page && reqPage > 1) {
                    page = reqPage - 1;
                    coolRecycleViewLoadMoreListener.isLoading = false;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the pending callbacks check for null.
        unbinder.unbind();
    }
}
