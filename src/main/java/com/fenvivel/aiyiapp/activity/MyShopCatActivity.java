/*
 * Shows a shopping cart for the customer whose id is stored locally under "uid". Each row can be
 * selected, have its quantity changed or be deleted, and a running total covers the selected rows;
 * a two-column grid of recommended goods is loaded when the cart is empty. Requests go out through
 * AYHttpUtil, and each reply is handled by an onEventMainThread overload that updates mDatas and
 * the parallel positions list of selection flags. selectPosition and addOrReduce carry the row and
 * direction of a pending action from the click to its reply. Checkout turns the selected rows into
 * JSON and opens the order confirmation screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.ChangeCartNumRequest;
import com.fenvivel.aiyiapp.request.DelCartRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.ChangeCartNumVO;
import com.fenvivel.aiyiapp.vo.DelCartVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GuessLikeGoodsVO;
import com.fenvivel.aiyiapp.vo.MyCartListVO;
import com.fenvivel.aiyiapp.vo.PayFailVO;
import com.fenvivel.aiyiapp.vo.ProductBean;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*购物车*/
public class MyShopCatActivity extends AYBaseActivity {
    @BindView(R.id.lv_products)
    RecyclerView lvProducts;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;
    @BindView(R.id.activity_shop_cat)
    LinearLayout activityShopCat;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;
    @BindView(R.id.swp_like)
    CoolSwipeRefreshLayout swpLike;
    /**
     * Cart row adapter; it is built before any data arrives and is given the list through
     * setmDatas in the cart reply handler.
     */
    private CoolCommonRecycleviewAdapter<MyCartListVO.DataListBean> adapter;
    /**
     * Cart rows from the latest cart reply; null until the first reply, then replaced as a whole
     * by each later one.
     */
    private List<MyCartListVO.DataListBean> mDatas;
    /**
     * Recommendation adapter, filled by GuessLikeGoodsVO replies.
     */
    private CoolCommonRecycleviewAdapter<GuessLikeGoodsVO.DataBean> adapter_like;
    private List<GuessLikeGoodsVO.DataBean> mDatas_like;
    private GridLayoutManager gridLayoutManager;
    /**
     * True from sending a quantity change until its ChangeCartNumVO or a failure arrives; add and
     * reduce clicks are ignored meanwhile, so only one change is in flight.
     */
    private boolean change = false;
    private int addOrReduce = 0;// 0是加，1是减
    /**
     * Row index of the pending quantity change or delete; the reply handlers apply their result to
     * this row, so it is set before the request is sent.
     */
    private int selectPosition = 0;
    /**
     * Recomputed on every CalculeteMoney call; true only when no flag in positions is 0.
     */
    private boolean allSelect = false;
    /**
     * Kept index-aligned with mDatas: rebuilt to all zeros on each cart reply and shrunk by index
     * on delete, so reloading the cart clears every selection.
     */
    private List<Integer> positions; // 记录哪些商品被选择了，0是未选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_shop_cat);
        ButterKnife.bind(this);
        // findViews also sends the first cart request, and onResume sends another as the activity
        // starts.
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("我的购物车");
        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        // Pull-to-refresh reloads the cart, which also resets every selection flag.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCardList();
            }
        });
        swpLike.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swpLike.setRefreshStyle(4);
        swpLike.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GuessLikeGoods();
            }
        });
        lvProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // onBindView reads mDatas and positions at the same index, so both lists need the same
        // length whenever this adapter is notified.
        adapter = new CoolCommonRecycleviewAdapter<MyCartListVO.DataListBean>(mDatas, this, R.layout.item_shop_cat) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout linearCb = holder.getView(R.id.linear_cb);
                final CheckBox cbCheck = holder.getView(R.id.cb_check);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvType = holder.getView(R.id.tv_type);
                final TextView tv_num = holder.getView(R.id.tv_num);
                ImageView imgPic = holder.getView(R.id.img_pic);
                ImageView imgNoProduct = holder.getView(R.id.img_no_product);
                ImageView imgReduce = holder.getView(R.id.img_reduce);
                ImageView imgAdd = holder.getView(R.id.img_add);
                tvName.setText(mDatas.get(position).getGoodsDetailBean().getProductVo().getGoodsName());
                tv_num.setText("" + mDatas.get(position).getGoodsNum());
                tvType.setText(mDatas.get(position).getGoodsDetailBean().getProductVo().getGoodsInfoSubtitle());
                tvPrice.setText("￥" + mDatas.get(position).getGoodsDetailBean().getProductVo().getGoodsInfoPreferPrice());
                // The checkbox state comes from positions rather than from the view, because
                // recycled rows would otherwise keep another row's check.
                if (positions.get(position) == 0) {
                    cbCheck.setChecked(false);
                } else {
                    cbCheck.setChecked(true);
                }
                imgReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //数量为1件时不可减
                        if (Integer.valueOf(tv_num.getText().toString()) > 1) { //  异步处理时点击无效
                            // While change is true the click does nothing; the row and direction
                            // are stored before changeNum so the reply handler can apply the minus
                            // one locally, for example turning 3 into 2.
                            if (!change) {
                                selectPosition = position;
                                addOrReduce = 1;
                                changeNum(mDatas.get(position).getGoodsNum() - 1, mDatas.get(position).getShoppingCartId() + "");
                            }
                        } else {
                            CoolPublicMethod.Toast(MyShopCatActivity.this, "商品数量最少为1件");
                        }
                    }
                });
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper limit is checked here; the count sent is the current count plus
                        // 1, for example 2 becomes 3, and the shown count changes only when the
                        // reply arrives.
                        if (!change) {
                            selectPosition = position;
                            addOrReduce = 0;
                            changeNum(mDatas.get(position).getGoodsNum() + 1, mDatas.get(position).getShoppingCartId() + "");
                        }
                    }
                });
                // Tapping the checkbox area flips both the box and the row's flag, then redraws
                // the rows and recomputes the total so the select-all box follows.
                linearCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cbCheck.isChecked()) {
                            cbCheck.setChecked(false);
                            positions.set(position, 0);
                        } else {
                            cbCheck.setChecked(true);
                            positions.set(position, 1);
                        }
                        adapter.notifyDataSetChanged();
                        CalculeteMoney();
                    }
                });
                CoolGlideUtil.urlInto(MyShopCatActivity.this,
                        mDatas.get(position).getGoodsDetailBean().getProductVo().getGoodsInfoImgId(), imgPic);
            }
        };
        lvProducts.setAdapter(adapter);
        // A plain tap does nothing; a long press asks for confirmation before deleting the row.
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }

            @Override
            public void onItemLongClick(View view, final int position) {
                CoolCommonPop pop = new CoolCommonPop();
                pop.ShowPop(MyShopCatActivity.this, activityShopCat, Gravity.CENTER, "删除提示", "确定从购物车移除此商品吗");
                pop.setPopClickListener(new CoolCommonPop.PopClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Only a confirmed delete records the row, which the DelCartVO handler
                        // then removes.
                        selectPosition = position;
                        DelCartRequest delCartRequest = new DelCartRequest();
                        delCartRequest.setCartId(mDatas.get(position).getShoppingCartId() + "");
                        AYHttpUtil.DelCart(MyShopCatActivity.this, delCartRequest);
                    }
                });
            }
        });
        // Two-column grid of recommended goods; tapping an item opens its detail screen with the
        // goods id in the "id" extra.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rcvLike.setLayoutManager(gridLayoutManager);
        adapter_like = new CoolCommonRecycleviewAdapter<GuessLikeGoodsVO.DataBean>(mDatas_like, this, R.layout.item_product_vertical) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView imgPic = holder.getView(R.id.img_pic);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTips = holder.getView(R.id.tv_tips);
                TextView tvPrice = holder.getView(R.id.tv_price);
                LinearLayout linearPpp = holder.getView(R.id.linear_ppp);
                tvTitle.setText(mDatas_like.get(position).getGoodsInfoName());
                tvTips.setText(mDatas_like.get(position).getGoodsInfoSubtitle());
                tvPrice.setText("￥" + mDatas_like.get(position).getGoodsInfoPreferPrice());
                //加载商品图片
                CoolGlideUtil.urlInto(MyShopCatActivity.this, mDatas_like.get(position).getGoodsInfoImgId(), imgPic);
                linearPpp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_like.get(position).getGoodsInfoId() + "");
                        startActivity(new Intent(MyShopCatActivity.this, ProductDetailsActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        rcvLike.setAdapter(adapter_like);
        getCardList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getCardList();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        // Any failure event stops both spinners and clears the quantity busy flag.
        swp.setRefreshing(false);
        swpLike.setRefreshing(false);
        change = false;
    }

    @Subscribe
    public void onEventMainThread(MyCartListVO vo) {   //购物车
        swp.setRefreshing(false);
        // A non-empty reply replaces the rows and clears all selections; an empty one clears the
        // list, shows the no-data view and requests recommendations instead.
        if (vo.getDataList() != null && vo.getDataList().size() > 0) {
            mDatas = vo.getDataList();
            positions = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                positions.add(0);
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            linearNoData.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
            CalculeteMoney();
        } else {
            mDatas = new ArrayList<>();
            positions = new ArrayList<>();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            // With no rows the loop in CalculeteMoney does not run, so the total shows ￥0.0 and
            // the select-all box ends up checked.
            CalculeteMoney();
            linearNoData.setVisibility(View.VISIBLE);
            GuessLikeGoods();
            swp.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(GuessLikeGoodsVO vo) {   //猜你喜欢
        swpLike.setRefreshing(false);
        // mDatas_like takes the reply even when it is empty, but the adapter is only updated for a
        // non-empty list and otherwise keeps its previous items.
        mDatas_like = vo.getData();
        if (mDatas_like != null && mDatas_like.size() > 0) {
            adapter_like.setmDatas(mDatas_like);
            adapter_like.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(DelCartVO vo) { // 删除
        // Removes the row recorded when the delete was confirmed; positions.remove(int) removes by
        // index, not by value, so the flags stay aligned with the rows.
        adapter.removeData(selectPosition);
        positions.remove(selectPosition);
        adapter.notifyDataSetChanged();
        if (mDatas == null || mDatas.size() == 0) {//出现空白页，重新进行网络请求获取猜你喜欢列表
            getCardList();
        }
        CalculeteMoney();//并重新计算总金额
    }

    @Subscribe
    public void onEventMainThread(PayFailVO vo) {
        // A payment failure reloads the cart and closes this screen.
        getCardList();
        finish();
    }

    @Subscribe
    public void onEventMainThread(ChangeCartNumVO vo) { // 改变数量
        // The reply's content is not read: the count moves by one in the direction stored at click
        // time, so addOrReduce 1 turns 3 into 2.
        change = false;
        if (addOrReduce == 0) {
            mDatas.get(selectPosition).setGoodsNum(mDatas.get(selectPosition).getGoodsNum() + 1);
        } else {
            mDatas.get(selectPosition).setGoodsNum(mDatas.get(selectPosition).getGoodsNum() - 1);
        }
        adapter.notifyDataSetChanged();
        CalculeteMoney();
    }

    /**
     * Sums count times unit price over the selected rows, and checks select-all only if no row is
     * unselected. Example: rows (2 at 9.5, selected) and (1 at 4.0, not selected) give a total of
     * 19.0, shown as ￥19.0, with the box unchecked. positions must be non-null and no longer than
     * mDatas.
     */
    private void CalculeteMoney() {
        allSelect = true;
        double total = 0;
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) == 1) {
                // Multiplying by 1.0 makes the product floating point, whatever types the count
                // and price getters return.
                total += 1.0 * mDatas.get(i).getGoodsNum() * mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsInfoPreferPrice();
            } else {
                allSelect = false;
            }
        }
        if (allSelect) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        tvMoneyAll.setText("￥" + total);
    }

    /**
     * Sets the busy flag first, so add and reduce clicks are ignored until the reply or a FailVO
     * clears it; the count and cart id are sent as strings.
     */
    private void changeNum(int num, String id) {//修改购物车
        change = true;
        ChangeCartNumRequest cartNumRequest = new ChangeCartNumRequest();
        cartNumRequest.setCartId(id + "");
        cartNumRequest.setNum(num + "");
        AYHttpUtil.ChangeCartNum(this, cartNumRequest);
    }

    /**
     * The customer id is the value stored locally under "uid", converted with toString().
     */
    private void getCardList() {
        UidRequest uidRequest = new UidRequest();
        uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.MyCartList(this, uidRequest);
    }

    private void GuessLikeGoods() {   //猜你喜欢
        UidRequest uidRequest = new UidRequest();
        uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.GuessLikeGoods(this, uidRequest);
    }

    @OnClick({R.id.linear_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_all://全选
                // Select-all toggles from the box's current state: if it is checked, every flag is
                // cleared, otherwise every flag is set; with no rows it only shows a toast.
                if (positions != null && positions.size() > 0) {
                    if (cbAll.isChecked()) {
                        cbAll.setChecked(false);
                        for (int i = 0; i < positions.size(); i++)
                            positions.set(i, 0);
                    } else {
                        for (int i = 0; i < positions.size(); i++)
                            positions.set(i, 1);
                        cbAll.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    CalculeteMoney();
                } else {
                    CoolPublicMethod.Toast(MyShopCatActivity.this, "购物车无数据，不可结算");
                }
                break;
            case R.id.tv_confirm://结算
                // Checkout needs at least one row; GetSelectList then checks that at least one row
                // is selected.
                if (positions != null && positions.size() > 0) {
                    GetSelectList();
                } else {
                    CoolPublicMethod.Toast(MyShopCatActivity.this, "购物车无数据，不可结算");
                }
                break;
        }
    }

    /**
     * Copies each selected row, in list order, into a ProductBean entry. The local mDatas hides
     * the field, so cart data is read through this.mDatas. Nothing is opened unless at least one
     * row is selected.
     */
    private void GetSelectList() {  // 拿到已选择的商品列表，去订单确认页
        ProductBean productBean = new ProductBean();
        List<ProductBean.PBean> mDatas = new ArrayList<>();
        boolean hasSelect = false;
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) == 1) {
                hasSelect = true;
                ProductBean.PBean p = new ProductBean.PBean();
                p.setImg_url(this.mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsInfoImgId());
                p.setNums(this.mDatas.get(i).getGoodsNum());
                p.setShoppingCartIds(this.mDatas.get(i).getShoppingCartId() + "");
                p.setPrice(this.mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsInfoPreferPrice());
                p.setSubtitle(this.mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsInfoSubtitle());
                p.setTitle(this.mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsName());
                p.setProductId(this.mDatas.get(i).getGoodsDetailBean().getProductVo().getGoodsInfoId() + "");
                mDatas.add(p);
            }
        }
        if (!hasSelect) {
            CoolPublicMethod.Toast(MyShopCatActivity.this, "未选择任何商品");
        } else {
            productBean.setList(mDatas);
            Intent intent = new Intent(MyShopCatActivity.this, ConfirmOrderActivity.class);
            // The order is sent as Gson JSON in the "order" extra, together with a "type" extra of
            // "1".
            intent.putExtra("order", new Gson().toJson(productBean));
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }
}
