/*
 * Shows one top-level comment together with its replies, and lets the user like, reply to, delete
 * or report them. onCreate reads the "replyId" extra and findViews sets up the views and makes the
 * first GetReplyList call to index/reply.app; when that succeeds, setData fills the header and
 * swaps the returned replies into the adapter. Shared state links the steps: getReplyListVO holds
 * the last response, mDatas is the list the adapter and the handlers share, and replyPosition must
 * be set by a row's reply button before editorCallback1 runs. Liking a reply and deleting one
 * change mDatas in place, while liking the top-level comment or posting a reply loads everything
 * again.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.DelReplyRequest;
import com.fenvivel.aiyiapp.request.GetReplyListRequest;
import com.fenvivel.aiyiapp.request.LikeReplyRequest;
import com.fenvivel.aiyiapp.request.ReplyingRequest;
import com.fenvivel.aiyiapp.vo.GetReplyListVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.floatingeditor.DefaultEditorHolder;
import com.njcool.lzccommon.view.floatingeditor.EditorCallback;
import com.njcool.lzccommon.view.floatingeditor.EditorHolder;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

/**
 * 作用：回复列表
 */
public class ReplyListActivity extends AYBaseActivity{


    /**
     * Reply rows; findViews gives it its layout manager and adapter.
     */
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * A pull runs GetReplyList again.
     */
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    /**
     * The header views below show the top-level comment, and setData fills them from
     * getReplyListVO.
     */
    @BindView(R.id.img_original_head)
    CoolCircleImageView imgOriginalHead;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_original_name)
    TextView tvOriginalName;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_original_content)
    TextView tvOriginalContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.tv_reply_orinal)
    TextView tvReplyOrinal;
    /**
     * Like control for the top-level comment. setData clears its text and sets only the icon; a
     * tap goes through onViewClicked to LikeOrinalReply.
     */
    @BindView(R.id.tv_like)
    TextView tvLike;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built in findViews with whatever mDatas holds at that moment, which is null before the first
     * load; setData later hands it the loaded list through setmDatas.
     */
    private CoolCommonRecycleviewAdapter<GetReplyListVO.RepliesBean> adapter;
    /**
     * These three show at most the first three liked users of the top-level comment; setData
     * decides which are visible.
     */
    @BindView(R.id.img_one)
    CoolCircleImageView imgOne;
    @BindView(R.id.img_two)
    CoolCircleImageView imgTwo;
    @BindView(R.id.img_three)
    CoolCircleImageView imgThree;
    /**
     * Shows the like count as "N人赞过>". A tap opens LikeListActivity, as the avatars do.
     */
    @BindView(R.id.tv_likes_persons)
    TextView tvLikesPersons;
    /**
     * List of replies shared by the adapter, the row listeners and the like and delete callbacks.
     * setData replaces it on each load, while LikeReply and DelReply change its elements in place.
     */
    private List<GetReplyListVO.RepliesBean> mDatas;
    /**
     * Comes from the launching intent and is sent with every GetReplyList call.
     */
    private String replyId="";
    /**
     * Last successful response, or null until the first load. onViewClicked checks it; Replying,
     * ReplyingReply, LikeOrinalReply and editorCallback read it without a check.
     */
    private GetReplyListVO getReplyListVO;
    /**
     * Index of the row whose reply button was tapped last. It stays -1 until then, and
     * editorCallback1 and ReplyingReply both read it.
     */
    private int replyPosition=-1;
    @BindView(R.id.tv_add_commit)
    TextView tvAddCommit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_reply_list);
        ButterKnife.bind(this);
        // A missing or empty "replyId" extra makes the activity call finish.
        replyId=getIntent().getStringExtra("replyId");
        if(TextUtils.isEmpty(replyId)){
            finish();
        }

        // Configures the views and also starts the first load.
        findViews();
    }

    /**
     * Closes the screen from the top-left button and then lets the base class handle the click.
     */
    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    /**
     * Sets the title bar, the pull-to-refresh, the list and its adapter, and ends by requesting
     * the data.
     */
    private void findViews(){
        setmTopTitle("评论列表");
        setmTopLeftImage(R.mipmap.icon_close_black);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // The request is asynchronous, so the spinner is hidden right away and the list updates
        // later, when setData runs.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetReplyList();
                swp.setRefreshing(false);
            }
        });

        linearLayoutManager=new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // Row adapter over mDatas; each row uses the item_reply_list layout.
        adapter=new CoolCommonRecycleviewAdapter<GetReplyListVO.RepliesBean>(mDatas,this,R.layout.item_reply_list)
        {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {

                CoolCircleImageView imgHead=holder.getView(R.id.img_head);
                TextView tvName=holder.getView(R.id.tv_name);
                TextView tvContent=holder.getView(R.id.tv_content);
                TextView tvTime=holder.getView(R.id.tv_time);
                TextView tvReply=holder.getView(R.id.tv_reply);
                TextView tvLike=holder.getView(R.id.tv_like);
                TextView tvDelete=holder.getView(R.id.tv_delete);
                TextView tvReport=holder.getView(R.id.tv_report);




                CoolGlideUtil.urlInto(ReplyListActivity.this,mDatas.get(position).getFromCustomer().getUserImg(),imgHead);
                tvName.setText(mDatas.get(position).getFromCustomer().getUserName());
                // A replyType of "1" shows the text as it is. Any other value builds "回复 " +
                // target name + ":" + text and passes the range 2 to name length + 3 to
                // setIdentify. For the name "Ann" that range is 2 to 6; the name fills indices 3
                // to 5 after the three-character prefix, and the colon is at 6.
                if(mDatas.get(position).getReplyType ().equalsIgnoreCase("1"))
                {
                    tvContent.setText(mDatas.get(position).getContent());
                }else
                {
                    String content="回复 " + mDatas.get(position).getToCustomer().getUserName()+":"+mDatas.get(position).getContent();
                    CoolPublicMethod.setIdentify(ReplyListActivity.this,content,
                            tvContent
                            ,2,  mDatas.get(position).getToCustomer().getUserName().length()+3
                            , R.style.common_color);

                }
                tvTime.setText(mDatas.get(position).getReplyTime());
                // Concatenating with "" turns the int count into text, so setText does not treat
                // it as a resource id.
                tvLike.setText(""+mDatas.get(position).getLikeNum());
                // An isLike of 1 gets the checked icon and orange2 text; any other value gets the
                // normal icon and gray text. Both branches set a 5dp gap between icon and text,
                // converted with dip2px.
                if(mDatas.get(position).getIsLike()==1)
                {
                    Drawable  drawable= getResources().getDrawable(R.mipmap.icon_commit_like_checked);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(ReplyListActivity.this,5));
                    tvLike.setTextColor(getResources().getColor(R.color.orange2));
                }else
                {
                    Drawable  drawable= getResources().getDrawable(R.mipmap.icon_commit_like_nromal);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(ReplyListActivity.this,5));
                    tvLike.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                }

                // The row author's id is compared, ignoring case, with the locally stored "uid".
                // The author sees Delete, and everyone else sees Report.
                if(mDatas.get(position).getFromCustomer().getCustomerId().equalsIgnoreCase( CoolSPUtil.getDataFromLoacl(ReplyListActivity.this,"uid").toString())  )
                {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvReport.setVisibility(View.GONE);
                }else
                {
                    tvDelete.setVisibility(View.GONE);
                    tvReport.setVisibility(View.VISIBLE);
                }

                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the id as a string and the row position, which DelReply uses to
                        // find the row to remove.
                        DelReply(mDatas.get(position).getId()+"",position);
                    }
                });

                tvReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReportReply(mDatas.get(position).getId()+"");
                    }
                });

                tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Must be stored before the editor opens, because editorCallback1's title
                        // and ReplyingReply both use replyPosition to find the target row.
                        replyPosition=position;

                        // Same floating layout as the top-level reply, but editorCallback1 sends a
                        // second-level reply to this row.
                        FloatEditorActivity.openEditor(ReplyListActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));


                    }
                });

                tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        LikeReply(position);
                    }
                });
                // Opens the author's home page, passing the "id" and "url" extras from
                // fromCustomer.
                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ReplyListActivity.this, HomepagerActivity.class)
                                .putExtra("id",mDatas.get(position).getFromCustomer().getCustomerId())
                                .putExtra("url",mDatas.get(position).getFromCustomer().getHomePageUrl())

                        );
                    }
                });
            }


        };
        // Attaches the adapter before the first load so that setData only needs to swap the list
        // in and notify.
        rcv.setAdapter(adapter);



        GetReplyList();
    }


    /**
     * Called only from a successful GetReplyList. It stores the response, fills the header and the
     * like preview, then replaces the row list.
     */
    private void setData(GetReplyListVO getReplyListVO)//原始的回復
    {
        this.getReplyListVO=getReplyListVO;
        CoolGlideUtil.urlInto(this,getReplyListVO.getCustomer().getUserImg(),imgOriginalHead);
        tvOriginalName.setText(getReplyListVO.getCustomer().getUserName());
        tvOriginalContent.setText(getReplyListVO.getContent());
        tvTime.setText(getReplyListVO.getCommentTime());
        // The header like shows no count, only the icon state set below. Its text color is not
        // changed either, unlike the row version.
        tvLike.setText("");

        // A null likeList counts as 0. For example, five likers give "5人赞过>".
        tvLikesPersons.setText((getReplyListVO.getLikeList()==null?0:getReplyListVO.getLikeList().size())+"人赞过>");
        // This listener replaces the one ButterKnife put on img_original_head, so an avatar tap
        // opens the author's home page and does not reach onViewClicked.
        imgOriginalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReplyListActivity.this, HomepagerActivity.class)
                        .putExtra("id",getReplyListVO.getCustomer().getCustomerId())
                        .putExtra("url",getReplyListVO.getCustomer().getHomePageUrl())

                );
            }
        });

        // Only the icon and a 5dp gap change with isLike: 1 gets the checked icon and anything
        // else the normal one.
        if(getReplyListVO.getIsLike()==1)
        {

            Drawable  drawable= getResources().getDrawable(R.mipmap.icon_commit_like_checked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this,5));
        }else
        {
            Drawable  drawable= getResources().getDrawable(R.mipmap.icon_commit_like_nromal);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this,5));
        }


        // Shows up to three avatars. With a size of 5, the first three load and all three are
        // visible. A null list leaves the avatars as they were.
        if(getReplyListVO.getLikeList()!=null)
        {
            if ( getReplyListVO.getLikeList().size()==0)
            {
                imgOne.setVisibility(View.GONE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
            }else if( getReplyListVO.getLikeList().size()==1)
            {
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(0).getUserImg(),imgOne);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
            }else if( getReplyListVO.getLikeList().size()==2)
            {
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(0).getUserImg(),imgOne);
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(1).getUserImg(),imgTwo);

                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.GONE);
            }else
            {
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(0).getUserImg(),imgOne);
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(1).getUserImg(),imgTwo);
                CoolGlideUtil.urlInto(this,getReplyListVO.getLikeList().get(2).getUserImg(),imgThree);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
            }
        }

        // mDatas now points to the response's list, and setmDatas gives the adapter that same
        // reference, so later in-place edits show up on the next notify.
        mDatas=getReplyListVO.getReplies();
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
    }




    /**
     * Editor for replying to the top-level comment. Empty text only shows a toast; otherwise the
     * keyboard is hidden before Replying posts the text.
     */
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(ReplyListActivity.this,"取消");

        }

        @Override
        public void onSubmit(String text) {
            if(TextUtils.isEmpty(text))
            {
                CoolPublicMethod.Toast(ReplyListActivity.this,"无内容");
            }else
            {
                CoolPublicMethod.hintKbTwo(ReplyListActivity.this);
                Replying(text);
            }
        }

        @Override
        public void onAttached(ViewGroup view) {
            TextView title = view.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            // The editor title names the author of the top-level comment.
            title.setText("回复"+getReplyListVO.getCustomer().getUserName());
        }
    };
    /**
     * Editor for replying to a single row. It checks and submits like editorCallback, but the text
     * goes to ReplyingReply.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(ReplyListActivity.this,"取消");
        }

        @Override
        public void onSubmit(String text) {

            if(TextUtils.isEmpty(text))
            {
                CoolPublicMethod.Toast(ReplyListActivity.this,"无内容");
            }else
            {
                CoolPublicMethod.hintKbTwo(ReplyListActivity.this);
                ReplyingReply(text);
            }
        }

        @Override
        public void onAttached(ViewGroup view) {
            TextView title = view.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            // Names the author of the row at replyPosition, which the row's reply button set.
            title.setText("回复"+mDatas.get(replyPosition).getFromCustomer().getUserName());
        }
    };



    /**
     * One ButterKnife handler for all the header controls. Any id without a case below does
     * nothing after the guard.
     */
    @OnClick({R.id.img_original_head, R.id.tv_attention, R.id.tv_report, R.id.img_one, R.id.img_two, R.id.img_three, R.id.tv_likes_persons, R.id.tv_like, R.id.tv_reply_orinal, R.id.tv_add_commit})
    public void onViewClicked(View view) {
        // Until the reply list has loaded there is no comment to like, reply to or report.
        if (getReplyListVO == null) {
            return;
        }
        switch (view.getId()) {
            // All three like avatars and the count text open LikeListActivity with the whole
            // response serialized by Gson in the "reply" extra.
            case R.id.img_one:
                startActivity(new Intent(this,LikeListActivity.class)
                .putExtra("reply",new Gson().toJson(getReplyListVO))
                );
                break;
            case R.id.img_three:
                startActivity(new Intent(this,LikeListActivity.class)
                        .putExtra("reply",new Gson().toJson(getReplyListVO))
                );
                break;
            case R.id.img_two:
                startActivity(new Intent(this,LikeListActivity.class)
                        .putExtra("reply",new Gson().toJson(getReplyListVO))
                );
                break;
            // Like on the top-level comment; LikeOrinalReply checks login and reloads on success.
            case R.id.tv_like:
                LikeOrinalReply();
                break;


            case R.id.tv_likes_persons:
                startActivity(new Intent(this,LikeListActivity.class)
                        .putExtra("reply",new Gson().toJson(getReplyListVO))
                );
                break;
            case R.id.tv_reply_orinal:
            // Both reply buttons check for a stored "uid". When it is empty they open
            // LoginActivity; otherwise they open the top-level editor.
            case R.id.tv_add_commit://我要回复

                if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString()))
                {
                    startActivity(LoginActivity.class);
                }else
                {
                    FloatEditorActivity.openEditor(this, editorCallback, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));


                }

                break;

            // Reports the top-level comment by its own id.
            case R.id.tv_report: //举报
                ReportReply(getReplyListVO.getId()+"");
                break;

        }
    }



    /**
     *   回复列表
     * */
    public void GetReplyList() {


        // The request body carries the locally stored "uid" as customerId and the replyId from the
        // intent.
        GetReplyListRequest request = new GetReplyListRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);

        // Posts the request as JSON to index/reply.app; the callback below handles the result.
        CoolHttp.BASE(new PostRequest("index/reply.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty<GetReplyListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetReplyListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A null result only hides the dialog, and the screen keeps its current data.
                if(resulty==null){
                    return;
                }

                // Only the errcode "00000" reaches setData. Any other code goes to
                // AYHttpUtil.resultCode with the server's message, and so do transport failures in
                // onFail, whose int code is turned into a string.
                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {
                    setData(resulty.getData());

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }


    /**
     *     点赞回复
     * */
    public void LikeReply(int position) {

        // Without a stored "uid" this opens LoginActivity and sends nothing.
        if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this,"uid").toString()))
        {

            startActivity(LoginActivity.class );
            return;
        }

        LikeReplyRequest request = new LikeReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(mDatas.get(position).getId()+"");

        // The type asks for the opposite of the row's current state: "1" when isLike is 0, "0"
        // otherwise.
        if(mDatas.get(position).getIsLike()==0)
        {
            request.setType("1");
        }else
        {
            request.setType("0");
        }

        // Keeps the row object so that the callback toggles this bean even if mDatas has been
        // replaced in the meantime.
        final GetReplyListVO.RepliesBean bean=mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/LikeReply.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {
                    // On success the row is toggled locally instead of reloading. For example,
                    // isLike 0 with likeNum 4 becomes isLike 1 with likeNum 5, and the reverse
                    // subtracts one. The row liked when the request was built is the one toggled.
                    if(bean.getIsLike()==0)
                    {
                        bean.setIsLike(1);
                        bean.setLikeNum(bean.getLikeNum()+1);
                    }else
                    {
                        bean.setIsLike(0);
                        bean.setLikeNum(bean.getLikeNum()-1);
                    }
                    adapter.notifyDataSetChanged();

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }


    /**
     *    点赞一级回复
     * */
    public void LikeOrinalReply() {

        // Same login check as LikeReply: an empty "uid" opens LoginActivity and returns.
        if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this,"uid").toString()))
        {

            startActivity(LoginActivity.class );
            return;
        }

        LikeReplyRequest request = new LikeReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // Targets the top-level comment by its id, through the same endpoint that rows use.
        request.setReplyId(getReplyListVO.getId()+"");

        // The type is again the opposite of the current state: "1" when isLike is 0, "0"
        // otherwise.
        if(getReplyListVO.getIsLike()==0)
        {
            request.setType("1");
        }else
        {
            request.setType("0");
        }

        CoolHttp.BASE(new PostRequest("index/LikeReply.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {
                    // Nothing is toggled here. Reloading runs setData again, which refreshes the
                    // icon, the like count text and the liker avatars together.
                    GetReplyList();
                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }

    /**
     *   回复
     * */
    public void Replying(String Content) {

        // Posting a reply needs a stored "uid"; without one LoginActivity opens and nothing is
        // sent.
        if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this,"uid").toString()))
        {

            startActivity(LoginActivity.class );
            return;
        }

        // Top-level reply. The sender is the stored uid, the target is the comment's author, the
        // parent is the comment's id, and the message id is copied. Type is "1" and source "0",
        // and no replyId is set.
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setToUserId(getReplyListVO.getCustomer().getCustomerId()+"");
        request.setReplyParentId(getReplyListVO.getId()+"");
        request.setMessageId(getReplyListVO.getMessageId());
        request.setType("1");
        request.setContent(Content);
        request.setSource("0");

        CoolHttp.BASE(new PostRequest("index/replying.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {
                    // A reload shows the new reply, since none is added to mDatas locally.
                    GetReplyList();

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }


    /**
     *   二级回复
     * */
    public void ReplyingReply(String Content) {

        // Same login check as Replying.
        if(TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this,"uid").toString()))
        {

            startActivity(LoginActivity.class );
            return;
        }

        // Reply to a row. It differs from Replying in that the target user is the row's author,
        // replyId is the row's id and type is "2"; the parent is still the top-level comment. The
        // row is read through replyPosition.
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setToUserId(mDatas.get(replyPosition).getFromCustomer().getCustomerId());
        request.setReplyId(mDatas.get(replyPosition).getId()+"");
        request.setReplyParentId(getReplyListVO.getId()+"");
        request.setMessageId(getReplyListVO.getMessageId());
        request.setType("2");
        request.setSource("0");
        request.setContent(Content);

        CoolHttp.BASE(new PostRequest("index/replying.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {
                    // As with Replying, the list is reloaded to show the new row.
                    GetReplyList();

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }



    /**
     *  删除回复
     * */
    public void DelReply(String replyId,int position) {

        // Sends the stored uid and the row id to index/delReply.app; there is no login check
        // before it.
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);

        // Taken now, while position still points at the tapped row; the callback later removes
        // this object with List.remove(Object).
        final GetReplyListVO.RepliesBean deleted=mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/delReply.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {

                    // Removes the row captured when delete was tapped.
                    // notifyDataSetChanged rebinds every row, so the remaining rows' listeners get
                    // their new positions.
                    mDatas.remove(deleted); //操作数据
                    adapter.notifyDataSetChanged(); //告诉适配器数据更新了

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }


    /**
     *  举报回复
     * */
    public void ReportReply(String replyId) {

        // Uses DelReplyRequest for the same two fields, customerId and replyId, but posts them to
        // index/reportReply.app.
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);

        CoolHttp.BASE(new PostRequest("index/reportReply.app")
                .setJson(GsonUtil.gson().toJson(request))
        ).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if(resulty==null){
                    return;
                }

                if(resulty.getErrcode().equalsIgnoreCase("00000"))
                {

                    // A successful report only shows a thank-you toast, and the list stays as it
                    // is.
                    CoolPublicMethod.Toast(ReplyListActivity.this,"感谢您的举报，小爱将尽快处理~");

                }else
                {
                    AYHttpUtil.resultCode(ReplyListActivity.this,resulty.getErrcode(),resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ReplyListActivity.this,errorCode+"",errorMsg);
            }
        });

    }


}
