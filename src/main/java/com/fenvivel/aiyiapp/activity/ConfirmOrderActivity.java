/*
 * Drives the order confirmation screen. It parses the order JSON from the launching intent into a
 * product list, shows that list with a total, loads the customer's default address, and lets the
 * user pick a coupon, an address and a payment method before submitting. Server replies reach the
 * @Subscribe handlers as events: a SubmitOrderVO carrying the order code leads to the pay request,
 * and a DoPayVO then starts the Alipay SDK, starts the WeChat SDK, or reports a balance payment as
 * done. The pickers write the shared fields payType, money, reduce, couponcode and address, and
 * the submit and pay steps read them. Each handled outcome posts a PayFailVO and opens the order
 * list with type 2 on success or 1 otherwise.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.DoPayRequest;
import com.fenvivel.aiyiapp.request.SubmitOrderRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.utils.CoolPayPassPop;
import com.fenvivel.aiyiapp.vo.DoPayVO;
import com.fenvivel.aiyiapp.vo.DopayAbanlanceVO;
import com.fenvivel.aiyiapp.vo.GetAddressListVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.PayFailVO;
import com.fenvivel.aiyiapp.vo.PayResult;
import com.fenvivel.aiyiapp.vo.ProductBean;
import com.fenvivel.aiyiapp.vo.SubmitOrderVO;
import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolListViewForScrollView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends AYBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.tv_cards)
    TextView tvCards;
    @BindView(R.id.linear_card)
    LinearLayout linearCard;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.lv_products)
    CoolListViewForScrollView lvProducts;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_confirm_order)
    LinearLayout activityConfirmOrder;
    @BindView(R.id.linear_pay_type)
    LinearLayout linearPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.linear_have_address)
    LinearLayout linearHaveAddress;
    /**
     * Product lines parsed from the "order" extra. This stays null until setmDatas runs, and
     * CalculeteMoney, SubmitOrder and the coupon picker all iterate it.
     */
    private List<ProductBean.PBean> mDatas;
    private CoolCommonAdapter<ProductBean.PBean> adapter;
    /**
     * Selected payment method: 1 is Alipay, 2 is WeChat and 3 is account balance, matching the
     * branches in onEventMainThread(DoPayVO) and initPayTypePop. It starts at 1, so Alipay is used
     * unless the user picks another method.
     */
    private int payType = 1;
    /**
     * Raw JSON of a ProductBean taken from the launching intent and parsed in setmDatas.
     */
    private String order = "";
    /**
     * Purchase mode from the intent. "0" submits a single product directly with isAgainBuy 1, and
     * any other value submits the lines as shopping cart ids.
     */
    private String type = "";
    /**
     * Coupon id returned by MyCouponActivity and sent with the order; it stays empty when no
     * coupon was chosen.
     */
    private String couponcode = "";
    /**
     * Gross total of price times quantity, recomputed by CalculeteMoney. reduce is the coupon
     * discount subtracted from it for the display, the balance check and the submitted amount.
     */
    double money = 0;
    double reduce = 0;
    /**
     * Shipping address used on submit. It is null until a default address loads or one is picked,
     * and tv_confirm refuses to submit while it is null.
     */
    private GetAddressListVO.DataListBean address;
    private IWXAPI api;
    /**
     * Payment method popup, kept in a field so the option listeners created in initPayTypePop can
     * dismiss it.
     */
    private PopupWindow pop;

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result from the background pay thread. The Handler is created on the
     * main thread, so handleMessage runs there and can touch views and start activities.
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
                        CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付成功");
                        EventBus.getDefault().post(new PayFailVO(true));
                        startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 2));
                        finish();
                    } else {
                        CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付失败");
                        EventBus.getDefault().post(new PayFailVO(true));
                        startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 1));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Both extras are read before findViews, because setmDatas parses order and SubmitOrder
        // later reads type.
        order = getIntent().getStringExtra("order");
        type = getIntent().getStringExtra("type");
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

    /**
     * Sets up the screen in this order: WeChat API registration, the product adapter, the data and
     * total, then the address request. The adapter must exist before setmDatas hands it the list.
     */
    private void findViews() {
        setmTopTitle("订单确认");
        // The app id is registered once here so that wxPay can later send PayReq objects through
        // the same api instance.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Each row shows the picture, title, subtitle, the unit price with a yuan sign, and the
        // quantity as "X n".
        adapter = new CoolCommonAdapter<ProductBean.PBean>(this, mDatas, R.layout.item_confirm_order) {
            @Override
            public void onBindView(CoolCommonViewHolder cc, ProductBean.PBean o) {
                ImageView imgPic = (ImageView) cc.getView(R.id.img_pic);
                TextView tvName = (TextView) cc.getView(R.id.tv_name);
                TextView tvAuthor = (TextView) cc.getView(R.id.tv_author);
                TextView tvPrice = (TextView) cc.getView(R.id.tv_price);
                TextView tvNum = (TextView) cc.getView(R.id.tv_num);

                CoolGlideUtil.urlInto(ConfirmOrderActivity.this, o.getImg_url(), imgPic);
                tvName.setText(o.getTitle());
                tvAuthor.setText(o.getSubtitle());
                tvPrice.setText("￥" + o.getPrice());
                tvNum.setText("X " + o.getNums());
            }
        };
        lvProducts.setAdapter(adapter);

        setmDatas();
        getAddressList();
    }

    /**
     * Requests the customer's addresses using the uid stored locally. The reply is handled in
     * onEventMainThread(GetAddressListVO).
     */
    private void getAddressList() {
        UidRequest uidRequest = new UidRequest();
        uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.GetAddressList(this, uidRequest);
    }

    /**
     * Picks the default address (isDefault "1") from the reply. If several are marked default, the
     * last one wins. If none is, address stays null and the address panels are left as they were.
     */
    @Subscribe
    public void onEventMainThread(GetAddressListVO vo) {
        if (vo.getDataList() != null && vo.getDataList().size() > 0) {
            for (int i = 0; i < vo.getDataList().size(); i++) {
                if ("1".equalsIgnoreCase(((GetAddressListVO.DataListBean) vo.getDataList().get(i)).getIsDefault())) {
                    address = (GetAddressListVO.DataListBean) vo.getDataList().get(i);
                    tvTitle.setText(address.getAddressName() + address.getAddressMobile());
                    tvTag.setVisibility(View.VISIBLE);
                    tvAddress.setText(address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddressDetail());
                    linearHaveAddress.setVisibility(View.VISIBLE);
                    tvNoAddress.setVisibility(View.GONE);
                }
            }
        } else {
            linearHaveAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the submit reply, whose data is the new order code. An empty code stops here and no
     * payment starts.
     */
    @Subscribe
    public void onEventMainThread(SubmitOrderVO submitOrderVO) {
        if (!TextUtils.isEmpty(submitOrderVO.getData())) {
            // The route is chosen by the payment label text, which initPayTypePop sets together
            // with payType. The balance route needs a payment password first.
            if ("余额支付".equalsIgnoreCase(tvPayType.getText().toString())) {
                // The stored user JSON reports whether a payment password exists. "0" sends the
                // user to PayPassActivity, and no payment is made for this order code.
                if (new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class).getExistPayPassword().equalsIgnoreCase("0")) {
                    CoolPublicMethod.Toast(this, "请先设置支付密码");
                    startActivity(PayPassActivity.class);
                } else {
                    CoolPayPassPop coolPayPassPop = new CoolPayPassPop();
                    coolPayPassPop.ShowPop(this, activityConfirmOrder, Gravity.BOTTOM);
                    coolPayPassPop.setPopClickListener(new CoolPayPassPop.PopClickListener() {
                        @Override
                        public void onConfirm(String pass) {
                            DoPayRequest doPayRequest = new DoPayRequest();
                            doPayRequest.setOrderCode(submitOrderVO.getData());
                            doPayRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(ConfirmOrderActivity.this, "uid").toString());
                            doPayRequest.setPayType(payType);
                            doPayRequest.setPayPassword(pass);
                            // Balance payments (payType 3) go through DoPay2, and the others go
                            // through DoPay.
                            if (payType == 3) {
                                AYHttpUtil.DoPay2(ConfirmOrderActivity.this, doPayRequest);
                            } else {
                                AYHttpUtil.DoPay(ConfirmOrderActivity.this, doPayRequest);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            } else {
                // Non-balance payments are requested at once without a password, and the reply
                // arrives as a DoPayVO.
                DoPayRequest doPayRequest = new DoPayRequest();
                doPayRequest.setOrderCode(submitOrderVO.getData());
                doPayRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                doPayRequest.setPayType(payType);
                if (payType == 3) {
                    AYHttpUtil.DoPay2(this, doPayRequest);
                } else {
                    AYHttpUtil.DoPay(this, doPayRequest);
                }
            }
        }
    }

    /**
     * Routes the pay reply by payType: Alipay gets its order string, WeChat gets its request
     * fields, and any other value is treated as a completed balance payment.
     */
    @Subscribe
    public void onEventMainThread(DoPayVO doPayVO) {
        if (payType == 1) {
            Alipay(doPayVO.getAlipayStr());
        } else if (payType == 2) {
            wxPay(doPayVO.getWxPayData());
        } else {
            CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付成功");
            EventBus.getDefault().post(new PayFailVO(true));
            startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 2));
            finish();
        }
    }

    /**
     * Treats any DopayAbanlanceVO as a successful payment, with the same toast, event and
     * navigation as the balance branch above.
     */
    @Subscribe
    public void onEventMainThread(DopayAbanlanceVO vo) {
        CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付成功");
        EventBus.getDefault().post(new PayFailVO(true));
        startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 2));
        finish();
    }

    /**
     * Builds the order request from shared state. Callers must make sure address is set, as
     * tv_confirm does, because getAddressId is called on it directly.
     */
    private void SubmitOrder() {
        CoolPublicMethod.showpProgressDialog("", this);
        SubmitOrderRequest submitOrderRequest = new SubmitOrderRequest();
        submitOrderRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        submitOrderRequest.setAddressId(address.getAddressId());
        // The amount is the displayed total with its first character, the yuan sign, removed. For
        // example "￥35.00" gives "35.00", so the amount already carries the coupon discount as
        // formatted by getMoney.
        submitOrderRequest.setAmt(tvAllMoney.getText().toString().substring(1, tvAllMoney.getText().toString().length()));
        submitOrderRequest.setRemark(etContent.getText().toString());
        submitOrderRequest.setCouponCode(couponcode);
        // A direct purchase uses only the first product line.
        if ("0".equalsIgnoreCase(type)) {
            submitOrderRequest.setBuyGoodsNum(mDatas.get(0).getNums());
            submitOrderRequest.setProductId(mDatas.get(0).getProductId());
            submitOrderRequest.setIsAgainBuy(1);
        } else {
            // Joins each line's cart ids with commas and then drops the trailing comma. Lines with
            // ids "12" and "15" give "12,15," and then "12,15".
            StringBuffer ids = new StringBuffer();
            for (int i = 0; i < mDatas.size(); i++) {
                ids.append(mDatas.get(i).getShoppingCartIds() + ",");
            }
            submitOrderRequest.setShoppingCartIds(ids.toString().substring(0, ids.toString().length() - 1));
            submitOrderRequest.setIsAgainBuy(0);
        }

        // payType is sent as a string, so 3 becomes "3".
        submitOrderRequest.setPayType(payType + "");
        AYHttpUtil.SubmitOrder(this, submitOrderRequest);
    }

    /**
     * Sums quantity times price over all lines, then shows the total minus the coupon discount in
     * both price fields. For example, 2 x 15.5 plus 1 x 9 gives money 40, and with reduce 5
     * getMoney is passed 35.
     */
    private void CalculeteMoney() {
        // money is reset first because it is a field and this method runs again after each coupon
        // selection.
        money = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            money += mDatas.get(i).getNums() * mDatas.get(i).getPrice();
        }
        tvMoney.setText("￥" + CoolPublicMethod.getMoney(money - reduce));
        tvAllMoney.setText("￥" + CoolPublicMethod.getMoney(money - reduce));
    }

    private void setmDatas() {
        // Parses the order JSON and swaps the list into the adapter. The adapter was built with
        // the still-null list, so it must receive the parsed list here before the total is
        // computed.
        ProductBean bean = new Gson().fromJson(order, ProductBean.class);

        mDatas = bean.getList();
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
        CalculeteMoney();
    }

    /**
     * The address and coupon pickers are opened for a result with request codes 999 and 888, which
     * onActivityResult uses to tell the replies apart.
     */
    @OnClick({R.id.linear_address, R.id.linear_card, R.id.tv_confirm, R.id.linear_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_address:
                startActivityForResult(new Intent(ConfirmOrderActivity.this, AddressListActivity.class).putExtra("type", "select"), 999);
                break;
            case R.id.linear_card:
                // Product ids are joined with commas, the trailing comma is removed, and they are
                // sent with the gross money before any discount.
                String ids = "";
                for (int i = 0; i < mDatas.size(); i++) {
                    ids += mDatas.get(i).getProductId() + ",";
                }
                startActivityForResult(new Intent(ConfirmOrderActivity.this, MyCouponActivity.class).putExtra("from", "order").putExtra("money", money).putExtra("goodsInfoIds", ids.substring(0, ids.length() - 1)), 888);
                break;
            case R.id.tv_confirm:
                if (address == null) {
                    CoolPublicMethod.Toast(ConfirmOrderActivity.this, "请选择收货地址");
                    return;
                }

                // For a balance payment without a payment password, the user is sent to
                // PayPassActivity instead of submitting. The SubmitOrderVO handler repeats this
                // check.
                if (payType == 3) {
                    if (new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class).getExistPayPassword().equalsIgnoreCase("0")) {
                        CoolPublicMethod.Toast(this, "请先设置支付密码");
                        startActivity(PayPassActivity.class);
                    } else {
                        SubmitOrder();
                    }
                } else {
                    SubmitOrder();
                }

                break;
            case R.id.linear_pay_type:
                initPayTypePop();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and leave the address and coupon
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                // A picked address replaces the default one. Its tag is shown only when the picked
                // address is itself the default.
                address = (GetAddressListVO.DataListBean) data.getSerializableExtra("address");
                tvTitle.setText(address.getAddressName() + address.getAddressMobile());
                if ("1".equalsIgnoreCase(address.getIsDefault())) {
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                tvAddress.setText(address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddressDetail());
                linearHaveAddress.setVisibility(View.VISIBLE);
                tvNoAddress.setVisibility(View.GONE);
            } else if (requestCode == 888) {
                // The discount arrives as an int and is stored in the double reduce before the
                // total is recomputed. The coupon label shows the same value, so 5 gives "- ￥5".
                couponcode = data.getStringExtra("id");
                tvCards.setText("- ￥" + data.getIntExtra("reduce", 0));
                reduce = data.getIntExtra("reduce", 0);
                CalculeteMoney();
            }
        }
    }

    /**
     * Hides the submit progress dialog and runs PayTask.payV2 on a new thread, because it blocks
     * until the Alipay flow ends. The result is handed to mHandler with SDK_PAY_FLAG.
     */
    private void Alipay(String orderInfo) {
        CoolPublicMethod.hideProgressDialog();
        final String orderInfo2 = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo2, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq and sends it through the api registered in
     * findViews. The result returns later as a WXPayCodeVO event.
     */
    private void wxPay(DoPayVO.WxPayDataBean wxPayData) {
        CoolPublicMethod.hideProgressDialog();
        PayReq request = new PayReq();
        request.appId = wxPayData.getAppId();
        request.partnerId = wxPayData.getPartnerId();
        request.prepayId = wxPayData.getPrepayId();
        request.packageValue = wxPayData.getPackageVal();
        request.nonceStr = wxPayData.getNonceStr();
        request.timeStamp = wxPayData.getTimeStamp();
        request.sign = wxPayData.getSign();
        api.sendReq(request);
    }

    /**
     * Maps the WeChat result code: success goes to the order list with type 2, and cancel or
     * auth-denied go to type 1. Other codes match no case, so nothing happens and the screen stays
     * open.
     */
    @Subscribe
    public void onEventMainThread(WXPayCodeVO vo) {
        switch (vo.getCode()) {
            case BaseResp.ErrCode
                    .ERR_OK:
                CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付成功");
                EventBus.getDefault().post(new PayFailVO(true));
                startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 2));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                CoolPublicMethod.Toast(ConfirmOrderActivity.this, "取消支付");
                EventBus.getDefault().post(new PayFailVO(true));
                startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 1));
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                CoolPublicMethod.Toast(ConfirmOrderActivity.this, "支付失败");
                EventBus.getDefault().post(new PayFailVO(true));
                startActivity(new Intent(ConfirmOrderActivity.this, MyOrder_V2Activity.class).putExtra("type", 1));
                finish();
                break;
        }
    }

    /**
     * Builds the full-screen pay type popup each time it opens and pre-checks the box that matches
     * payType. Each option is wired to update payType, the label, the icon and the boxes together.
     */
    private void initPayTypePop() {
        View view = getLayoutInflater().inflate(R.layout.pop_select_pay_type, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        LinearLayout linear_banlance = (LinearLayout) view.findViewById(R.id.linear_banlance);
        LinearLayout linear_alipay = (LinearLayout) view.findViewById(R.id.linear_alipay);
        LinearLayout linear_weichat = (LinearLayout) view.findViewById(R.id.linear_weichat);
        CheckBox cb_abanlance = (CheckBox) view.findViewById(R.id.cb_abanlance);
        CheckBox cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        CheckBox cb_weichat = (CheckBox) view.findViewById(R.id.cb_weichat);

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

        // Touches on the backdrop or the close icon dismiss the popup without changing the choice.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        linear_banlance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance is read from the stored user JSON and must cover money minus reduce.
                // Otherwise a toast is shown and payType stays unchanged, so a balance of 30
                // against a total of 35 is refused.
                double abanlance = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(ConfirmOrderActivity.this, "user").toString(), GetUserInfoVO.class).getBalanceSum();
                if (abanlance >= money - reduce) {
                    pop.dismiss();
                    tvPayType.setText("余额支付");
                    payType = 3;
                    imgType.setImageResource(R.mipmap.icon_abanlance_small);
                    cb_abanlance.setChecked(true);
                    cb_alipay.setChecked(false);
                    cb_weichat.setChecked(false);
                } else {
                    CoolPublicMethod.Toast(ConfirmOrderActivity.this, "余额不足，请选择其他支付方式");
                }
            }
        });
        linear_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                tvPayType.setText("支付宝支付");
                payType = 1;
                imgType.setImageResource(R.mipmap.icon_alipay_small);
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(true);
                cb_weichat.setChecked(false);
            }
        });
        linear_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                tvPayType.setText("微信支付");
                payType = 2;
                imgType.setImageResource(R.mipmap.icon_wechat_pay_small);
                cb_abanlance.setChecked(false);
                cb_alipay.setChecked(false);
                cb_weichat.setChecked(true);
            }
        });

        // Giving the focusable window a background drawable also lets it close on back press.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityConfirmOrder, Gravity.BOTTOM, 0, 0);
    }
}
