/*
 * Shows a paged, pull-to-refresh list of goods for one top-level category, picked by the
 * "position" and "category" arguments, with an optional sub-category filter chosen from a popup of
 * tags. Pull-to-refresh and load-more both call getProductList, which builds a GetEsListRequest
 * from page, pagesize, the category id and the selected tag, posts it to goods/esList.app, and
 * then either replaces or extends mDatas_stores. A request counter makes callbacks for superseded
 * requests return early, so only the newest reply touches page, the list and the empty view. Rows
 * open product or artist detail screens, and a back-to-top button appears once the list is
 * scrolled far enough.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.ArtistDetailsActivity;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetEsListRequest;
import com.fenvivel.aiyiapp.vo.Data;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;
import com.fenvivel.aiyiapp.vo.GetEsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.log.ViseLog;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentStoreList extends Fragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    private CoolTagFlowLayout fl_type;
    private Unbinder unbinder;
    @BindView(R.id.rcv_stores)
    LRecyclerView rcvStores;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.activity_store)
    CoordinatorLayout activityStore;
    /**
     * Index into categoryVO.getDataList() of the category this fragment lists, read from the
     * arguments in initView.
     */
    private int position;
    private GetAllCategoryVO categoryVO;
    private TagAdapter<GetAllCategoryVO.DataListBean.ChildListBean> tagAdapter;
    private PopupWindow pop;
    /**
     * 1-based page of the latest request: reset to 1 on refresh, raised by one on load-more, and
     * lowered again on a failed load-more so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Raised by one for each request; every callback compares the value it captured against this
     * and ignores itself if a newer request has started since.
     */
    private int requestSeq;
    /**
     * Index of the selected sub-category in the current category's child list; 0 by default, which
     * matches the first child's name that initView puts in tvType; -1 would send no tag.
     */
    private int tag_position = 0;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<Data> adapter_stores;
    /**
     * Rows bound by adapter_stores; null until the first non-empty page arrives, replaced by page
     * 1 results and extended by later pages.
     */
    private List<Data> mDatas_stores;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows asked for per page, also handed to refreshComplete when a request ends.
     */
    private int pagesize = 15;
    @BindView(R.id.linear_type)
    LinearLayout linearType;

    /**
     * The Bundle must carry an int "position" and a Serializable GetAllCategoryVO "category";
     * initView reads both without checks.
     */
    public static Fragment getInstance(Bundle b) {
        Fragment fragment = new FragmentStoreList();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroyView unregisters, so onViewCreated registers again only when needed; that
        // covers a view rebuilt without a new onCreate.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_store_list, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有找到相关商品，换个分类挑选吧~");
        imgNoData.setImageResource(R.mipmap.no_goods);
        position = getArguments().getInt("position");
        categoryVO = (GetAllCategoryVO) getArguments().getSerializable("category");
        // The sub-category bar is shown only when the category has children, starting on the first
        // child to match tag_position 0.
        if (categoryVO.getDataList().get(position).getChildList() != null && categoryVO.getDataList().get(position).getChildList().size() > 0) {
            linearType.setVisibility(View.VISIBLE);
            tvType.setText(categoryVO.getDataList().get(position).getChildList().get(0).getCateName());
        } else {
            linearType.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rcvStores.setLayoutManager(linearLayoutManager);

        // Starts with mDatas_stores still null; rows appear after the first successful response
        // calls setmDatas.
        adapter_stores = new CoolCommonRecycleviewAdapter<Data>(getActivity(), mDatas_stores, R.layout.item_stores) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView imgPic = holder.getView(R.id.img_pic);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvInfo = holder.getView(R.id.tv_info);
                TextView tvPrice = holder.getView(R.id.tv_price);
                CoolCircleImageView imgHead = holder.getView(R.id.img_head);
                tvName.setText(mDatas_stores.get(position).getBrand().getBrandName());
                tvInfo.setText(mDatas_stores.get(position).getBrand().getBrandNickname());
                tvPrice.setText("￥" + mDatas_stores.get(position).getGoodsInfoPreferPrice());
                tvTitle.setText(mDatas_stores.get(position).getGoodsInfoName());
                // Sizes the picture as a square of full screen width, e.g. a 1080 px wide screen
                // gives a 1080 x 1080 image.
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
                layoutParams.width = metrics.widthPixels;
                layoutParams.height = metrics.widthPixels;
                imgPic.setLayoutParams(layoutParams);
                CoolGlideUtil.urlInto(getContext(), mDatas_stores.get(position).getGoodsInfoImgId(), imgPic);
                CoolGlideUtil.urlInto(getActivity(), mDatas_stores.get(position).getBrand().getBrandLogo(), imgHead);
                // The product picture opens ProductDetailsActivity with the goods id and brand id
                // as strings; the name, nickname and avatar below all open ArtistDetailsActivity
                // with the brand id.
                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getGoodsInfoId() + "");
                        bundle.putString("brand_id", mDatas_stores.get(position).getBrandId() + "");
                        startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtras(bundle));
                    }
                });
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(new Intent(getActivity(), ArtistDetailsActivity.class).putExtras(bundle));
                    }
                });
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(new Intent(getActivity(), ArtistDetailsActivity.class).putExtras(bundle));
                    }
                });
                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(new Intent(getActivity(), ArtistDetailsActivity.class).putExtras(bundle));
                    }
                });


            }
        };
        // Wraps adapter_stores so LRecyclerView can add its refresh header and load-more footer;
        // after data changes, both adapters are notified.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter_stores);
        rcvStores.setAdapter(mLRecyclerViewAdapter);
        rcvStores.setRefreshProgressStyle(23);
        rcvStores.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcvStores.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh restarts from page 1, while load-more asks for the next page.
        rcvStores.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProductList(true);
            }
        });
        rcvStores.setLoadMoreEnabled(true);
        rcvStores.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProductList(false);
            }
        });
        rcvStores.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcvStores.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcvStores.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts a refresh as the view is set up, so the first page is requested without a user
        // gesture.
        rcvStores.refresh();
        rcvStores.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // The back-to-top button shows once the last visible adapter position is above 5
                // and hides again at 5 or below. The null check covers scroll events after unbind
                // has cleared imgCenter, and visibility is only changed when it differs.
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (imgCenter != null) {
                    if (lastItemPosition > 5) {
                        if (imgCenter.getVisibility() == View.GONE) {
                            imgCenter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (imgCenter.getVisibility() == View.VISIBLE) {
                            imgCenter.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        imgCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rcvStores.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * isintial true loads page 1 and later replaces the list; false loads the next page and
     * appends. Example: after pages 1 and 2, load-more requests page 3, and if that fails page
     * drops back to 2.
     */
    private void getProductList(boolean isintial) {
        // Each request shows the dialog; only the callback of the newest request reaches
        // hideProgressDialog, because stale ones return first.
        CoolPublicMethod.showpProgressDialog("", getActivity());
        if (isintial) {
            page = 1;
        } else {
            page++;
        }
        // Captured so the callbacks below can tell whether a newer request has replaced this one.
        final int seq = ++requestSeq;
        GetEsListRequest getEsListRequest = new GetEsListRequest();
        getEsListRequest.setPageNo(page + "");
        getEsListRequest.setPageSize(pagesize + "");
        // Keywords go out empty; the listing is narrowed only by type and, when present, the tag.
        getEsListRequest.setKeywords("");
        getEsListRequest.setType(Integer.valueOf(categoryVO.getDataList().get(position).getCateId()));
        // The tag is added only when a tag is selected and the category has children; otherwise
        // the whole category is requested.
        if (tag_position != -1) {
            if (categoryVO.getDataList().get(position).getChildList() != null
                    && categoryVO.getDataList().get(position).getChildList().size() > 0) {
                getEsListRequest.setTag(categoryVO.getDataList().get(position).getChildList().get(tag_position).getCateId());
            }
        }

        // The request body is the GetEsListRequest serialized to JSON.
        CoolHttp.BASE(new PostRequest("goods/esList.app")
                .setJson(GsonUtil.gson().toJson(getEsListRequest)))
                .request(new ACallback<BaseResulty<GetEsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetEsListVO> cool) {
                        ViseLog.i("request onSuccess!");
                        // A stale reply is dropped here, before it can hide the dialog or change
                        // the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        CoolPublicMethod.hideProgressDialog();
                        // rcvStores is null once onDestroyView has unbound the views, so a reply
                        // arriving after that stops here.
                        if (rcvStores == null) {
                            return;
                        }
                        // Ends the refresh or load-more indicator before the result is examined.
                        rcvStores.refreshComplete(pagesize);
                        if (cool == null) {
                            return;
                        } else if (cool.getErrcode().equalsIgnoreCase("00000")) {
                            CoolPublicMethod.hideProgressDialog();
                            // An empty first page clears the rows and swaps the list for the empty
                            // view; an empty later page leaves the list as it is.
                            if (cool.getData().getPb().getData() == null || cool.getData().getPb().getData().size() <= 0) {
                                if (page == 1) {
                                    mDatas_stores = null;
                                    adapter_stores.setmDatas(mDatas_stores);
                                    adapter_stores.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcvStores.setVisibility(View.GONE);
                                }
                            } else {
                                // Page 1 replaces the list with the response's list; later pages
                                // append each item to the existing one.
                                if (page == 1) {
                                    mDatas_stores = cool.getData().getPb().getData();
                                } else {
                                    for (int i = 0; i < cool.getData().getPb().getData().size(); i++) {
                                        mDatas_stores.add(cool.getData().getPb().getData().get(i));
                                    }
                                }
                                adapter_stores.setmDatas(mDatas_stores);
                                adapter_stores.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // Stops further load-more once the current page reaches the total,
                                // e.g. totalPages 3 and page 3.
                                if (cool.getData().getPb().getTotalPages() <= page) {
                                    rcvStores.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcvStores.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On an error code, page steps back so the next load-more retries the
                            // same page; page 1 stays 1. The code and message go to
                            // AYHttpUtil.resultCode.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(getActivity(), cool.getErrcode(), cool.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // page is restored before the rcvStores check, so the counter is corrected
                        // even when the view is already gone.
                        if (page > 1) {
                            page--;
                        }
                        CoolPublicMethod.hideProgressDialog();
                        if (rcvStores == null) {
                            return;
                        }
                        rcvStores.refreshComplete(pagesize);
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(getActivity(), errCode + "", errMsg);
                    }
                });
    }

    /**
     * A FailVO event only ends the refresh or load-more indicator.
     */
    @Subscribe
    public void onEventMainThread(FailVO failVO) {
        rcvStores.refreshComplete(pagesize);
    }


    /**
     * Clears the bound views and stops EventBus delivery; onViewCreated registers again if the
     * view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the sub-category popup and flips the arrow up; the popup's dismiss listener flips it
     * back down.
     */
    @OnClick(R.id.linear_type)
    public void onViewClicked() {
        initPop();
        imgOpen.setImageResource(R.mipmap.icon_arrow_up);
    }

    /**
     * Builds a new popup on each call from the current category's child list, with the tag at
     * tag_position preselected.
     */
    public void initPop() {
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_type, null);
        fl_type = (CoolTagFlowLayout) popView.findViewById(R.id.fl_type);
        tagAdapter = new TagAdapter<GetAllCategoryVO.DataListBean.ChildListBean>(categoryVO.getDataList().get(position).getChildList()) {
            @Override
            public View getView(CoolFlowLayout parent, int position, GetAllCategoryVO.DataListBean.ChildListBean o) {
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tv_white_store, fl_type, false);
                tv.setText(o.getCateName());
                return tv;
            }
        };
        fl_type.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(new int[]{tag_position});
        fl_type.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                tag_position = position;
                tvType.setText(categoryVO.getDataList().get(FragmentStoreList.this.position).getChildList().get(position).getCateName());
                // After the popup closes, the list is reloaded from page 1 with the newly selected
                // tag.
                pop.dismiss();
                getProductList(true);
                return true;
            }
        });
        // Full width and as tall as its tags; being focusable with a background drawable lets a
        // tap outside or Back dismiss it.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Drops down just below the sub-category bar.
        pop.showAsDropDown(linearType);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOpen.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
    }

}
