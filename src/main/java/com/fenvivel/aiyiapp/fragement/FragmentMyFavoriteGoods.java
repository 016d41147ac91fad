/*
 * Shows the signed-in user's collected works in a two-column staggered list with pull-to-refresh
 * and load-more, and lets each entry be removed from the collection. Refresh and load-more both go
 * through getArtist, which sets the page counter and builds the request that GetMyCollect posts.
 * Its callback replaces or extends mDatas and switches between the list and the empty view. The
 * delete button opens a confirm popup whose confirm calls CollectArticle, which removes the entry
 * locally once the server agrees. Views are bound in onCreateView and cleared by unbind in
 * onDestroyView, so the response callbacks check rcv for null before touching the UI.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.CollectArticleRequest;
import com.fenvivel.aiyiapp.request.GetMyCollectRequest;
import com.fenvivel.aiyiapp.vo.CollectionSuccess;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArtistList3VO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.recycleview.interfaces.OnItemClickListener;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyFavoriteGoods extends Fragment {

    /**
     * Number of the page last requested, starting at 1. getArtist moves it before each request and
     * the failure path of GetMyCollect moves it back, so it stays in step with what has loaded.
     */
    private int page = 1;

    private Unbinder unbinder;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;

    //请求到列表数据
    private List<MomentsListVO.MessagesBean> mDatas;

    private StaggeredGridLayoutManager mgridLayoutManager;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size sent with each list request; it is also passed to refreshComplete each time a load
     * ends.
     */
    private int pagesize = 20;


    /**
     * Creates the fragment with the given arguments; nothing in this class reads them back.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment fragment = new FragmentMyFavoriteGoods();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the three onEventMainThread
        // handlers receive events only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_favorite_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, so when the fragment gets a new view without being recreated,
        // this registers it again. The check stops a second registration on the first pass, where
        // onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有收藏的作品，这里一片空白");

        imgNoData.setImageResource(R.mipmap.img_no_data_common);

        // Two columns; the picture in each item is sized to half the screen width in onBindView.
        mgridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(mgridLayoutManager);

        //初始化适配器
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_favorite_goods) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {

                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_author = (TextView) holder.getView(R.id.tv_author);

                // Screen width is read on each bind to fit the picture to one column. On a 1080 px
                // screen at density 3, width = 1080 * 1 / 2 - dp2px(20) = 540 - 60 = 480 px, and
                // height may grow up to 1080 * 1 / 2 * 5 = 2700 px.
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels * 1 / 2 - dp2px(20);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                img_pic.setLayoutParams(layoutParams);
                img_pic.setMaxWidth(outMetrics.widthPixels * 1 / 2 - dp2px(20));
                img_pic.setMaxHeight(outMetrics.widthPixels * 1 / 2 * 5);

                // Only the first picture of the work is shown.
                CoolGlideUtil.urlInto2(getActivity(), mDatas.get(position).getPics().get(0), img_pic);

                tv_name.setText(mDatas.get(position).getWorksName());

                // Builds "author | category | " followed by each non-empty dimension, with an x
                // after each one.
                StringBuffer buffer = new StringBuffer();
                buffer.append(mDatas.get(position).getAuthor() + " | ");
                buffer.append(mDatas.get(position).getCate().getCateName() + " | ");
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksLong())) {
                    buffer.append(mDatas.get(position).getWorksLong() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksWidth())) {
                    buffer.append(mDatas.get(position).getWorksWidth() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksHeight())) {
                    buffer.append(mDatas.get(position).getWorksHeight() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksDia())) {
                    buffer.append(mDatas.get(position).getWorksDia() + "x");
                }


                // The trailing x is swapped for the unit, so "Ann | Oil | 60x40x" becomes "Ann |
                // Oil | 60x40cm". With no dimensions the text ends in " | cm".
                if (buffer.toString().endsWith("x")) {
                    tv_author.setText(buffer.toString().substring(0, buffer.toString().length() - 1) + "cm");
                } else {
                    tv_author.setText(buffer.toString() + "cm");
                }
                // The item is captured here and looked up again on click. The index passed to the
                // popup is therefore its current place in mDatas, even after earlier entries were
                // removed. If the item is no longer in the list, nothing happens.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = mDatas.indexOf(item);
                        if (index >= 0) {
                            initDelPop(index);
                        }
                    }
                });

            }
        };
        // The list adapter is wrapped for the header and footer refresh views;
        // notifyDataSetChanged in this class goes through this wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);

        // Pulling down reloads from page 1, while scrolling to the end requests the next page.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getArtist(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        rcv.refresh();
        // Opens the detail screen for the tapped work, passing its id and skip set to false.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getActivity().startActivity(new Intent(getActivity(), WorksDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("skip",false));
            }
        });
    }


    /**
     * Sets page before the request: a refresh resets it to 1 and a load-more raises it by one. The
     * customer id is read from the locally stored uid.
     */
    private void getArtist(boolean pullRefresh) {
        if (pullRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        GetMyCollectRequest getMyCollectRequest = new GetMyCollectRequest();
        getMyCollectRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        getMyCollectRequest.setPageNo(page);
        getMyCollectRequest.setPageSize(pagesize);
        getMyCollectRequest.setType("1");
        GetMyCollect(getMyCollectRequest);
    }

    /**
     * 数据返回，刷新UI
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * EventBus接受的数据
     *
     * @param getArtistList4VO
     */
    @Subscribe
    public void onEventMainThread(FailVO getArtistList4VO) {
        // A failure event only ends the refresh or load-more indicator and leaves the list as it
        // is.
        rcv.refreshComplete(pagesize);
    }

    /**
     * CollectionSuccess的返回
     *
     * @param collectionSuccess
     */
    @Subscribe
    public void onEventMainThread(CollectionSuccess collectionSuccess) {
        // Reloads from page 1 whenever a collection change is posted, so the list reflects that
        // change.
        getArtist(true);
    }

    /**
     * EventBus接受的数据
     *
     * @param getArtistList4VO
     */
    @Subscribe
    public void onEventMainThread(GetArtistList3VO getArtistList4VO) {
        // Hides the progress dialog and ends the refresh indicator; the event's content is not
        // read.
        CoolPublicMethod.hideProgressDialog();
        rcv.refreshComplete(pagesize);
    }


    /**
     * Asks for confirmation over activityStore. Only confirm sends the request; cancel does
     * nothing.
     */
    private void initDelPop(int position) {
        CoolCommonPop pop = new CoolCommonPop();
        pop.ShowPop(getActivity(), activityStore, Gravity.CENTER, "删除提示", "确定取消收藏此作品吗");
        pop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                //删除
                CollectArticle(position);
            }

            @Override
            public void onCancel() {
                //取消
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, and the null checks on rcv in the response
        // callbacks rely on this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取文章列表
     */
    public void GetMyCollect(GetMyCollectRequest request) {

        // Posts the request as JSON. The callback uses the current page to decide whether the
        // result replaces the list or extends it.
        CoolHttp.BASE(new PostRequest("message/myCollect.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A response that arrives after the view was destroyed finds rcv null and is
                // dropped.
                if (data == null || rcv == null) return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // An empty result ends loading. On page 1 it also swaps the list for the empty
                    // view; on later pages the list stays visible.
                    if (data.getData().getMessages() == null || data.getData().getMessages().size() <= 0) {
                        rcv.refreshComplete(pagesize);
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        }
                    } else {
                        // Page 1 replaces the list with the returned one, while later pages append
                        // their entries one by one to the existing list.
                        if (page == 1) {
                            mDatas = data.getData().getMessages();
                        } else {
                            for (int i = 0; i < data.getData().getMessages().size(); i++) {
                                mDatas.add(data.getData().getMessages().get(i));
                            }
                        }
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        rcv.refreshComplete(pagesize);
                        notifyDataSetChanged();
                        // Stops further load-more once the current page reaches the server's
                        // total; for example, with totalPages 3, page 3 sets no-more.
                        if (data.getData().getPageBean().getTotalPages() <= page) {
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    }
                } else {
                    rcv.refreshComplete(pagesize);
                    // A non-success code ends loading and hands the code and message to
                    // AYHttpUtil.resultCode.
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Rolls back the increment made by getArtist, so the next load-more asks for the
                // same page again: a failed page 3 leaves page at 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                CoolPublicMethod.hideProgressDialog();
                if (rcv == null) return;
                rcv.refreshComplete(pagesize);
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 删除收藏
     */
    public void CollectArticle(int position) {


        // Sends a toggle for the entry at position, with type "1" when its isCollect is 0 and "0"
        // otherwise. The entry is removed locally only after the server returns the success code.
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setMessageId(mDatas.get(position).getId() + "");
        request.setMessageType(mDatas.get(position).getMessageType());
        if (mDatas.get(position).getIsCollect() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        CoolHttp.BASE(new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Removes the entry and updates only that row instead of rebinding the whole
                    // list.
                    mDatas.remove(position);
                    adapter.notifyItemRemoved(position);
                } else {
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
            }
        });
    }


    /**
     * Converts dp to pixels using the screen density, rounding to the nearest pixel; 20 dp at
     * density 3 gives (int)(60 + 0.5) = 60.
     */
    public int dp2px(float dp) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Tapping the empty view retries the load from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getArtist(true);
    }
}
