/*
 * Shows one order's details and runs the actions that order's status allows: cancel, pay, confirm
 * receipt, delete, review, refund, logistics and customer chat. Loading starts in onCreate, which
 * reads the order code from the intent, then findViews, which wires the pull-to-refresh and the
 * goods list and calls GetOrderInfo. GetOrderInfo stores the reply in orderBean, and setmDatas
 * draws it. Every action handler reads orderBean, so actions rely on that first load having
 * succeeded. Payment is split in two: a request is sent through AYHttpUtil, and the EventBus
 * subscribers below react to the result events, using the shared payType field to pick Alipay,
 * WeChat or balance handling.
 */
package com.fenvivel.aiyiapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.CancelOrderRequest;
import com.fenvivel.aiyiapp.request.ConfirmOrderRequest;
import com.fenvivel.aiyiapp.request.DeleteOrderRequest;
import com.fenvivel.aiyiapp.request.DoPayRequest;
import com.fenvivel.aiyiapp.request.GetOrderInfoRequest;
import com.fenvivel.aiyiapp.utils.CoolPayPassPop;
import com.fenvivel.aiyiapp.vo.CancelOrderVO;
import com.fenvivel.aiyiapp.vo.ConfirmOrderVO;
import com.fenvivel.aiyiapp.vo.DeleteOrderVO;
import com.fenvivel.aiyiapp.vo.DoPayVO;
import com.fenvivel.aiyiapp.vo.DopayAbanlanceVO;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.PayResult;
import com.fenvivel.aiyiapp.vo.PaySuccessVO;
import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.log.ViseLog;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolListViewForScrollView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for one order, identified by the "orderid" intent extra; the views are bound by
 * ButterKnife in onCreate.
 */
public class OrderDetailsActivity extends AYBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.lv_products)
    CoolListViewForScrollView lvProducts;
    @BindView(R.id.activity_order_details)
    LinearLayout activityOrderDetails;
    @BindView(R.id.linear_pay_type)
    LinearLayout linearPayType;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_im)
    TextView tvIm;
    /**
     * Order code from the intent extra. It is sent as the lookup key in GetOrderInfo, and it is
     * the fallback order number in the chat pre-send message.
     */
    private String orderid = "";
    /**
     * Goods rows of the loaded order. It is null until the first successful load, and setmDatas
     * replaces it on each refresh.
     */
    private List<GetOrderInfoVO.OOrderGoodsListBean> mDatas;
    private CoolCommonAdapter<GetOrderInfoVO.OOrderGoodsListBean> adapter;
    /**
     * Pay-type chooser window. It is assigned at the end of initPayTypePop, before any of its
     * click listeners can run, so their pop.dismiss() calls always see the current window.
     */
    private PopupWindow pop;
    /**
     * Last order returned by the server. The cancel, confirm, delete, pay, review, refund and
     * logistics handlers all read their order id or code from here.
     */
    private GetOrderInfoVO orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the views are bound before the extra is checked, so the early
        // finish below does not leave any views unbound.
        setContentLayout(R.layout.activity_order_details);
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("orderid");
        // Without an order code there is nothing to load, so the screen closes before any network
        // call or SDK setup happens.
        if (TextUtils.isEmpty(orderid)) {
            finish();
            return;
        }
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

    private IWXAPI api;

    /**
     * One-time setup: it registers with the WeChat SDK, prepares the refresh spinner and the goods
     * adapter, moves focus to the top-left view, and then makes the first GetOrderInfo call.
     */
    private void findViews() {
        setmTopTitle("订单详情");
        // The IWXAPI instance is kept in the api field, and wxPay later sends its PayReq through
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        // A pull-down simply repeats GetOrderInfo; that call's callbacks stop the spinner on both
        // success and failure.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                GetOrderInfo();
            }
        });
        // The adapter starts with mDatas, which is still null at this point; setmDatas gives it
        // real rows once the order arrives.
        adapter = new CoolCommonAdapter<GetOrderInfoVO.OOrderGoodsListBean>(this, mDatas, R.layout.item_order_details) {
            @Override
            public void onBindView(CoolCommonViewHolder holder, GetOrderInfoVO.OOrderGoodsListBean bean) {
                TextView tvName = ((TextView) holder.getView(R.id.tv_name));
                TextView tvAuthor = ((TextView) holder.getView(R.id.tv_author));
                TextView tvPrice = ((TextView) holder.getView(R.id.tv_price));
                TextView tvCount = ((TextView) holder.getView(R.id.tv_count));
                ImageView img = ((ImageView) holder.getView(R.id.img_pic));
                tvName.setText(bean.getoGoods().getGoodsName());
                tvAuthor.setText(bean.getoGoods().getGoodsSubTitle());
                tvPrice.setText("￥" + bean.getGoodsInfoPrice());
                tvCount.setText("X " + bean.getGoodsInfoNum());
                CoolGlideUtil.urlInto(OrderDetailsActivity.this, bean.getoGoods().getGoodsImg(), img);
            }
        };
        lvProducts.setAdapter(adapter);
        // Focus is taken by the top-left view, which keeps any other view in the layout from
        // grabbing focus when the screen opens.
        mTopLeft.setFocusable(true);
        mTopLeft.setFocusableInTouchMode(true);
        mTopLeft.requestFocus();

        GetOrderInfo();
    }

    /**
     * Draws a loaded order. It swaps the list data into the adapter, then shows the status label
     * and the action buttons that status allows, then fills the header and summary texts.
     */
    private void setmDatas(GetOrderInfoVO data) {
        mDatas = data.getOOrderGoodsList();
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();

        // Status strings map to button sets: "0" awaiting payment (pay, cancel), "1" awaiting
        // shipment (no actions), "2" awaiting receipt (delete, confirm, logistics), "3" awaiting
        // review (delete, review, logistics), "7" after-sale (delete, refund), "4" cancelled
        // (delete). Any other value leaves the previous label and buttons unchanged.
        if ("0".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("待支付");
            tvPay.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        } else if ("1".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("待发货");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        } else if ("2".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("待收货");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvLook.setVisibility(View.VISIBLE);
        } else if ("3".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("待评价");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
            tvBackMoney.setVisibility(View.GONE);
            tvLook.setVisibility(View.VISIBLE);
        } else if ("7".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("售后");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.VISIBLE);
            tvLook.setVisibility(View.GONE);
        } else if ("4".equalsIgnoreCase(data.getOrderStatus())) {
            tvStatus.setText("已取消");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }

        tvOrderNum.setText(data.getOrderCode());
//        1-支付宝方式 2-微信方式 其他-余额方式
        if (data.getPayId() == 1) {
            tvPayType.setText("支付宝支付");
        } else if (data.getPayId() == 2) {
            tvPayType.setText("微信支付");
        } else {
            tvPayType.setText("余额支付");
        }


        // The creation time is turned into a string by concatenation before it is handed to
        // CoolPublicMethod.timeStamp2Date for formatting.
        tvTime.setText(CoolPublicMethod.timeStamp2Date(data.getCreateTime() + ""));
        tvTitle.setText(data.getShippingPerson() + " " + data.getShippingMobile());
        etContent.setText(data.getCustomerRemark() + "");
        // The count is the number of goods entries, not the summed quantities. For example, two
        // entries with quantities 3 and 1 show 2.
        tvAllCount.setText("共" + data.getOOrderGoodsList().size() + "件商品");
        tvMoney.setText("￥" + data.getOrderPrice());
        // The province, city, county and street parts are joined with no separator.
        tvAddress.setText(data.getShippingProvince() + data.getShippingCity() + data.getShippingCounty() + data.getShippingAddress());
    }

    /**
     * When a cancel, delete or confirm result event arrives, this screen closes so the user
     * returns to the previous screen.
     */
    @Subscribe
    public void onEventMainThread(CancelOrderVO vo) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(DeleteOrderVO vo) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(ConfirmOrderVO vo) {
        finish();
    }

    /**
     * Result of the DoPay request. payType still holds the choice made in the chooser, so 1 hands
     * the returned order string to Alipay, 2 hands the returned WeChat data to wxPay, and any
     * other value is treated as already paid.
     */
    @Subscribe
    public void onEventMainThread(DoPayVO vo) {
        if (payType == 1) {
            Alipay(vo.getAlipayStr());
        } else if (payType == 2) {
            wxPay(vo.getWxPayData());
        } else {
            CoolPublicMethod.Toast(this, "支付成功");
            EventBus.getDefault().post(new PaySuccessVO(true));
            finish();
        }
    }

    /**
     * Balance-payment result: the screen posts PaySuccessVO for other subscribers, shows a success
     * toast and closes.
     */
    @Subscribe
    public void onEventMainThread(DopayAbanlanceVO vo) {
        CoolPublicMethod.Toast(this, "支付成功");
        EventBus.getDefault().post(new PaySuccessVO(true));
        finish();
    }


    /**
     * ButterKnife routes all nine action views here, and the view id picks the action.
     */
    @OnClick({R.id.tv_copy, R.id.tv_pay, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_commit, R.id.tv_back_money, R.id.tv_look, R.id.tv_delete, R.id.tv_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                CoolPublicMethod.copy(tvOrderNum.getText().toString(), this);
                break;
            case R.id.tv_pay:
                initPayTypePop();
                break;
            case R.id.tv_cancel:
                CoolCommonPop commonPop = new CoolCommonPop();
                // Cancel, confirm and delete each open a CoolCommonPop confirmation first. The
                // request is sent only from onConfirm, and its outcome comes back through the
                // matching event subscriber above.
                commonPop.ShowPop(this, activityOrderDetails, Gravity.CENTER, "提示", "确定要取消订单吗?");
                commonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                    @Override
                    public void onConfirm() {
                        // 取消订单，返回订单列表，刷新
                        CancelOrderRequest request = new CancelOrderRequest();
                        request.setOrderId(orderBean.getOrderId() + "");
                        request.setCustomerId(CoolSPUtil.getDataFromLoacl(OrderDetailsActivity.this, "uid").toString());
                        AYHttpUtil.CancelOrder(OrderDetailsActivity.this, request);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_confirm:
                CoolCommonPop commonPop2 = new CoolCommonPop();
                commonPop2.ShowPop(this, activityOrderDetails, Gravity.CENTER, "提示", "确定已收货吗?");
                commonPop2.setPopClickListener(new CoolCommonPop.PopClickListener() {
                    @Override
                    public void onConfirm() {
                        //            · 说明：已收货-按钮，返回列表刷新数据
                        ConfirmOrderRequest request = new ConfirmOrderRequest();
                        request.setCustomerId(CoolSPUtil.getDataFromLoacl(OrderDetailsActivity.this, "uid").toString());
                        request.setOrderId(orderBean.getOrderId() + "");
                        AYHttpUtil.ConfirmOrder(OrderDetailsActivity.this, request);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.tv_commit:
//                · 说明：点击进去评价界面
                Bundle bundle = new Bundle();
                // The review and refund screens receive the whole order as a serializable extra
                // under "order", not just its id.
                bundle.putSerializable("order", orderBean);
                startActivity(RatingListActivity.class, bundle);
                break;
            case R.id.tv_back_money:
//                · 说明：点击进入退款列表
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("order", orderBean);
                startActivity(RefundListActivity.class, bundle2);
                break;
            case R.id.tv_delete:
                CoolCommonPop commonPop3 = new CoolCommonPop();
                commonPop3.ShowPop(this, activityOrderDetails, Gravity.CENTER, "提示", "确定要删除订单吗?");
                commonPop3.setPopClickListener(new CoolCommonPop.PopClickListener() {
                    @Override
                    public void onConfirm() {
                        /// 删除订单成功过后，返回订单列表刷新
                        DeleteOrderRequest request = new DeleteOrderRequest();
                        request.setOrderId(orderBean.getOrderId() + "");
                        request.setCustomerId(CoolSPUtil.getDataFromLoacl(OrderDetailsActivity.this, "uid").toString());
                        AYHttpUtil.DeleteOrder(OrderDetailsActivity.this, request);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.tv_look:
                Bundle bundle1 = new Bundle();
                // The logistics screen receives only the order id, as a string, under "id".
                bundle1.putString("id", orderBean.getOrderId() + "");
                startActivity(LogisticsInfoActivity.class, bundle1);
                break;
            case R.id.tv_im:
                // Chat needs a logged-in customer. An empty stored uid sends the user to
                // LoginActivity, and the chat does not open.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                // The stored "user" JSON supplies the nickname, avatar and mobile sent as client
                // info, and its customer id sets the customized chat id.
                GetUserInfoVO userVO = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class);
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", userVO.getCustomerNickName());
                clientInfo.put("avatar", userVO.getCustomerImg());
                clientInfo.put("tel", userVO.getInfoMobile());
                startActivity(new MQIntentBuilder(this)
                        .setClientInfo(clientInfo)//传入当前用户的用户信息
                        .setCustomizedId(userVO.getCustomerId() + "")//传入当前用户的 Id
                        .setPreSendTextMessage("订单号:" + (orderBean != null ? orderBean.getOrderCode() : orderid))
                        .build());
                break;
        }
    }

    /**
     * Message.what value that marks an Alipay result posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new PaySuccessVO(true));
                        CoolPublicMethod.Toast(OrderDetailsActivity.this, "支付成功");
                        // Both outcomes close the screen; only the success branch also posts
                        // PaySuccessVO.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CoolPublicMethod.Toast(OrderDetailsActivity.this, "支付失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Takes the signed order string returned by the server. It hides the progress dialog shown by
     * pay(), then runs PayTask.payV2 on a new thread because that call blocks until the Alipay
     * flow ends.
     */
    private void Alipay(final String orderinfo) {
        CoolPublicMethod.hideProgressDialog();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back to the UI thread through mHandler, tagged with
                // SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-supplied prepay fields one-to-one into a PayReq and sends it through the
     * api registered in findViews. The outcome does not come back here; it arrives later as a
     * WXPayCodeVO event.
     */
    private void wxPay(DoPayVO.WxPayDataBean orderbean) {
        CoolPublicMethod.hideProgressDialog();
        PayReq request = new PayReq();
        request.appId = orderbean.getAppId();
        request.partnerId = orderbean.getPartnerId();
        request.prepayId = orderbean.getPrepayId();
        request.packageValue = orderbean.getPackageVal();
        request.nonceStr = orderbean.getNonceStr();
        request.timeStamp = orderbean.getTimeStamp();
        request.sign = orderbean.getSign();
        api.sendReq(request);
    }

    /**
     * Result code 0 posts PaySuccessVO and closes; -2 and -4 show a toast and close. Any other
     * code has no branch, so the screen stays open.
     */
    @Subscribe
    public void onEventMainThread(WXPayCodeVO vo) {
        switch (vo.getCode()) {
            case 0:
                // 成功
                CoolPublicMethod.Toast(this, "成功");
                EventBus.getDefault().post(new PaySuccessVO(true));
                finish();
                break;
            case -2:
                //用户取消
                CoolPublicMethod.Toast(this, "取消");
                finish();
                break;
            case -4:
                // 失败
                CoolPublicMethod.Toast(this, "失败");
                finish();
                break;
        }
    }

    /**
     * Chosen payment method: 1 Alipay, 2 WeChat, 3 balance. It starts at 1, so the chooser first
     * opens with Alipay ticked, and it is read again by the DoPayVO subscriber.
     */
    private int payType = 1;

    /**
     * Sends the Alipay or WeChat payment request. It uses the order's old code (not the display
     * code), the current payType and the stored uid, and leaves a progress dialog up until Alipay
     * or wxPay hides it.
     */
    private void pay() {
        CoolPublicMethod.showpProgressDialog("", this);
        DoPayRequest request = new DoPayRequest();
        request.setOrderCode(orderBean.getOrderOldCode());
        request.setPayType(payType);
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.DoPay(OrderDetailsActivity.this, request);
    }

    /**
     * Builds and shows the full-screen pay-type chooser. Tapping the backdrop or the close icon
     * dismisses it, and each method row records payType before starting its own payment path.
     */
    private void initPayTypePop() {
        View view = this.getLayoutInflater().inflate(R.layout.pop_select_pay_type, null);
        LinearLayout parent = ((LinearLayout) view.findViewById(R.id.parent));
        ImageView img_close = ((ImageView) view.findViewById(R.id.img_close));
        LinearLayout linear_banlance = ((LinearLayout) view.findViewById(R.id.linear_banlance));
        LinearLayout linear_alipay = ((LinearLayout) view.findViewById(R.id.linear_alipay));
        LinearLayout linear_weichat = ((LinearLayout) view.findViewById(R.id.linear_weichat));

        CheckBox cb_abanlance = (CheckBox) view.findViewById(R.id.cb_abanlance);
        CheckBox cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        CheckBox cb_weichat = (CheckBox) view.findViewById(R.id.cb_weichat);
        // The check boxes are set from the last chosen payType, so reopening the chooser after a
        // balance attempt shows balance ticked.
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
                // Balance payment needs a payment password. If the stored user says none exists
                // ("0"), the user is sent to PayPassActivity and the chooser stays open.
                String uinfo = CoolSPUtil.getDataFromLoacl(OrderDetailsActivity.this, "user").toString();
                GetUserInfoVO user2 = new Gson().fromJson(uinfo, GetUserInfoVO.class);
                if (user2.getExistPayPassword().equalsIgnoreCase("0")) {
                    CoolPublicMethod.Toast(OrderDetailsActivity.this, "请先设置支付密码");
                    startActivity(PayPassActivity.class);
                    return;
                }

                pop.dismiss();
                payType = 3;
                cb_abanlance.setChecked(true);
                cb_alipay.setChecked(false);
                cb_weichat.setChecked(false);

                // The password is collected in a bottom CoolPayPassPop, and the request is sent
                // only when that pop confirms.
                CoolPayPassPop cpp = new CoolPayPassPop();
                cpp.ShowPop(OrderDetailsActivity.this, activityOrderDetails, Gravity.BOTTOM);
                cpp.setPopClickListener(new CoolPayPassPop.PopClickListener() {
                    @Override
                    public void onConfirm(String pass) {
//                    支付需要两个参数，一个是支付密码，一个是支付方式（支付宝支付传1，微信支付传2，余额支付传3）
                        CoolPublicMethod.showpProgressDialog("", OrderDetailsActivity.this);
                        DoPayRequest request = new DoPayRequest();
                        request.setOrderCode(orderBean.getOrderOldCode());
                        request.setPayType(payType);
                        request.setPayPassword(pass);
                        request.setCustomerId(CoolSPUtil.getDataFromLoacl(OrderDetailsActivity.this, "uid").toString());
                        // payType was set to 3 just above, so this path goes to DoPay2, whose
                        // result is handled by the DopayAbanlanceVO subscriber.
                        if (payType == 3) {
                            AYHttpUtil.DoPay2(OrderDetailsActivity.this, request);
                        } else {
                            AYHttpUtil.DoPay(OrderDetailsActivity.this, request);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        linear_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                payType = 1;
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(true);
                cb_weichat.setChecked(false);
                // Alipay and WeChat skip the password step and go straight to pay().
                pay();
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
                pay();
            }
        });

        // The popup is full screen and focusable, and it has a background drawable set, which lets
        // it take touches and be dismissed through its own views.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityOrderDetails, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fetches the order by the intent's order code and posts the JSON body to
     * customerOrder/getOrderInfo.app. Both callbacks hide any progress dialog and stop the refresh
     * spinner before they handle the result.
     */
    public void GetOrderInfo() {
        GetOrderInfoRequest request = new GetOrderInfoRequest();
        request.setOrderCode(orderid);
        CoolHttp.BASE(new PostRequest("customerOrder/getOrderInfo.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetOrderInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetOrderInfoVO> data) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // swp is checked because the callback can arrive after the views are gone.
                        if (swp != null)
                            swp.setRefreshing(false);

                        if (data == null) {
                            return;
                        }

                        // Only errcode "00000" counts as success. Any other code, and any
                        // transport failure in onFail, is handed to AYHttpUtil.resultCode together
                        // with its message.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            orderBean = data.getData();
                            setmDatas(orderBean);
                        } else {
                            AYHttpUtil.resultCode(OrderDetailsActivity.this, data.getErrcode(), data.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        if (swp != null)
                            swp.setRefreshing(false);
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(OrderDetailsActivity.this, errCode + "", errMsg);
                    }
                });
    }

}
