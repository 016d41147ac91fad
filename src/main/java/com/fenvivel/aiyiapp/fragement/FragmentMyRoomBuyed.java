/*
 * Shows a customer's purchased items in two lists, filled from one paged POST to
 * customer/myTreasure.app: a horizontal card gallery of art items and a three-column grid of life
 * items. onCreateView binds the views, onViewCreated calls initView, and initView wires the
 * adapters, both pull-to-refresh layouts and a scroll load-more listener, then loads the first
 * page. getList uses one page counter for both lists: page 1 replaces the data, later pages append
 * to it, and the listener's isLoading flag blocks further loads once no list has more pages. swp
 * holds the lists, swpEmpty holds the empty message, and only one of them is visible at a time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.adapter.CardAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMyTreasureRequest;
import com.fenvivel.aiyiapp.view.gallery.CardScaleHelper;
import com.fenvivel.aiyiapp.view.gallery.SpeedRecyclerView;
import com.fenvivel.aiyiapp.vo.GetMyTreasureVO;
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
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyRoomBuyed extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; after release the bound view fields are
     * null, which is why the network callbacks test swp and swpEmpty for null before touching the
     * UI.
     */
    private Unbinder unbinder;
    @BindView(R.id.rcv_gallery)
    SpeedRecyclerView rcvGallery;
    @BindView(R.id.rcv_life)
    RecyclerView rcvLife;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;

    private CardAdapter cardAdapter;
    /**
     * Grid adapter; it is built while mDatas_life is still null and is handed a list through
     * setmDatas after the first successful life page.
     */
    private CoolCommonRecycleviewAdapter<GetMyTreasureVO.LifePpageBeanBean.ListBeanX> adapter_life;
    /**
     * Starts null and is first assigned from a page-1 response; later pages append into that same
     * list object.
     */
    private List<GetMyTreasureVO.LifePpageBeanBean.ListBeanX> mDatas_life;
    /**
     * On page 1 this reference is replaced by the server's list, so cardAdapter is re-pointed with
     * setmList after each load.
     */
    private List<GetMyTreasureVO.ArtPageBeanBean.ListBean> mList = new ArrayList<>();//艺术品

    private CardScaleHelper mCardScaleHelper = null;
    /**
     * One-based page number shared by the art and life requests; getList moves it and the failure
     * paths move it back.
     */
    private int page = 1;
    /**
     * Besides marking a load in flight, its isLoading flag is left true when no list reports
     * further pages, which stops more loads.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_myartistroom_buyed, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        // The gallery scrolls horizontally, and CardScaleHelper is attached only after the adapter
        // is set, starting at item 0.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvGallery.setLayoutManager(mLinearLayoutManager);
        cardAdapter = new CardAdapter(mList);
        rcvGallery.setAdapter(cardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(rcvGallery);

        tvNoDataInfo.setText("没有找到相关商品，去商城挑选吧~");
        imgNoData.setImageResource(R.mipmap.no_goods);

        swp.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swp.setRefreshStyle(4);
        // Either refresh layout reloads from page 1; the empty layout needs its own listener
        // because swp is hidden whenever it is shown.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        // Three columns; the same manager drives the load-more listener, so paging follows rcvLife
        // scrolling only.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcvLife.setLayoutManager(gridLayoutManager);
        adapter_life = new CoolCommonRecycleviewAdapter<GetMyTreasureVO.LifePpageBeanBean.ListBeanX>(getActivity(), mDatas_life, R.layout.item_product_my) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {

                CoolRoundAngleImageView img_pic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // Each image is made square at a third of the screen width less 30 px, for example
                // 1080 px wide gives (1080 - 30) / 3 = 350 px per side.
                ViewGroup.LayoutParams lp = img_pic.getLayoutParams();
                lp.width = (metrics.widthPixels - 30) / 3;
                lp.height = (metrics.widthPixels - 30) / 3;
                img_pic.setLayoutParams(lp);

                // Loads the goods image from its URL into the resized view.
                CoolGlideUtil.urlInto(getActivity(), mDatas_life.get(position).getGoodsInfoImg(), img_pic);
            }
        };
        rcvLife.setAdapter(adapter_life);
        adapter_life.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Both ids go to ProductDetailsActivity as strings under the keys "id" and
                // "brand_id".
                bundle.putString("id", mDatas_life.get(position).getGoodsInfoId() + "");
                bundle.putString("brand_id", mDatas_life.get(position).getBrandId() + "");
                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtras(bundle));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
            @Override
            public void onLoadMore() {
                // This flag is set before the request starts. The success handler clears it when
                // the server reports more pages after the current one, and a failed request clears it.
                isLoading = true;
                getList(false);
            }

            @Override
            public void onScrollMore() {

            }
        };
        rcvLife.addOnScrollListener(coolRecycleViewLoadMoreListener);
        // rcvLife no longer passes its scrolling on to a nested-scrolling parent.
        rcvLife.setNestedScrollingEnabled(false);

        // First load starts at page 1 as soon as the views are ready.
        getList(true);
    }

    /**
     * For example, with page at 3 a call with false sends page 4; if that request fails, page
     * returns to 3 so the next scroll asks for page 4 again.
     */
    private void getList(boolean showProgress) {
        // true reloads from the first page, false fetches the next page
        if (showProgress) {
            page = 1;
        } else {
            page++;
        }

        GetMyTreasureRequest getMyTreasureRequest = new GetMyTreasureRequest();
        // The customer id is the value stored locally under "uid", turned into a string.
        getMyTreasureRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        // Art and life are asked for the same page number, ten items each.
        getMyTreasureRequest.setArtPageNo(page);
        getMyTreasureRequest.setArtPageSize(10);
        getMyTreasureRequest.setLifePageNo(page);
        getMyTreasureRequest.setLifePageSize(10);

        // The request object is serialised to JSON with Gson and posted as the body.
        CoolHttp.<BaseResulty<GetMyTreasureVO>>BASE(new PostRequest("customer/myTreasure.app")
                .setJson(GsonUtil.gson().toJson(getMyTreasureRequest)))
                .request(new ACallback<BaseResulty<GetMyTreasureVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetMyTreasureVO> ret) {
                        ViseLog.i("request onSuccess!");
                        // Spinners and the progress dialog are stopped before the result is
                        // checked, so a null or failed result still ends the refresh animation.
                        CoolPublicMethod.hideProgressDialog();
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        if (swpEmpty != null) {
                            swpEmpty.setRefreshing(false);
                        }

                        if (ret == null) {
                            return;
                        }

                        // "00000" is the only code handled as success; any other code goes to the
                        // rollback branch below.
                        if (ret.getErrcode().equalsIgnoreCase("00000")) {
                            // The view has been destroyed while the request was running, so no UI
                            // is updated.
                            if (swp == null || swpEmpty == null) {
                                return;
                            }

                            if (ret.getData().getArtPageBean().getList() != null && ret.getData().getArtPageBean().getList().size() > 0) {

                                if (page == 1) {
                                    // Page 1 replaces the list while later pages append, so a
                                    // pull-to-refresh drops items loaded by earlier scrolls.
                                    mList = ret.getData().getArtPageBean().getList();
                                } else {
                                    for (int i = 0; i < ret.getData().getArtPageBean().getList().size(); i++) {
                                        mList.add(ret.getData().getArtPageBean().getList().get(i));
                                    }
                                }
                                cardAdapter.setmList(mList);
                                cardAdapter.notifyDataSetChanged();

                                // For example, totalPages 3 with page 2 gives 3 > 2, so isLoading
                                // becomes false and another load is allowed; at page 3 it stays
                                // true.
                                if (ret.getData().getArtPageBean().getTotalPages() > page) {
                                    coolRecycleViewLoadMoreListener.isLoading = false;
                                } else {
                                    coolRecycleViewLoadMoreListener.isLoading = true;
                                }

                                swpEmpty.setVisibility(View.GONE);
                                swp.setVisibility(View.VISIBLE);

                            } else if (page == 1) {
                                // An empty art page 1 clears the gallery; an empty later page
                                // leaves the cards already loaded.
                                mList.clear();
                                cardAdapter.notifyDataSetChanged();
                            }

                            if (ret.getData().getLifePpageBean().getList() != null && ret.getData().getLifePpageBean().getList().size() > 0) {

                                if (page == 1) {
                                    mDatas_life = ret.getData().getLifePpageBean().getList();
                                } else {
                                    for (int i = 0; i < ret.getData().getLifePpageBean().getList().size(); i++) {
                                        mDatas_life.add(ret.getData().getLifePpageBean().getList().get(i));
                                    }
                                }
                                adapter_life.setmDatas(mDatas_life);
                                adapter_life.notifyDataSetChanged();

                                // This check runs after the art check. When both lists return
                                // items, loading continues while either list has more pages.
                                if (ret.getData().getLifePpageBean().getTotalPages() > page
                                        || ret.getData().getArtPageBean().getTotalPages() > page) {
                                    coolRecycleViewLoadMoreListener.isLoading = false;
                                } else {
                                    coolRecycleViewLoadMoreListener.isLoading = true;
                                }

                                swpEmpty.setVisibility(View.GONE);
                                swp.setVisibility(View.VISIBLE);

                            } else if (page == 1 && mDatas_life != null) {
                                // Runs only when life data was loaded before; a later empty page
                                // leaves the grid as it is.
                                mDatas_life.clear();
                                adapter_life.notifyDataSetChanged();
                            }

                            // The empty layout replaces the lists only when both lists come back
                            // empty on page 1; empty later pages keep the current layout.
                            if ((ret.getData().getArtPageBean().getList() == null || ret.getData().getArtPageBean().getList().size() <= 0) &&
                                    (ret.getData().getLifePpageBean().getList() == null || ret.getData().getLifePpageBean().getList().size() <= 0) &&
                                    page == 1) {
                                swpEmpty.setVisibility(View.VISIBLE);
                                swp.setVisibility(View.GONE);
                            }

                        } else {
                            // Server error: undo the page step made for this load-more and reopen
                            // loading so the same page can be requested again; page 1 is left as
                            // is.
                            if (page > 1) {
                                page--;
                                coolRecycleViewLoadMoreListener.isLoading = false;
                            }
                            // Once the view is gone the error is not reported to the user.
                            if (swp == null) {
                                return;
                            }
                            // The server's error code and message go to AYHttpUtil.resultCode.
                            AYHttpUtil.resultCode(getActivity(), ret.getErrcode(), ret.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        if (swpEmpty != null) {
                            swpEmpty.setRefreshing(false);
                        }
                        CoolPublicMethod.hideProgressDialog();
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        if (page > 1) {
                            page--;
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        }
                        if (swp == null) {
                            return;
                        }
                        // The numeric error code is passed on as a string.
                        AYHttpUtil.resultCode(getActivity(), errCode + "", errMsg);
                    }

                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; callbacks that arrive later find swp null and return
        // early.
        unbinder.unbind();
    }
}
