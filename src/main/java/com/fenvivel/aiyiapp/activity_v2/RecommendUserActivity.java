/*
 * Shows a paged list of recommended users with pull-to-refresh, and lets the viewer follow or
 * unfollow each user. findViews builds the row adapter and the list listeners, then starts the
 * first refresh. Refresh and load-more both go through getList, which moves the page counter and
 * calls GetTalent; its callback replaces or extends mDatas and notifies both adapters. The follow
 * button calls AttenCustomer, which asks for the opposite of the row's current follow state and
 * flips that flag locally on success. All of these share the page field: it moves before a request
 * and steps back when a later page fails.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.GetTalentRequest;
import com.fenvivel.aiyiapp.vo.GetTalentVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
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
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RecommendUserActivity extends AYBaseActivity {
    /**
     * Page number of the most recent request, starting at 1. getList changes it before sending,
     * and the callbacks step it back when a later page fails.
     */
    private int page = 1;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Wraps adapter for the LRecyclerView. After data changes both adapters are notified.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CoolCommonRecycleviewAdapter<GetTalentVO.CustomersBean> adapter;
    /**
     * Rows backing the adapter. It is null until the first page arrives, is then replaced by each
     * page-1 result and is appended to by later pages. Row positions index into it directly.
     */
    private List<GetTalentVO.CustomersBean> mDatas;
    /**
     * Rows requested per page. The same value is passed to refreshComplete.
     */
    private int pagesize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recommend_user);
        // ButterKnife looks up rcv among the window's views, so binding must follow
        // setContentLayout and come before findViews, which uses rcv.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    private void findViews() {
        setmTopTitle("达人推荐");
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // mDatas is still null at this point. The rows reach the adapter later, through setmDatas
        // in GetTalent.
        adapter=new CoolCommonRecycleviewAdapter<GetTalentVO.CustomersBean>(mDatas,RecommendUserActivity.this,R.layout.item_recommend_user){
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView headView=holder.getView(R.id.img_head);
                TextView nameView=holder.getView(R.id.tv_name);
                TextView sloganView=holder.getView(R.id.tv_slogan);
                TextView tipsView=holder.getView(R.id.tv_tips);
                TextView attentionView=holder.getView(R.id.tv_attention);
                ImageView levelView=holder.getView(R.id.img_level);
                TextView user_tagView=holder.getView(R.id.tv_user_tag);
                // A null or empty label hides both the tag text and the level icon. A label
                // containing 机构 shows the company icon, and any other label shows the person icon.
                if(TextUtils.isEmpty(mDatas.get(position).getUser().getLabel())){
                    user_tagView.setVisibility(View.GONE);
                    levelView.setVisibility(View.GONE);
                }else{
                    user_tagView.setVisibility(View.VISIBLE);
                    levelView.setVisibility(View.VISIBLE);
                    user_tagView.setText(mDatas.get(position).getUser().getLabel());
                    if(mDatas.get(position).getUser().getLabel().contains("机构"))
                    {
                        levelView.setImageResource(R.mipmap.icon_level_company);
                    }else
                    {
                        levelView.setImageResource(R.mipmap.icon_level_person);
                    }
                }
                CoolGlideUtil.urlInto(RecommendUserActivity.this, mDatas.get(position).getUser().getCustomerImg(),headView);
                nameView.setText(mDatas.get(position).getUser().getCustomerNickName());
                sloganView.setText(mDatas.get(position).getUser().getSlogan());
                // Joins four counts with two spaces. For example, messageNum 3, articleNum 0,
                // worksNum 5 and fansNum 12 give 笔记3  文章0  作品5  粉丝12.
                tipsView.setText("笔记"+mDatas.get(position).getMessageNum()+"  文章"+mDatas.get(position).getArticleNum()+"  作品"+mDatas.get(position).getWorksNum()+"  粉丝"+mDatas.get(position).getFansNum());
                // isAtten 1 shows the followed text; any other value shows the follow prompt.
                if(mDatas.get(position).getUser().getIsAtten()==1)
                {
                    attentionView.setText("已关注");
                }else
                {
                    attentionView.setText("+ 关注");
                }
                attentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // AttenCustomer reads the row's isAtten to decide whether to follow or
                        // unfollow.
                        AttenCustomer(position);
                    }
                });
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens HomepagerActivity with the row user's customer id and home page
                        // url as extras.
                        startActivity(new Intent(RecommendUserActivity.this,HomepagerActivity.class).putExtra("id",mDatas.get(position).getUser().getCustomerId()).putExtra("url",mDatas.get(position).getUser().getHomePageUrl()));
                    }
                });
            }
        };

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);//设置进度条的样式
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置箭头图片

        //设置加载更多Progress的样式
        rcv.setLoadingMoreProgressStyle(22);

        // A pull-to-refresh reloads from page 1.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        rcv.setLoadMoreEnabled(true);
        // Reaching the end of the list requests the next page.
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });

        //设置头部加载颜色
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载颜色
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载文字提示
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // The screen's first request starts from here, once the adapter and both listeners are
        // set.
        rcv.refresh();
    }

    /**
     * On a LoginFinishVO event the list reloads from page 1, so the rows and follow states are
     * fetched again with the stored uid.
     */
    @Subscribe
    public void onEventMainThread(LoginFinishVO vo) {
        getList(true);

    }

    /**
     * true resets page to 1; false advances it by one (for example from 2 to 3) before the request
     * is built. The request carries the locally stored uid as customerId.
     */
    private void getList(boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        GetTalentRequest request = new GetTalentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(RecommendUserActivity.this, "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        GetTalent(request);

    }
    /**
     * Posts the request as JSON. page must already hold the requested page number, because the
     * callback uses it to decide between replacing and appending rows and compares it with the
     * total page count.
     */
    public void GetTalent(GetTalentRequest request) {
        CoolHttp.BASE(new PostRequest("index/talent.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetTalentVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetTalentVO> result) {
                        CoolLogTrace.i("request onSuccess!");
                        // Ends the refresh or load-more indicator before any check, so it stops
                        // even when result is null or errcode is not 00000.
                        rcv.refreshComplete(pagesize);
                        CoolPublicMethod.hideProgressDialog();
                        if (null==result){
                            return;}
                        if (result.getErrcode().equalsIgnoreCase("00000")) {
                            if(result.getData().getCustomers()!=null)
                            {
                                // A null or empty customer list leaves the current rows unchanged;
                                // an empty later page sets no-more.
                                if(result.getData().getCustomers().size()>0)
                                {
                                    // Page 1 replaces the whole list with the returned one. Later
                                    // pages append the returned rows in order.
                                    if(page==1){
                                        mDatas=result.getData().getCustomers();
                                    }else
                                    {
                                        for(int i=0;i<result.getData().getCustomers().size();i++)
                                        {
                                            mDatas.add(result.getData().getCustomers().get(i));
                                        }
                                    }
                                    adapter.setmDatas(mDatas);
                                    adapter.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                    // Turns off further load-more once page reaches totalPages.
                                    // For example, totalPages 3 with page 3 stops it, and
                                    // totalPages 1 stops it right after the first refresh.
                                    if(result.getData().getPageBean().getTotalPages()<=page)
                                    {
                                        rcv.setNoMore(true);
                                    }
                                }else if(page>1)
                                {
                                    rcv.setNoMore(true);
                                }
                            }

                        } else {
                            // Undoes a load-more increment, so the next load-more asks for the
                            // same page again. A failed refresh leaves page at 1.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(RecommendUserActivity.this, result.getErrcode(), result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        // On a network failure the step back works the same way: if page 2 fails,
                        // page returns to 1 and the next load-more requests page 2 again.
                        if (page > 1) {
                            page--;
                        }
                        rcv.refreshComplete(pagesize);
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(RecommendUserActivity.this, errorCode + "", errorMsg);
                    }
                });
    }
    public void AttenCustomer(final int position) {

        // With no stored uid the user is sent to the login screen and no request is made.
        if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this,"uid").toString())){
            startActivity(new Intent(this,LoginActivity.class));
        }else{
            AttenCustomerRequest request=new AttenCustomerRequest();
            request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
            request.setAttenCustomerId(""+mDatas.get(position).getUser().getCustomerId());
            // Sends type 1 when the row is not followed (isAtten 0) and type 0 otherwise, so the
            // request always asks for the opposite of the shown state.
            if(mDatas.get(position).getUser().getIsAtten()==0)
            {
                request.setType("1");
            }else {
                request.setType("0");
            }
            CoolHttp.BASE(new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(request)))
                    .request(new ACallback<BaseResulty>() {
                        @Override
                        public void onSuccess(BaseResulty result) {
                            CoolLogTrace.i("request onSuccess!");
                            CoolPublicMethod.hideProgressDialog();
                            if (null==result){
                                return;}
                            if (result.getErrcode().equalsIgnoreCase("00000")) {
                                // Flips the local flag instead of reloading, then redraws so the
                                // button text matches. A non-00000 code leaves the row as it was.
                                if(mDatas.get(position).getUser().getIsAtten()==0)
                                {
                                    mDatas.get(position).getUser().setIsAtten(1);
                                }else
                                {
                                    mDatas.get(position).getUser().setIsAtten(0);
                                }
                                adapter.notifyDataSetChanged();

                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            // A failure only closes the dialog and logs, so the row keeps its
                            // current follow state.
                            CoolPublicMethod.hideProgressDialog();
                            CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        }
                    });
        }



    }
}
