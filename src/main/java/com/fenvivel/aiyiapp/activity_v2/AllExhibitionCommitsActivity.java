/*
 * Shows a paged list of comments on one exhibition, whose id and title arrive as intent extras.
 * onCreate reads the extras, and findViews builds a row adapter over the shared mDatas list, wraps
 * it in an LRecyclerViewAdapter and ends by calling rcv.refresh(). Pull-to-refresh and load-more
 * both go through getCommentsList, which resets or advances the shared page counter before
 * GetExhibitionComment posts the request. The callback then replaces or appends rows, marks the
 * end of the list, or rolls page back on failure. Row taps open the reply list for that comment or
 * the commenter's home page.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetExhibitionCommentRequest;
import com.fenvivel.aiyiapp.vo.GetExhibitionCommentVO;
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

public class AllExhibitionCommitsActivity extends AYBaseActivity {
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    /**
     * Overwritten in onCreate with the "id" extra and sent as the request id; getStringExtra
     * returns null when the extra is absent, so this empty default does not survive a missing
     * extra.
     */
    private String id="";
    private String title="";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first non-empty response arrives; page 1 takes the response's own list
     * object, and later pages are added into that same list in place.
     */
    private List<GetExhibitionCommentVO.CommentAreaBean.CommentsBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetExhibitionCommentVO.CommentAreaBean.CommentsBean> adapter;
    /**
     * One-based page number shared by getCommentsList and the response callback; it is advanced
     * before a load-more request and stepped back if that request fails.
     */
    private int page=1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Sent as the request page size and also passed to refreshComplete, so both stay at 20.
     */
    private int pagesize=20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_all_exhibition_commits);
        // Binding must come after setContentLayout so that R.id.rcv exists in the view tree.
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        // Runs after the extras are read because findViews uses title for the top bar.
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        finish();
    }

    private void findViews(){
        setmTopTitle(title);
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // mDatas is still null here; setmDatas hands the adapter the loaded list once a response
        // arrives.
        adapter=new CoolCommonRecycleviewAdapter<GetExhibitionCommentVO.CommentAreaBean.CommentsBean>(mDatas,this,R.layout.item_exhibition_details_commit) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView imgHead=holder.getView(R.id.img_head);
                TextView tvName=holder.getView(R.id.tv_name);
                TextView tvContent=holder.getView(R.id.tv_content);
                TextView tvTime=holder.getView(R.id.tv_time);
                TextView tvReply=holder.getView(R.id.tv_reply);
                TextView tvReplyContent=holder.getView(R.id.tv_reply_content);
                TextView tvLookAll=holder.getView(R.id.tv_look_all);
                LinearLayout linearReply=holder.getView(R.id.linear_reply);
                CoolGlideUtil.urlInto(AllExhibitionCommitsActivity.this,mDatas.get(position).getCustomer().getUserImg(),imgHead);
                tvName.setText(mDatas.get(position).getCustomer().getUserName());
                tvContent.setText(mDatas.get(position).getContent());
                tvTime.setText(mDatas.get(position).getCommentTime());
                // Only the first reply is previewed, as "name:content", while the label shows the
                // total from getReplyNum, e.g. 5 gives "共5条回复>"; a null or empty reply list hides
                // the whole reply area.
                if (mDatas.get(position).getReplies()!=null&&mDatas.get(position).getReplies().size()>0){
                    linearReply.setVisibility(View.VISIBLE);
                    tvReplyContent.setText(mDatas.get(position).getReplies().get(0).getFromCustomer().getUserName()+":"+mDatas.get(position).getReplies().get(0).getContent());
                    tvLookAll.setText("共"+mDatas.get(position).getReplyNum()+"条回复>");

                }else{
                    linearReply.setVisibility(View.GONE);
                }

                linearReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment id is turned into a string with +"" and passed as the
                        // "replyId" extra; the reply button below opens the same screen with the
                        // same extra.
                        startActivity(new Intent(AllExhibitionCommitsActivity.this,ExhibitionReplyListActivity.class).putExtra("replyId",mDatas.get(position).getId()+""));
                    }
                });
                tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AllExhibitionCommitsActivity.this,ExhibitionReplyListActivity.class).putExtra("replyId",mDatas.get(position).getId()+""));
                    }
                });

                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the commenter's home page, passing both the customer id and the
                        // home page URL.
                        startActivity(new Intent(AllExhibitionCommitsActivity.this,HomepagerActivity.class).putExtra("id",mDatas.get(position).getCustomer().getCustomerId()).putExtra("url",mDatas.get(position).getCustomer().getHomePageUrl()));
                    }
                });
            }
        };
        // The wrapper is what the LRecyclerView actually holds, so every data change below
        // notifies both the inner adapter and this wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCommentsList(true);
            }
        });
        //是否可以上拉刷新 回调
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCommentsList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the first load through the same refresh path that pull-to-refresh uses.
        rcv.refresh();
    }

    /**
     * 拉取数据
     *
     * @param isRefresh
     */
    private void getCommentsList(boolean isRefresh) {
        // A refresh always restarts at page 1; a load-more advances, e.g. after page 2 has loaded
        // the next request asks for page 3.
        if (isRefresh)
            page = 1;
        else
            page++;

        GetExhibitionComment();
    }

    /**
     * Reads the page field rather than taking a parameter, so it must run after getCommentsList
     * has set page.
     */
    public void GetExhibitionComment(){
        GetExhibitionCommentRequest request=new GetExhibitionCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setId(id);
        request.setPageNo(page);
        request.setPageSize(pagesize);
        // The request object is serialised to JSON with Gson and posted to exhibit/comment.app.
        CoolHttp.BASE(new PostRequest("exhibit/comment.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetExhibitionCommentVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetExhibitionCommentVO> responseData) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // Called before the null check so the refresh or load-more indicator stops
                        // even when no response body comes back.
                        rcv.refreshComplete(pagesize);
                        if (responseData == null) {
                            return;
                        }
                        // "00000" is the success code; anything else is passed to
                        // AYHttpUtil.resultCode with the server's message.
                        if (responseData.getErrcode().equalsIgnoreCase("00000")) {
                            /**添加数据*/
                            if (responseData.getData().getCommentArea().getComments()!=null&&responseData.getData().getCommentArea().getComments().size()>0){
                                // A refresh replaces the list; a null mDatas also takes the
                                // replace path, so a load-more before any data exists still starts
                                // a list instead of appending to nothing.
                                if (page == 1 || mDatas == null)
                                    mDatas = responseData.getData().getCommentArea().getComments();
                                else
                                    for (int i = 0; i < responseData.getData().getCommentArea().getComments().size(); i++) {
                                        mDatas.add(responseData.getData().getCommentArea().getComments().get(i));
                                    }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }else if (page == 1 && mDatas != null){
                                mDatas.clear();
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                            // Checked on every successful response, even an empty one: with
                            // totalPages 3, loading page 3 switches the footer to no-more.
                            if(responseData.getData().getPageBean().getTotalPages() <= page)
                                rcv.setNoMore(true);
                        }else{
                            // Stepping back means the next load-more asks for the same page again,
                            // e.g. a failed page 3 returns page to 2 so the retry requests 3; page
                            // 1 is never lowered.
                            if (page > 1)
                                page--;
                            AYHttpUtil.resultCode(AllExhibitionCommitsActivity.this,responseData.getErrcode(),responseData.getErrmsg());
                        }
                    }
                    @Override
                    public void onFail(int errCode, String errMessage) {
                        // Network or transport failures get the same indicator stop and page
                        // rollback as an error code, with errCode turned into a string for
                        // resultCode.
                        rcv.refreshComplete(pagesize);
                        CoolPublicMethod.hideProgressDialog();
                        if (page > 1)
                            page--;
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMessage);
                        AYHttpUtil.resultCode(AllExhibitionCommitsActivity.this,errCode+"",errMessage);

                    }
                });
    }
}
