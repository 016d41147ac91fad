/*
 * Shows one status-filtered list of the customer's orders with pull-to-refresh and paging, and
 * lets the user pay, cancel, delete, confirm, rate, refund or track each order. getOrderList posts
 * a paged request whose answer goes through setData, which replaces the list on page 1 and appends
 * on later pages. Refresh, load-more, the tv_refresh button and the EventBus events for cancel,
 * delete, confirm and payment results all lead back to getOrderList. Payment starts in the
 * pay-type popup, which records payType and sets paying before sending the request. The DoPayVO
 * answer then runs Alipay on a background thread that reports back through mHandler, or sends a
 * WeChat PayReq whose outcome arrives as a WXPayCodeVO event.
 */
package com.fenvivel.aiyiapp.fragement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.LogisticsInfoActivity;
import com.fenvivel.aiyiapp.activity.OrderDetailsActivity;
import com.fenvivel.aiyiapp.activity.PayPassActivity;
import com.fenvivel.aiyiapp.activity.RatingListActivity;
import com.fenvivel.aiyiapp.activity.RefundListActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.CancelOrderRequest;
import com.fenvivel.aiyiapp.request.ConfirmOrderRequest;
import com.fenvivel.aiyiapp.request.DeleteOrderRequest;
import com.fenvivel.aiyiapp.request.DoPayRequest;
import com.fenvivel.aiyiapp.request.GetOrderListRequest;
import com.fenvivel.aiyiapp.utils.CoolPayPassPop;
import com.fenvivel.aiyiapp.vo.CancelOrderVO;
import com.fenvivel.aiyiapp.vo.ConfirmOrderVO;
import com.fenvivel.aiyiapp.vo.DeleteOrderVO;
import com.fenvivel.aiyiapp.vo.DoPayVO;
import com.fenvivel.aiyiapp.vo.DopayAbanlanceVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.fenvivel.aiyiapp.vo.GetOrderListVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.OrderStatesVO;
import com.fenvivel.aiyiapp.vo.PayResult;
import com.fenvivel.aiyiapp.vo.PaySuccessVO;
import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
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
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentOrderList extends Fragment {


    private Unbinder unbinder;
    /**
     * Read from the "order" argument in initView; its status is sent with every list request, so
     * each instance lists orders of one status.
     */
    private OrderStatesVO orderStatesVO;
    private CoolCommonRecycleviewAdapter<GetOrderInfoVO> adapter;
    private LinearLayoutManager linearLayoutManager_order;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    /**
     * Null until the first non-empty page arrives; setData replaces it on page 1 and appends to it
     * on later pages. Row bindings and click handlers index it by adapter position at the moment
     * they run.
     */
    private List<GetOrderInfoVO> mDatas;
    /**
     * The pay-type popup currently shown; initPayTypePop reassigns it on each opening, and its row
     * handlers dismiss through this field.
     */
    private PopupWindow pop;
    /**
     * WeChat API handle created and registered in initView; wxPay sends PayReq objects through it.
     */
    private IWXAPI api;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Callers must put an OrderStatesVO under "order" in the bundle, because initView casts that
     * value and uses it to build each request.
     */
    public static Fragment getInstance(Bundle bundle) {
        FragmentOrderList f = new FragmentOrderList();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in onViewCreated after each onDestroyView unregistration, so
        // the event handlers below only run while this fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps EventBus from refusing a second registration when onCreate
        // has already registered this fragment for its first view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    /**
     * Sets up the empty-state text and image, the WeChat API, the row adapter and the
     * pull-to-refresh list, then starts the first load.
     */
    private void initView(View view) {
        tvNoDataInfo.setText("亲，你还没有订单哦~");
        imgNoData.setImageResource(R.mipmap.no_order);
        orderStatesVO= (OrderStatesVO) getArguments().getSerializable("order");
        api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WX_APP_ID");
        linearLayoutManager_order = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager_order);
        // The adapter starts with a null list; setData later hands it each new list through
        // setmDatas. onBindView reads the fragment's mDatas field directly, so the two must stay
        // in step.
        adapter = new CoolCommonRecycleviewAdapter<GetOrderInfoVO>(getActivity(), mDatas, R.layout.item_order) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_look=holder.getView(R.id.tv_look);
                TextView tv_order_num=holder.getView(R.id.tv_order_num);
                TextView tv_status=holder.getView(R.id.tv_status);
                TextView tv_title=holder.getView(R.id.tv_title);
                TextView tv_price=holder.getView(R.id.tv_price);
                TextView tv_num=holder.getView(R.id.tv_num);
                TextView tv_type=holder.getView(R.id.tv_type);
                TextView tv_all=holder.getView(R.id.tv_all);
                TextView tv_all_money=holder.getView(R.id.tv_all_money);
                TextView tv_time=holder.getView(R.id.tv_time);
                TextView tv_delete=holder.getView(R.id.tv_delete);
                TextView tv_cancel=holder.getView(R.id.tv_cancel);
                TextView tv_pay=holder.getView(R.id.tv_pay);
                TextView tv_confirm=holder.getView(R.id.tv_confirm);
                TextView tv_commit=holder.getView(R.id.tv_commit);
                TextView tv_back_money=holder.getView(R.id.tv_back_money);
                LinearLayout linear_single=holder.getView(R.id.linear_single);
                RecyclerView rcvThree=holder.getView(R.id.rcv_mul);
                ImageView imgPhoto=holder.getView(R.id.img_photo);
                tv_order_num.setText("订单号:"+ mDatas.get(position).getOrderCode());
                // The status code picks the label and the visible buttons: "0" (awaiting payment)
                // shows pay and cancel, "1" (awaiting shipment) hides all, "2" (awaiting receipt)
                // shows confirm and logistics, "3" (awaiting review) shows delete, rate and
                // logistics, "4" (cancelled) shows delete, and "7" (after-sales) shows delete and
                // refund. Each branch sets every button because holders are reused for other rows.
                if ("0".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("待支付");
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);

                }
                else if ("1".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("待发货");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);
                }
                else if ("2".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("待收货");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.VISIBLE);

                }
                else if ("3".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("待评价");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.VISIBLE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.VISIBLE);

                }
                else if ("4".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("已取消");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);

                }
                else if ("7".equalsIgnoreCase(mDatas.get(position).getOrderStatus())){
                    tv_status.setText("售后");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.VISIBLE);
                    tv_look.setVisibility(View.GONE);
                }
                // More than one goods entry shows a horizontal strip of goods images instead of
                // the single-item row; an order with 3 entries shows 3 images.
                if (mDatas.get(position).getOOrderGoodsList().size()>1){
                    linear_single.setVisibility(View.GONE);
                    rcvThree.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcvThree.setLayoutManager(linearLayoutManager);
                    // A new layout manager and image adapter are built on every bind; the outer
                    // position is captured so each image can reach its order.
                    rcvThree.setAdapter(new CoolCommonRecycleviewAdapter<GetOrderInfoVO.OOrderGoodsListBean>(mDatas.get(position).getOOrderGoodsList(),getActivity(),R.layout.item_image_order) {
                        @Override
                        protected void onBindView(CoolRecycleViewHolder holder, int goodsPosition) {
                            ImageView imgPhoto=holder.getView(R.id.img_photo);
                            // goodsPosition indexes the goods list, while position still names the
                            // outer order row.
                            CoolGlideUtil.urlInto(getActivity(),FragmentOrderList.this.mDatas.get(position).getOOrderGoodsList().get(goodsPosition).getoGoods().getGoodsImg(),imgPhoto);
                            imgPhoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // Details are opened by order code, as from the single-item
                                    // row; cancel, delete, confirm and logistics use the order id
                                    // instead, and payment uses getOrderOldCode.
                                    bundle.putString("orderid", FragmentOrderList.this.mDatas.get(position).getOrderCode());
                                    startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtras(bundle));
                                }
                            });
                        }
                    });

                }else {
                    // With a single goods entry, entry 0 fills the image, name, unit price,
                    // subtitle and quantity.
                    linear_single.setVisibility(View.VISIBLE);
                    rcvThree.setVisibility(View.GONE);
                    CoolGlideUtil.urlInto(getActivity(),mDatas.get(position).getOOrderGoodsList().get(0).getoGoods().getGoodsImg(),imgPhoto);
                    tv_title.setText(mDatas.get(position).getOOrderGoodsList().get(0).getoGoods().getGoodsName());
                    tv_price.setText("￥"+mDatas.get(position).getOOrderGoodsList().get(0).getGoodsInfoPrice());
                    tv_type.setText(mDatas.get(position).getOOrderGoodsList().get(0).getoGoods().getGoodsSubTitle());
                    linear_single.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderid", mDatas.get(position).getOrderCode());
                            startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtras(bundle));
                        }
                    });

                    tv_num.setText(mDatas.get(position).getOOrderGoodsList().get(0).getGoodsInfoNum()+"");
                }

                // Counts goods entries, not quantities: one entry with quantity 5 still reads as
                // one item.
                tv_all.setText("共"+mDatas.get(position).getOOrderGoodsList().size()+"件商品");
                tv_all_money.setText("￥"+mDatas.get(position).getOrderPrice());
                // createTime is turned into a string before timeStamp2Date formats it.
                tv_time.setText(CoolPublicMethod.timeStamp2Date(mDatas.get(position).getCreateTime()+""));
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup keeps this row's position and uses it to pick the order once a
                        // payment method is chosen.
                        initPayTypePop(position);
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel, delete and confirm each ask first through CoolCommonPop and send
                        // their request only from onConfirm; the list reloads when the matching
                        // CancelOrderVO, DeleteOrderVO or ConfirmOrderVO event arrives, not here.
                        CoolCommonPop mPop=new CoolCommonPop();
                        mPop.ShowPop(getActivity(),activityStore, Gravity.CENTER,"提示","确定要取消订单吗?");
                        mPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                CancelOrderRequest request=new CancelOrderRequest();
                                // The customer id comes from the "uid" value in local storage, as
                                // in every request this class builds.
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
                                request.setOrderId(mDatas.get(position).getOrderId()+"");
                                AYHttpUtil.CancelOrder(getActivity(),request);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });


                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoolCommonPop mPop=new CoolCommonPop();
                        mPop.ShowPop(getActivity(),activityStore, Gravity.CENTER,"提示","确定要删除订单吗?");
                        mPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                DeleteOrderRequest request=new DeleteOrderRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
                                request.setOrderId(mDatas.get(position).getOrderId()+"");
                                AYHttpUtil.DeleteOrder(getActivity(),request);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                });


                tv_look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Logistics are looked up by order id under the key "id".
                        bundle.putString("id", mDatas.get(position).getOrderId()+"");
                        startActivity(new Intent(getActivity(),LogisticsInfoActivity.class).putExtras(bundle));
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoolCommonPop mPop=new CoolCommonPop();
                        mPop.ShowPop(getActivity(),activityStore, Gravity.CENTER,"提示","确定已收货吗?");
                        mPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                ConfirmOrderRequest request=new ConfirmOrderRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
                                request.setOrderId(mDatas.get(position).getOrderId()+"");
                                AYHttpUtil.ConfirmOrder(getActivity(),request);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Rating and refund screens receive the whole order object, which
                        // putSerializable requires to be Serializable.
                        bundle.putSerializable("order",mDatas.get(position));
                        startActivity(new Intent(getActivity(), RatingListActivity.class).putExtras(bundle));
                    }
                });
                tv_back_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order",mDatas.get(position));
                        startActivity(new Intent(getActivity(), RefundListActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        // LRecyclerViewAdapter wraps the row adapter so the list can add its refresh header and
        // load-more footer; setData notifies both.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh reloads from page 1, while reaching the end asks for the next page.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
               getOrderList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080,R.color.black_808080 ,R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080 ,R.color.line_gray);
        // Footer hints for loading, for the end of the data and for a network failure, in that
        // order.
        rcv.setFooterViewHint("拼命加载中", "我是有底线的","网络不给力啊，点击再试一次吧");
        // Starts the first load through the refresh listener, so opening the page requests page 1.
        rcv.refresh();
    }

    /**
     * Last page requested, starting at 1; getOrderList moves it and onFail may step it back.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Passed to refreshComplete; the request sends the literal "15", so changing this field alone
     * does not change the page size asked for.
     */
    private int pagesize=15;
    @Subscribe
    public void onEventMainThread(FailVO fail) {
        rcv.refreshComplete(pagesize);
        // A refused payment ends this page's wait for its answer.
        paying = false;
    }

    @Subscribe
    public void onEventMainThread(CancelOrderVO cancelOrderVO) {
        // Cancel, delete and confirm results all reload from page 1, so the changed order shows
        // its new state or leaves this filtered list.
        getOrderList(true);
    }

    @Subscribe
    public void onEventMainThread(DeleteOrderVO deleteOrderVO) {
        getOrderList(true);
    }

    @Subscribe
    public void onEventMainThread(ConfirmOrderVO confirmOrderVO) {
        getOrderList(true);
    }


    /**
     * Merges one page of orders into the list and switches between the list and the empty view.
     */
    public void setData(GetOrderListVO fragment_wwjcVO){
        // Only a page with at least one order changes the list; an empty page 1 clears it and
        // shows the empty view, while an empty later page leaves everything as it is.
        if(fragment_wwjcVO.getDataList()!=null&&fragment_wwjcVO.getDataList().size()>0)
        {if (page==1)
        {
            // Page 1 replaces the list object with the server's list, dropping rows from earlier
            // pages.
            mDatas=fragment_wwjcVO.getDataList();
        }
        else {
            // Later pages append in server order: 15 rows plus a second page of 7 gives 22 rows.
            for (int i=0;i<fragment_wwjcVO.getDataList().size();i++)
            {
                mDatas.add(fragment_wwjcVO.getDataList().get(i));
            }

        }
            // Both the row adapter and the wrapping adapter are notified so header and footer
            // positions stay consistent with the rows.
            adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // When the page just loaded reaches the total, load-more stops: with 3 total pages,
        // loading page 3 sets no-more. getOrderList(true) clears it again.
        if(fragment_wwjcVO.getPageBean().getTotalPages()<=page) {
            rcv.setNoMore(true);

        }
        emptyView.setVisibility(View.GONE);
        rcv.setVisibility(View.VISIBLE);
        }
        else {
        if (page==1){
            mDatas=null;
            // The adapter receives null too, matching its state before the first load.
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
        }
    }

    /**
     * A true flag reloads from page 1, a false flag requests the next page; the answer is applied
     * through setData.
     */
    private void getOrderList(boolean flag){
        GetOrderListRequest request=new GetOrderListRequest();
        if (flag){
            page=1;
            rcv.setNoMore(false);
        }else
        {
            page=page+1;
        }
        request.setPageNo(page+"");
        // Remembered so onFail can tell whether page has moved since this request was sent.
        final int requestedPage = page;
        request.setPageSize("15");
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
        // Filters by the status taken from this fragment's arguments.
        request.setOrderStatus(orderStatesVO.getStatus());
        // The request object is serialized to JSON and posted; the callback runs when the answer
        // arrives, which may be after the view is gone.
        CoolHttp.BASE(new PostRequest("customerOrder/orderList.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetOrderListVO>>() { @Override
        public void onSuccess(BaseResulty<GetOrderListVO> result) {
            CoolLogTrace.i("request onSuccess!");
            CoolPublicMethod.hideProgressDialog();
            // ButterKnife's unbind nulls the bound views in onDestroyView, so a late answer stops
            // here.
            if (rcv == null) {
                return;
            }
            // The loading indicator ends before the result is checked, so it stops even for a null
            // result or an error code.
            rcv.refreshComplete(pagesize);
            if (result == null) {
                return;
            }
            // Only the "00000" code passes data on to setData; any other code goes to
            // AYHttpUtil.resultCode with the server's message.
            if (result.getErrcode().equalsIgnoreCase("00000")) {
              setData(result.getData());
            } else {
                AYHttpUtil.resultCode(getActivity(), result.getErrcode(),
                        result.getErrmsg());
            }

        }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (rcv == null) {
                    CoolPublicMethod.hideProgressDialog();
                    return;
                }
                // Steps back a failed load-more so the next one asks for the same page: at page 2,
                // a request for 3 fails, page returns to 2, and the next load-more asks for 3
                // again. A failed page 1 keeps page 1, and if a newer request has moved page, it
                // is left alone.
                if (page == requestedPage && requestedPage > 1) {
                    page = requestedPage - 1;
                }
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives Alipay results from the payment thread; it uses the looper of the thread that
     * constructs the fragment, so handleMessage runs there rather than on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment reloads from page 1 so the paid order shows its new
                        // state.
                        getOrderList(true);
                    } else {
                        System.out.println("resultStatus=  "+resultStatus+",resultInfo= "+resultInfo);
                        CoolPublicMethod.Toast(getActivity(), "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Chosen payment method: 1 Alipay, 2 WeChat, 3 balance. It stays set between popups, so the
     * next popup preselects it, and the DoPayVO handler reads it to decide what to do with the
     * answer.
     */
    private int payType = 1;
    /**
     * Set while a payment this page sent waits for its answer: every page, and the details screen,
     * hears each payment's answer. Only the page that sent it starts the payment SDK or toasts; a
     * balance payment's answer reloads every page's list.
     */
    private boolean paying;
    @Subscribe
    public void onEventMainThread(DoPayVO doPayVO) {
        // The flag is read and cleared first, so only the page that sent the request launches a
        // payment SDK or toasts, and a repeated answer does not launch it again.
        boolean sent = paying;
        paying = false;
        // Alipay answers carry an order string; WeChat answers carry the fields copied into a
        // PayReq.
        if (payType == 1) {
            if (sent) Alipay(doPayVO.getAlipayStr());
        } else if (payType == 2) {
            if (sent) wxPay(doPayVO.getWxPayData());
        }
        else
        {
            // Any other payType reloads the list on every page that hears the event, with the
            // toast only on the sending page.
            if (sent) CoolPublicMethod.Toast(getActivity(), "支付成功");
            getOrderList(true);
        }

    }
    @Subscribe
    public void onEventMainThread(DopayAbanlanceVO abanloveVO) {
        // Balance payment answer: only the sending page toasts, then the flag is cleared and every
        // listening page reloads its list.
        if (paying) CoolPublicMethod.Toast(getActivity(), "支付成功");
        paying = false;
        getOrderList(true);
    }
    @Subscribe
    public void onEventMainThread(PaySuccessVO paySuccessVO) {
        // Payment success events reload the list, whichever page sent the payment.
        getOrderList(true);
    }
    private void Alipay(final String orderInfo) {

        // Hides the progress dialog that appeared when the pay method was picked, then runs the
        // payment off the UI thread, because payV2 waits for the payment to finish.
        CoolPublicMethod.hideProgressDialog();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result is logged before it is handed back.
                Log.i("msp", result.toString());

                // The result map travels as msg.obj, tagged SDK_PAY_FLAG, so handleMessage can
                // pick it out.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void wxPay(DoPayVO.WxPayDataBean payDataBean) {
        CoolPublicMethod.hideProgressDialog();
        // Copies the server-signed WeChat payment fields into a PayReq; the outcome returns later
        // as a WXPayCodeVO event.
        PayReq request = new PayReq();
        request.appId =payDataBean.getAppId();
        request.partnerId =payDataBean.getPartnerId() ;
        request.prepayId = payDataBean.getPrepayId();
        request.packageValue =  payDataBean.getPackageVal();
        request.nonceStr =  payDataBean.getNonceStr();
        request.timeStamp =  payDataBean.getTimeStamp();
        request.sign = payDataBean.getSign();
        api.sendReq(request);
    }



    @Subscribe
    public void onEventMainThread(WXPayCodeVO wxPayCodeVO) {
        // ERR_OK toasts and reloads page 1, user cancel and auth denial only toast, and any other
        // code is ignored.
        switch (wxPayCodeVO.getCode()) {
            case BaseResp.ErrCode.ERR_OK:
                CoolPublicMethod.Toast(getActivity(), "成功");
                getOrderList(true);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                CoolPublicMethod.Toast(getActivity(), "取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                CoolPublicMethod.Toast(getActivity(), "失败");
                break;
        }
    }

    /**
     * 初始化选择支付方式弹窗
     */
    private void initPayTypePop(final int payPosition) {
        // Inflated without a parent because it becomes the content of the full-screen PopupWindow
        // created at the end of this method.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_select_pay_type, null);
        LinearLayout parent=view.findViewById(R.id.parent);
        ImageView  img_close=view.findViewById(R.id.img_close) ;
        LinearLayout linear_banlance=view.findViewById(R.id.linear_banlance) ;
        LinearLayout linear_alipay=view.findViewById(R.id.linear_alipay) ;
        LinearLayout linear_weichat=view.findViewById(R.id.linear_weichat) ;
        final CheckBox cb_abanlance=view.findViewById(R.id.cb_abanlance);
        final CheckBox cb_alipay=view.findViewById(R.id.cb_alipay);
        final CheckBox cb_weichat=view.findViewById(R.id.cb_weichat);
        // Preselects the checkbox for the last payType; the first opening shows Alipay because
        // payType starts at 1.
        if (payType==1){
            cb_alipay.setChecked(true);
            cb_abanlance.setChecked(false);
            cb_weichat.setChecked(false);
        }else if (payType==3){
            cb_alipay.setChecked(false);
            cb_abanlance.setChecked(true);
            cb_weichat.setChecked(false);
        }
        else if (payType==2){
            cb_alipay.setChecked(false);
            cb_abanlance.setChecked(false);
            cb_weichat.setChecked(true);
        }
        // Tapping the backdrop or the close icon dismisses the popup without paying.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        linear_banlance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop here is still the PopupWindow field; the local CoolPayPassPop named pop is
                // declared later in this block.
                pop.dismiss();
                // The saved user JSON tells whether a payment password exists; "0" sends the user
                // to set one and leaves payType unchanged.
                GetUserInfoVO getUserInfoVO = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(getActivity(), "user").toString(), GetUserInfoVO.class);
                if (getUserInfoVO.getExistPayPassword().equalsIgnoreCase("0")) {
                    CoolPublicMethod.Toast(getActivity(), "请先设置支付密码");
                    startActivity(new Intent(getActivity(), PayPassActivity.class));
                } else {


                    // Balance becomes the remembered method only once a password exists; the
                    // password pop then collects it.
                    payType=3;
                    cb_abanlance.setChecked(true);
                    cb_alipay.setChecked(false);
                    cb_weichat.setChecked(false);
                    CoolPayPassPop pop=new CoolPayPassPop();
                    pop.ShowPop(getActivity(),activityStore,Gravity.BOTTOM);
                    pop.setPopClickListener(new CoolPayPassPop.PopClickListener() {
                        @Override
                        public void onConfirm(String data) {
                            // Runs with the entered password: builds the request for the order at
                            // payPosition, keyed by getOrderOldCode.
                            CoolPublicMethod.showpProgressDialog("", getActivity());
                            final DoPayRequest payRequest = new DoPayRequest();
                            payRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                            payRequest.setOrderCode(   mDatas.get(payPosition).getOrderOldCode());
                            payRequest.setPayType(payType);
                            payRequest.setPayPassword(data);
                            // Set before sending so the answer handlers recognise this page as the
                            // sender.
                            paying = true;
                            // payType is read again here: 3 goes to DoPay2, any other value to
                            // DoPay.
                            if (payType==3)
                            AYHttpUtil.DoPay2(getActivity(), payRequest);
                            else
                                AYHttpUtil.DoPay(getActivity(), payRequest);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        linear_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                payType=1;
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(true);
                cb_weichat.setChecked(false);
                // The progress dialog shown here is hidden by Alipay or wxPay once the DoPayVO
                // answer arrives.
                CoolPublicMethod.showpProgressDialog("", getActivity());
                final DoPayRequest payRequest = new DoPayRequest();
                payRequest.setOrderCode(   mDatas.get(payPosition).getOrderOldCode());
                payRequest.setPayType(payType);
                payRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                paying = true;
                AYHttpUtil.DoPay(getActivity(), payRequest);
            }
        });
        linear_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Same flow as Alipay with payType 2; the DoPayVO answer then goes to wxPay.
                payType=2;
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(false);
                cb_weichat.setChecked(true);
                CoolPublicMethod.showpProgressDialog("", getActivity());
                final DoPayRequest payRequest = new DoPayRequest();
                payRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                payRequest.setOrderCode(   mDatas.get(payPosition).getOrderOldCode());
                payRequest.setPayType(payType);
                paying = true;
                AYHttpUtil.DoPay(getActivity(), payRequest);
            }
        });
        // Full-screen and focusable, so it takes input until dismissed.
        pop= new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // A background drawable is needed for a PopupWindow to react to outside touches and the
        // back key on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the root layout at the bottom; since it matches the parent size it covers
        // the screen.
        pop.showAtLocation(activityStore, Gravity.BOTTOM, 0, 0);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which become null, then stops event delivery until
        // onViewCreated registers again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        // Runs the same page-1 reload as pull-to-refresh, including clearing the no-more state.
        getOrderList(true);

    }
}
