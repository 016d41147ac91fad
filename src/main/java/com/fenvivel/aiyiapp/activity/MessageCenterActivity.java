package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.IMMessageCenterActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetInfoTypeListVO;
import com.fenvivel.aiyiapp.vo.GetInfoTypeListVO.InfoTypesBean;
import com.fenvivel.aiyiapp.vo.UpdateUnreadVO;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolListViewForScrollView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 消息中心
 */
public class MessageCenterActivity extends AYBaseActivity {

    @BindView(R.id.lv_messages)
    ListView lvMessages;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.listview)
    CoolListViewForScrollView listview;
    private CoolCommonAdapter<InfoTypesBean> adapter_notices;
    private List<InfoTypesBean> mDatas;
    //未读消息
    private int unreadNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_center);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("消息中心");
        adapter_notices = new CoolCommonAdapter<InfoTypesBean>(this, mDatas, R.layout.item_message_center) {
            @Override
            public void onBindView(CoolCommonViewHolder holder, InfoTypesBean bean) {
                ImageView imgIcon = (ImageView) holder.getView(R.id.img_icon);
                TextView tvMessageNum = (TextView) holder.getView(R.id.tv_message_num);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvSummary = (TextView) holder.getView(R.id.tv_summary);
                View line = holder.getView(R.id.line);
                tvTitle.setText(bean.getName());
                if (bean.getOInformation() != null) {
                    tvSummary.setText(bean.getOInformation().getTitle());
                    tvTime.setText(CoolPublicMethod.timeStamp2Date(bean.getOInformation().getTime()));
                    tvSummary.setVisibility(View.VISIBLE);
                } else {
                    tvSummary.setText("");
                    tvTime.setText("");
                    tvSummary.setVisibility(View.GONE);
                }
                if (holder.getPosition() == 0) {
                    line.setVisibility(View.GONE);
                    if (unreadNum > 0) {//有新的消息
                        if (unreadNum > 99) {
                            tvMessageNum.setText("99+");
                        } else {
                            tvMessageNum.setText(String.valueOf(unreadNum));
                        }
                        tvMessageNum.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvMessageNum.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                }
                CoolGlideUtil.urlInto(MessageCenterActivity.this, bean.getUrl(), imgIcon);
            }
        };
        lvMessages.setAdapter(adapter_notices);
        lvMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    startActivity(IMMessageCenterActivity.class);
                } else {
                    Intent it = new Intent(MessageCenterActivity.this, MessageListActivity.class);
                    it.putExtra("title", mDatas.get(position).getName());
                    it.putExtra("id", mDatas.get(position).getInfoTypeId() + "");
                    startActivity(it);
                }

            }
        });
        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
                updateUnreadLabel();
            }
        });
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        swp.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetInfoTypeListVO vo) {
        if (vo.getInfoTypes() != null && vo.getInfoTypes().size() > 0) {
            mDatas = vo.getInfoTypes();
            adapter_notices.setmDatas(mDatas);
            adapter_notices.notifyDataSetChanged();
        }
    }

    /**
     * 获取list
     */
    private void getList() {
        swp.setRefreshing(false);
        UidRequest request = new UidRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.GetInfoTypeList(this, request);
    }

    /**
     * 更新未读消息数
     */
    public void updateUnreadLabel() {
        unreadNum = getUnreadMsgCountTotal();
        adapter_notices.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(UpdateUnreadVO vo) {
        updateUnreadLabel();
    }

    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        return unreadMsgCountTotal;
    }
}
