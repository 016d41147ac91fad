/*
 * Lists the goods of one order received as the serializable extra "order", with a header showing
 * the order code and creation time. onCreate binds views and reads the order, findViews builds the
 * adapter, and setmDatas then fills it. Each row's button opens RatingAndCommitActivity with that
 * row's goods item under "goods".
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class RatingListActivity extends AYBaseActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rcv_products)
    RecyclerView rcvProducts;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    private CoolCommonRecycleviewAdapter<GetOrderInfoVO.OOrderGoodsListBean> adapter;
    private List<GetOrderInfoVO.OOrderGoodsListBean> mDatas;
    private GetOrderInfoVO orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rating_list);
        ButterKnife.bind(this);
        // The extra must be present, because setmDatas reads from this bean without a check.
        orderBean = (GetOrderInfoVO) getIntent().getSerializableExtra("order");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // Finishes before handing the click to the base class.
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("评价");
        // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list that is not reversed.
        int from = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, from, false);
        rcvProducts.setLayoutManager(linearLayoutManager);

        // mDatas is still null at this point; the list arrives later through setmDatas. Rows read
        // from the field mDatas, so the field and the adapter's list must refer to the same list.
        adapter = new CoolCommonRecycleviewAdapter<GetOrderInfoVO.OOrderGoodsListBean>(this, mDatas,
                R.layout.item_refund) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {

                ImageView imgphoto = (ImageView) holder.getView(R.id.img_photo);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvType = (TextView) holder.getView(R.id.tv_type);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                TextView tvBackMoney = (TextView) holder.getView(R.id.tv_back_money);
                tvBackMoney.setText("立即评价");

                tvBackMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The bean is cast to Serializable to fit in the bundle, and position is
                        // the one captured when the row was bound.
                        bundle.putSerializable("goods", (Serializable) mDatas.get(position));
                        startActivity(RatingAndCommitActivity.class, bundle);
                    }
                });

                tvTitle.setText(mDatas.get(position).getoGoods().getGoodsName());
                tvType.setText(mDatas.get(position).getoGoods().getGoodsSubTitle());
                // Price and count are shown as-is with a prefix; for example, price "25.5" and
                // count "3" show "￥25.5" and "X 3".
                tvPrice.setText("￥" + mDatas.get(position).getGoodsInfoPrice());
                tvNum.setText("X " + mDatas.get(position).getGoodsInfoNum());
                CoolGlideUtil.urlInto(RatingListActivity.this, mDatas.get(position).getoGoods().getGoodsImg(),
                        imgphoto);
            }
        };
        rcvProducts.setAdapter(adapter);
        // Must run after the adapter exists, because setmDatas calls into it.
        setmDatas();
    }

    private void setmDatas() {
        mDatas = orderBean.getOOrderGoodsList();
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
        // createTime is turned into a string by concatenation before it is passed to
        // timeStamp2Date.
        tvInfo.setText("订单编号:" + orderBean.getOrderCode() + "\n下单时间:" +
                CoolPublicMethod.timeStamp2Date(orderBean.getCreateTime() + ""));
    }
}
