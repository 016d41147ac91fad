package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;

import java.util.List;

/**
 * Lists the goods of an after-sales order, the GetOrderInfoVO under "order". Each row's button
 * opens RefundApplyActivity for that goods line.
 */
public class RefundListActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rating_list);
        setmTopTitle("退款");
        GetOrderInfoVO order = (GetOrderInfoVO) getIntent().getSerializableExtra("order");
        final List<GetOrderInfoVO.OOrderGoodsListBean> goods = order.getOOrderGoodsList();
        ((TextView) findViewById(R.id.tv_info)).setText("订单编号:" + order.getOrderCode());
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_products);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CoolCommonRecycleviewAdapter<GetOrderInfoVO.OOrderGoodsListBean>(goods, this, R.layout.item_refund) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                GetOrderInfoVO.OOrderGoodsListBean line = goods.get(position);
                ((TextView) holder.getView(R.id.tv_title)).setText(line.getoGoods().getGoodsName());
                ((TextView) holder.getView(R.id.tv_type)).setText(line.getoGoods().getGoodsSubTitle());
                ((TextView) holder.getView(R.id.tv_price)).setText("￥" + line.getGoodsInfoPrice());
                ((TextView) holder.getView(R.id.tv_num)).setText("X " + line.getGoodsInfoNum());
                CoolGlideUtil.urlInto(RefundListActivity.this, line.getoGoods().getGoodsImg(), holder.getView(R.id.img_photo));
                holder.getView(R.id.tv_back_money).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", goods.get(position));
                        startActivity(RefundApplyActivity.class, bundle);
                    }
                });
            }
        });
    }
}
