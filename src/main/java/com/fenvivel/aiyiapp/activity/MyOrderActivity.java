/*
 * Shows the customer's orders in a paged list, filtered by a row of status tabs, and lets the user
 * pay, cancel, delete, confirm receipt, review or ask for a refund on each order. Every list load
 * goes through getOrderList, which sets page and loadingMore before sending the request. The reply
 * arrives in the GetOrderListVO or FailVO handler, which replaces or appends mDatas, switches
 * between the list and empty layouts, and sets the load-more listener's isLoading flag. Each order
 * action sends a request, and the handler for its reply event reloads page one. Paying picks a
 * method in a popup and stores it in payType; the DoPayVO handler then reads payType to pass the
 * server's payment data to Alipay or WeChat, or to treat a balance payment as done.
 */
package com.fenvivel.aiyiapp.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.fenvivel.aiyiapp.R;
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
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.fenvivel.aiyiapp.vo.GetOrderListVO;
import com.fenvivel.aiyiapp.vo.OrderStatesVO;
import com.fenvivel.aiyiapp.vo.PayResult;
import com.fenvivel.aiyiapp.vo.PaySuccessVO;
import com.fenvivel.aiyiapp.vo.UserInfoVO;
import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends AYBaseActivity {
    @BindView(R.id.rcv_type)
    RecyclerView rcvType;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.rcv_orders)
    RecyclerView rcvOrders;
    @BindView(R.id.activity_order)
    LinearLayout activityOrder;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    /**
     * Drives the horizontal status tabs; it is built before mDatas_filter exists and gets its list
     * later through setmLists in setmDatasFilter.
     */
    private CoolCommonRecycleviewAdapter<OrderStatesVO> adapter_filter;
    /**
     * Drives the vertical list of order rows; each row's buttons act on mDatas at the row's
     * position.
     */
    private CoolCommonRecycleviewAdapter<GetOrderListVO.DatalistBean> adapter;
    private List<OrderStatesVO> mDatas_filter;
    /**
     * Null until the first non-empty reply. A page-one reply replaces the reference, later pages
     * are appended to it, and an empty page one sets it back to null.
     */
    private List<GetOrderListVO.DatalistBean> mDatas;
    private LinearLayoutManager linearLayoutManager, linearLayoutManager_order;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * selectPosition is the index of the highlighted tab in mDatas_filter. page is the 1-based
     * page number of the latest request, and it is stepped back when a load-more request fails.
     */
    private int selectPosition = 0, page = 1;
    /**
     * True only while a load-more request (not a refresh) is waiting for its reply, so the failure
     * handler knows whether to undo the page increment.
     */
    private boolean loadingMore;
    /**
     * Order status code sent with every list request; "30" is the code of the all-orders tab.
     */
    private String status = "0";


    public final static int ORDER_ALL = 0, ORDER_UNPAY = 1, ORDER_UNSEND = 2,
            ORDER_UNRECEIVE = 3, ORDER_COMMIT = 4, ORDER_FINISH = 5;
    private int payPosition = 0;
    private IWXAPI api;
    /**
     * Marks the message that carries the Alipay result map from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in Alipay().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MyOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloads page one so the paid order moves out of the unpaid state on
                        // screen.
                        getOrderList(true);
                    } else {
                        CoolPublicMethod.Toast(MyOrderActivity.this, "支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付类型，1=支付宝支付，2=微信支付，3=余额支付
     */
    private int payType = 1;//支付宝支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_my_order);

        ButterKnife.bind(this);
        // Maps the caller's tab index to a status code in the same order that setmDatasFilter
        // builds the tabs. For example, type 3 gives status "2", type 0 gives "30" and type 5
        // gives "7".
        selectPosition = getIntent().getIntExtra("type", 0);
        if (0 == selectPosition) {
            status = "30";
        } else if (5 == selectPosition) {
            status = "7";
        } else {
            status = selectPosition - 1 + "";
        }
        // Must run after ButterKnife.bind, because it uses the bound views, and after status is
        // set, because it starts the first load.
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


    private void findViews() {
        setmTopTitle("我的订单");
        // The WeChat API object is created once here and used later by wxPay to send the payment
        // request.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on either layout reloads page one with the current status filter.
                getOrderList(true);
            }
        });
        // swpEmpty replaces swp when page one comes back empty, so it needs its own refresh
        // listener for the user to retry.
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvType.setLayoutManager(linearLayoutManager);
        // mDatas_filter is still null here; setmDatasFilter, called at the end of findViews, fills
        // it and hands it to this adapter.
        adapter_filter = new CoolCommonRecycleviewAdapter<OrderStatesVO>(mDatas_filter, this, R.layout.item_order_filter) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_type = holder.getView(R.id.tv_type);
                ImageView img_select = holder.getView(R.id.img_select);
                tv_type.setText(mDatas_filter.get(position).getTitle());
                // Only the tab at selectPosition is white with its marker shown; every other tab
                // is grey with the marker hidden but still taking up space.
                if (selectPosition == position) {
                    tv_type.setTextColor(getResources().getColor(R.color.white));
                    img_select.setVisibility(View.VISIBLE);
                } else {
                    tv_type.setTextColor(getResources().getColor(R.color.gray));
                    img_select.setVisibility(View.INVISIBLE);
                }
            }
        };

        rcvType.setAdapter(adapter_filter);
        // Brings the tab chosen through the intent into view.
        rcvType.scrollToPosition(selectPosition);
        adapter_filter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tab tap moves the highlight, takes that tab's status code and reloads page
                // one. For example, tapping tab 5 sets status "7".
                selectPosition = position;
                adapter_filter.notifyDataSetChanged();
                status = mDatas_filter.get(position).getStatus();
                getOrderList(true);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        linearLayoutManager_order = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvOrders.setLayoutManager(linearLayoutManager_order);
        // Binds one order row. The status code decides which action buttons appear, and the goods
        // list decides between a single-item layout and a strip of thumbnails.
        adapter = new CoolCommonRecycleviewAdapter<GetOrderListVO.DatalistBean>(this, mDatas, R.layout.item_order) {
            @Override
            protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                TextView tv_look = helper.getView(R.id.tv_look);
                TextView tv_order_num = helper.getView(R.id.tv_order_num);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_num = helper.getView(R.id.tv_num);
                TextView tv_type = helper.getView(R.id.tv_type);
                TextView tv_all = helper.getView(R.id.tv_all);
                TextView tv_all_money = helper.getView(R.id.tv_all_money);
                final TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_delete = helper.getView(R.id.tv_delete);
                TextView tv_cancel = helper.getView(R.id.tv_cancel);
                TextView tv_pay = helper.getView(R.id.tv_pay);
                TextView tv_confirm = helper.getView(R.id.tv_confirm);
                TextView tv_commit = helper.getView(R.id.tv_commit);
                TextView tv_back_money = helper.getView(R.id.tv_back_money);
                LinearLayout linear_single = helper.getView(R.id.linear_single);
                RecyclerView rcv_mul = helper.getView(R.id.rcv_mul);
                ImageView img_photo = helper.getView(R.id.img_photo);
                tv_order_num.setText("订单号:" + mDatas.get(position).getOrderCode());
                // Button sets by status code: "0" shows pay and cancel; "1" shows none; "2" shows
                // confirm and logistics; "3" shows delete, review and logistics; "4" shows delete;
                // "7" shows delete and refund.
                if ("0".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("待支付");
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);

                } else if ("1".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("待发货");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);
                } else if ("2".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("待收货");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.VISIBLE);
                } else if ("3".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("待评价");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.VISIBLE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.VISIBLE);
                } else if ("4".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("已取消");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);
                } else if ("7".equalsIgnoreCase(mDatas.get(position).getOrderStatus())) {
                    tv_status.setText("售后");
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.GONE);
                    tv_back_money.setVisibility(View.VISIBLE);
                    tv_look.setVisibility(View.GONE);
                }
                // With more than one goods entry the row shows a horizontal strip of images;
                // otherwise it shows the single-item layout with title, price, subtitle and count.
                if (mDatas.get(position).getoOrderGoodsList().size() > 1) {
                    linear_single.setVisibility(View.GONE);
                    rcv_mul.setVisibility(View.VISIBLE);
                    // Each bind builds a new layout manager and nested adapter for this row's own
                    // goods list.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyOrderActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcv_mul.setLayoutManager(linearLayoutManager);
                    rcv_mul.setAdapter(new CoolCommonRecycleviewAdapter<GetOrderListVO.DatalistBean.OOrderGoodsListBean>(mDatas.get(position).getoOrderGoodsList(), MyOrderActivity.this, R.layout.item_image_order) {
                        @Override
                        protected void onBindView(final CoolRecycleViewHolder holder, final int subposition) {
                            ImageView img_photo = holder.getView(R.id.img_photo);
                            // position is the outer order row and subposition is the image within
                            // that order's goods list.
                            CoolGlideUtil.urlInto(MyOrderActivity.this, mDatas.get(position).getoOrderGoodsList().get(subposition).getOGoods().getGoodsImg(), img_photo);
                            img_photo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping any thumbnail opens the details of the whole order,
                                    // not of that single item.
                                    Bundle bundle = new Bundle();
                                    // The details screen loads the order by its code.
                                    bundle.putString("orderid", mDatas.get(position).getOrderCode());
                                    startActivity(OrderDetailsActivity.class, bundle);
                                }
                            });

                        }
                    });
                } else {
                    // This branch reads entry 0, so it expects the order's goods list to hold at
                    // least one entry.
                    linear_single.setVisibility(View.VISIBLE);
                    rcv_mul.setVisibility(View.GONE);
                    CoolGlideUtil.urlInto(MyOrderActivity.this, mDatas.get(position).getoOrderGoodsList().get(0).getOGoods().getGoodsImg(), img_photo);
                    tv_title.setText(mDatas.get(position).getoOrderGoodsList().get(0).getOGoods().getGoodsName());
                    tv_price.setText("￥" + CoolPublicMethod.getMoney(mDatas.get(position).getoOrderGoodsList().get(0).getGoodsInfoPrice()));
                    tv_type.setText(mDatas.get(position).getoOrderGoodsList().get(0).getOGoods().getGoodsSubTitle());
                    linear_single.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderid", mDatas.get(position).getOrderCode());
                            startActivity(OrderDetailsActivity.class, bundle);
                        }
                    });
                    tv_num.setText(mDatas.get(position).getoOrderGoodsList().get(0).getGoodsInfoNum() + "");
                }
                // Counts goods entries, not the sum of their getGoodsInfoNum quantities. For
                // example, two entries with 3 pieces each show 2.
                tv_all.setText("共" + mDatas.get(position).getoOrderGoodsList().size() + "件商品");
                tv_all_money.setText("￥" + CoolPublicMethod.getMoney(mDatas.get(position).getOrderPrice()));
                // createTime is turned into a string before it is passed to timeStamp2Date.
                tv_time.setText(CoolPublicMethod.timeStamp2Date(mDatas.get(position).getCreateTime() + ""));

                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // The row position is handed to the popup, whose payment listeners use it
                         // to pick the order from mDatas.
                         initPayTypePop(position);
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent until the user confirms; the CancelOrderVO reply then
                        // reloads the list.
                        final CoolCommonPop coolCommonPop = new CoolCommonPop();
                        coolCommonPop.ShowPop(MyOrderActivity.this, activityOrder, Gravity.CENTER, "提示", "确定要取消订单吗?");
                        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
                                // The customer id is read from the value stored locally under
                                // "uid"; the other requests in this class read it the same way.
                                cancelOrderRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                                // Cancel, delete and confirm identify the order by orderId, while
                                // the details screen uses orderCode and payment uses orderOldCode.
                                cancelOrderRequest.setOrderId(mDatas.get(position).getOrderId() + "");
                                AYHttpUtil.CancelOrder(MyOrderActivity.this, cancelOrderRequest);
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
                        final CoolCommonPop coolCommonPop = new CoolCommonPop();
                        coolCommonPop.ShowPop(MyOrderActivity.this, activityOrder, Gravity.CENTER, "提示", "确定要删除订单吗?");
                        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                DeleteOrderRequest deleteOrderRequest = new DeleteOrderRequest();
                                deleteOrderRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                                deleteOrderRequest.setOrderId(mDatas.get(position).getOrderId() + "");
                                AYHttpUtil.DeleteOrder(MyOrderActivity.this, deleteOrderRequest);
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
                        // The logistics screen receives the orderId under the key "id".
                        bundle.putString("id", mDatas.get(position).getOrderId() + "");
                        startActivity(LogisticsInfoActivity.class, bundle);
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CoolCommonPop coolCommonPop = new CoolCommonPop();
                        coolCommonPop.ShowPop(MyOrderActivity.this, activityOrder, Gravity.CENTER, "提示", "确定已收货吗?");
                        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                            @Override
                            public void onConfirm() {
                                ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
                                confirmOrderRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                                confirmOrderRequest.setOrderId(mDatas.get(position).getOrderId() + "");
                                AYHttpUtil.ConfirmOrder(MyOrderActivity.this, confirmOrderRequest);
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
                        // Converts the list item into a GetOrderInfoVO by a Gson round trip
                        // through JSON, so only fields whose JSON names match are carried over.
                        bundle.putSerializable("order", new Gson().fromJson(new Gson().toJson(mDatas.get(position)), GetOrderInfoVO.class));
                        startActivity(RatingListActivity.class, bundle);
                    }
                });
                tv_back_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", new Gson().fromJson(new Gson().toJson(mDatas.get(position)), GetOrderInfoVO.class));
                        startActivity(RefundListActivity.class, bundle);
                    }
                });
            }
        };
        rcvOrders.setAdapter(adapter);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager_order) {
            @Override
            public void onScrollMore() {
                // Once the last visible row index passes 20 (row 21 is on the second page of 15),
                // it passes 1 to setImageCenterVivible, otherwise 0. onClickCenter scrolls the
                // list back to the top.
                if (linearLayoutManager_order.findLastVisibleItemPosition() > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }

            @Override
            public void onLoadMore() {
                // isLoading is set before the request so further scroll events do not fetch the
                // same page twice. The GetOrderList response or a failure clears it again.
                isLoading = true;
                // false makes getOrderList ask for the next page and append it to the list, rather
                // than reset to page one.
                getOrderList(false);

            }
        };
        // The scroll listener drives both the load-more requests and the setImageCenterVivible
        // toggle.
        rcvOrders.setOnScrollListener(coolRecycleViewLoadMoreListener);

        // The tabs must be filled before the first request so that the highlighted tab and the
        // status being requested agree.
        setmDatasFilter();
        getOrderList(true);
    }

    /**
     * A failed request must stop both spinners, whichever layout is visible. A failed load-more
     * steps the page back and allows loading again.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // For example, if the request for page 3 fails, page goes back to 2, so the next scroll to
        // the bottom asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Subscribe
    public void onEventMainThread(CancelOrderVO cancelOrderVO) {
        // Each of these action replies only triggers a reload of page one with the current status
        // filter.
        getOrderList(true);
    }

    @Subscribe
    public void onEventMainThread(DeleteOrderVO cancelOrderVO) {
        getOrderList(true);
    }

    @Subscribe
    public void onEventMainThread(ConfirmOrderVO cancelOrderVO) {
        getOrderList(true);
    }

    @Subscribe
    public void onEventMainThread(GetOrderListVO getOrderListVO) {
        // Cleared first because the reply has arrived, whichever page it belongs to.
        loadingMore = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (getOrderListVO.getDatalist() != null && getOrderListVO.getDatalist().size() > 0) {
            if (page == 1) {
                // Page one replaces the list reference outright, which drops any pages loaded
                // before a refresh.
                mDatas = getOrderListVO.getDatalist();
            } else {
                for (int i = 0; i < getOrderListVO.getDatalist().size(); i++) {
                    // Later pages are appended one item at a time to the existing list.
                    mDatas.add(getOrderListVO.getDatalist().get(i));
                }
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
            // isLoading is left false only while pages remain. For example, with 3 total pages,
            // page 2 leaves loading open, and page 3 sets isLoading true so no further request is
            // made.
            if (getOrderListVO.getPageBean().getTotalPages() > page) {
                coolRecycleViewLoadMoreListener.isLoading = false;
            } else {
                coolRecycleViewLoadMoreListener.isLoading = true;
            }

        } else {
            // An empty page one shows the empty layout. An empty later page leaves the list as it
            // was, and isLoading stays as onLoadMore set it, so scrolling requests no more pages.
            if (page == 1) {
                mDatas = null;
                adapter.setmDatas(mDatas);
                adapter.notifyDataSetChanged();
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
    }

    private void getOrderList(boolean refresh) {
        // Set before page changes so the failure handler can tell a load-more from a refresh.
        loadingMore = !refresh;
        GetOrderListRequest getOrderListRequest = new GetOrderListRequest();
        if (refresh) {
            // A refresh always restarts at page one; a load-more asks for the page after the last
            // one requested.
            page = 1;
        } else {
            page = page + 1;
        }
        getOrderListRequest.setPageNo(page + "");
        // Each request asks for 15 orders per page.
        getOrderListRequest.setPageSize("15");
        getOrderListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // The status code comes from the selected tab, or from the intent mapping in onCreate.
        getOrderListRequest.setOrderStatus(status);
        AYHttpUtil.GetOrderList(this, getOrderListRequest);
    }

    @Subscribe
    public void onEventMainThread(DoPayVO doPayVO) {
        // payType was set by the popup before DoPay was sent, so it tells which payment channel
        // this reply belongs to.
        if (payType == 1) {
            // 支付宝支付
            Alipay(doPayVO.getAlipayStr());
        } else if (payType == 2) {
            // 微信支付
            wxPay(doPayVO.getWxPayData());
        } else {
            // For a balance payment (payType 3), the DoPayVO reply itself is treated as success
            // and the list is reloaded.
            CoolPublicMethod.Toast(this, "支付成功");
            getOrderList(true);
        }

    }

    @Subscribe
    public void onEventMainThread(PaySuccessVO paySuccessVO) {
        // Reloads page one when a payment success event arrives.
        getOrderList(true);
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Scrolls the order list smoothly back to its first row.
        rcvOrders.smoothScrollToPosition(0);
    }

    /**
     * The tab order must match the index mapping in onCreate: index 0 is "30", indexes 1 to 4 are
     * "0" to "3", and index 5 is "7".
     */
    private void setmDatasFilter() {

        mDatas_filter = new ArrayList<OrderStatesVO>();
        mDatas_filter.add(new OrderStatesVO("全部", "30"));
        mDatas_filter.add(new OrderStatesVO("待支付", "0"));
        mDatas_filter.add(new OrderStatesVO("待发货", "1"));
        mDatas_filter.add(new OrderStatesVO("待收货", "2"));
        mDatas_filter.add(new OrderStatesVO("待评价", "3"));
        mDatas_filter.add(new OrderStatesVO("售后", "7"));

        adapter_filter.setmLists(mDatas_filter);
        adapter_filter.notifyDataSetChanged();

    }

    private void Alipay(final String orderInfo) {

        // Hides the progress dialog that the popup showed before sending DoPay.
        CoolPublicMethod.hideProgressDialog();

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler handles the SDK_PAY_FLAG message on the main thread, where it checks
                // the status and refreshes the list.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    /**
     * Copies the server's WeChat payment fields unchanged into a PayReq and sends it through api.
     * The outcome arrives later as a WXPayCodeVO event.
     */
    private void wxPay(final DoPayVO.WxPayDataBean wxPayDataBean) {

        CoolPublicMethod.hideProgressDialog();

        PayReq request = new PayReq();

        request.appId = wxPayDataBean.getAppId();

        request.partnerId = wxPayDataBean.getPartnerId();

        request.prepayId = wxPayDataBean.getPrepayId();

        request.packageValue = wxPayDataBean.getPackageVal();

        request.nonceStr = wxPayDataBean.getNonceStr();

        request.timeStamp = wxPayDataBean.getTimeStamp();

        request.sign = wxPayDataBean.getSign();

        api.sendReq(request);
    }

    @Subscribe
    public void onEventMainThread(WXPayCodeVO wxPayCodeVO) {
        // Every handled case shows a toast, but only ERR_OK reloads the list; codes not listed
        // here are ignored.
        switch (wxPayCodeVO.getCode()) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                CoolPublicMethod.Toast(MyOrderActivity.this, "失败");
                break;
            case BaseResp.ErrCode.ERR_OK:
                CoolPublicMethod.Toast(MyOrderActivity.this, "成功");
                getOrderList(true);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                CoolPublicMethod.Toast(MyOrderActivity.this, "取消");
                break;
            default:
                break;
        }
    }


    /**
     * 选择支付方式
     */
    private PopupWindow pop;

    /**
     * Builds and shows a full-screen popup for choosing how to pay for the order at payPosition in
     * mDatas. Each choice dismisses the popup, stores payType and sends a DoPay request.
     */
    private void initPayTypePop(final int payPosition) {
        View view = getLayoutInflater().inflate(R.layout.pop_select_pay_type, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        LinearLayout linear_banlance = (LinearLayout) view.findViewById(R.id.linear_banlance);
        LinearLayout linear_alipay = (LinearLayout) view.findViewById(R.id.linear_alipay);
        LinearLayout linear_weichat = (LinearLayout) view.findViewById(R.id.linear_weichat);
        final CheckBox cb_abanlance = (CheckBox) view.findViewById(R.id.cb_abanlance);
        final CheckBox cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        final CheckBox cb_weichat = (CheckBox) view.findViewById(R.id.cb_weichat);
        // Pre-checks the method chosen last time, because payType stays in the activity between
        // popups.
        if (payType == 1) {
            cb_alipay.setChecked(true);
            cb_abanlance.setChecked(false);
            cb_weichat.setChecked(false);
        } else if (payType == 3) {
            cb_alipay.setChecked(false);
            cb_abanlance.setChecked(true);
            cb_weichat.setChecked(false);
        } else if (payType == 2) {
            cb_alipay.setChecked(false);
            cb_abanlance.setChecked(false);
            cb_weichat.setChecked(true);
        }
        // parent is the full-screen backdrop, so tapping outside the choices closes the popup.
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
        // A balance payment needs a payment password: without one the user is sent to set it; with
        // one, a password popup collects it and DoPay goes out only on confirm.
        linear_banlance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Reads the user stored locally as JSON under "user".
                UserInfoVO userInfoVO = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "user").toString(), UserInfoVO.class);
                // "0" means no payment password is set.
                if (userInfoVO.getExistPayPassword().equalsIgnoreCase("0")) {
                    CoolPublicMethod.Toast(MyOrderActivity.this, "请先设置支付密码");
                    startActivity(PayPassActivity.class);

                } else {
                    payType = 3;
                    cb_abanlance.setChecked(true);
                    cb_alipay.setChecked(false);
                    cb_weichat.setChecked(false);
                    final CoolPayPassPop coolPayPassPop = new CoolPayPassPop();
                    coolPayPassPop.ShowPop(MyOrderActivity.this, activityOrder, Gravity.BOTTOM);

                    coolPayPassPop.setPopClickListener(new CoolPayPassPop.PopClickListener() {
                        @Override
                        public void onConfirm(String payPass) {
                            //支付中
                            CoolPublicMethod.showpProgressDialog("", MyOrderActivity.this);
                            DoPayRequest doPayRequest = new DoPayRequest();
                            doPayRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                            // Payment identifies the order by orderOldCode, unlike the other
                            // actions, which use orderId.
                            doPayRequest.setOrderCode(mDatas.get(payPosition).getOrderOldCode());
                            doPayRequest.setPayType(payType);
                            doPayRequest.setPayPassword(payPass);
                            AYHttpUtil.DoPay(MyOrderActivity.this, doPayRequest);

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
                // payType is set before the request because the DoPayVO handler reads it to choose
                // Alipay, WeChat or balance handling.
                payType = 1;
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(true);
                cb_weichat.setChecked(false);
                //支付中
                CoolPublicMethod.showpProgressDialog("", MyOrderActivity.this);
                DoPayRequest doPayRequest = new DoPayRequest();
                doPayRequest.setOrderCode(mDatas.get(payPosition).getOrderOldCode());
                doPayRequest.setPayType(payType);
                doPayRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                AYHttpUtil.DoPay(MyOrderActivity.this, doPayRequest);
            }
        });
        linear_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                payType = 2;
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(false);
                cb_weichat.setChecked(true);
                //支付中
                CoolPublicMethod.showpProgressDialog("", MyOrderActivity.this);
                DoPayRequest doPayRequest = new DoPayRequest();
                doPayRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyOrderActivity.this, "uid").toString());
                doPayRequest.setOrderCode(mDatas.get(payPosition).getOrderOldCode());
                doPayRequest.setPayType(payType);
                AYHttpUtil.DoPay(MyOrderActivity.this, doPayRequest);
            }
        });
        // pop is assigned before it is shown, and the listeners above read the field only when
        // clicked, so they always dismiss this popup.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so that the popup takes key input, such as the back key, while it is shown.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityOrder, Gravity.BOTTOM, 0, 0);
    }

}
