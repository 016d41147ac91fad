/*
 * Collects a free-text opinion and one chosen category, then sends them to the server and closes
 * the screen once a FeedbackVO reply arrives as an event. onCreate binds the views and builds a
 * horizontal single-choice list of four category labels. Tapping an item stores its index in
 * selectPosition and redraws the list, so only that row's checkbox stays ticked. The right
 * title-bar action checks the text and builds a FeedbackRequest from the stored "uid", the text
 * and selectPosition + 1. It hands the request to AYHttpUtil.Feedback, and the event handler
 * thanks the user and finishes.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.FeedbackRequest;
import com.fenvivel.aiyiapp.vo.FeedbackVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 意见反馈
 */

public class FeedBackActivity extends AYBaseActivity {


    @BindView(R.id.rcv_type)
    RecyclerView rcvType;
    @BindView(R.id.et_content)
    EditText etContent;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<String> adapter;
    //默认选择是售后服务
    private int selectPosition = 0;
    /**
     * Category labels in display order; a label's index plus one is the idea type sent to the
     * server, so reordering the list changes the codes sent.
     */
    private List<String> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        //提交
        if(TextUtils.isEmpty(etContent.getText().toString()))
            CoolPublicMethod.Toast(FeedBackActivity.this,"您未输入任何意见");
        else {
            FeedbackRequest request=new FeedbackRequest();
            // Customer id comes from the value stored locally under "uid" and is sent as text.
            request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
            request.setIdeaContent(etContent.getText().toString());
            // Type codes are 1-based: "App错误" sits at index 1 and is sent as "2", and the four
            // labels map to "1" through "4".
            request.setIdeaType((selectPosition+1)+"");
            AYHttpUtil.Feedback(FeedBackActivity.this, request);
        }
    }

    /**
     * Called with the FeedbackVO event, which is taken as success; it thanks the user and closes
     * the screen.
     */
    @Subscribe
    public void onEventMainThread(FeedbackVO vo) {
        CoolPublicMethod.Toast(this,"谢谢您的反馈");
        finish();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }


    private void findViews() {
        setmTopTitle("意见反馈");
        setmTvRightVisible(1);
        setTvRight("提交");
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvType.setLayoutManager(linearLayoutManager);
        // The bind code below reads FeedBackActivity.this.mDatas directly rather than the
        // adapter's own list, so that field must hold the same labels the adapter counts.
        adapter=new CoolCommonRecycleviewAdapter<String>(mDatas,FeedBackActivity.this,R.layout.item_feedback) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
              CheckBox view= (CheckBox) holder.getView(R.id.cb_select);
               TextView tvTitle= (TextView) holder.getView(R.id.tv_title);
                tvTitle.setText(FeedBackActivity.this.mDatas.get(position));
                // Every bound row is explicitly checked or unchecked, because recycled holders may
                // still show the tick from a previous row.
                if (selectPosition==position){
                    view.setChecked(true);
                }else {
                    view.setChecked(false);
                }
            }
        };
        rcvType.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                selectPosition=i;
                // Rebinding every row is what clears the tick on the previously selected row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });
        // Has to run after the adapter is created, because setmDatas pushes the list into it.
        setmDatas();
    }

    private void setmDatas() {
        mDatas=new ArrayList<>();
        mDatas.add("售后服务");
        mDatas.add("App错误");
        mDatas.add("商品质量");
        mDatas.add("其他反馈");
        // The adapter and the mDatas field now share this one list object.
        adapter.setmLists(mDatas);
        adapter.notifyDataSetChanged();
    }
}
