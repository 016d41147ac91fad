/*
 * Shows one exhibition comment with its threaded replies and lets the signed-in user reply either
 * to the comment or to a single reply. onCreate reads the replyId extra, then findViews wires
 * pull-to-refresh and the list adapter and starts GetReplyList, whose successful response goes to
 * setData, which fills the header and swaps the shared mDatas list into the adapter. Tapping the
 * header reply button or a row's reply button opens a floating editor whose callback submits
 * through Replying or ReplyingReply, and both re-run GetReplyList on success. getReplyListVO stays
 * null until the first successful load, and replyPosition records which row the second editor
 * refers to.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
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
import com.fenvivel.aiyiapp.request.GetReplyListRequest;
import com.fenvivel.aiyiapp.request.ReplyingRequest;
import com.fenvivel.aiyiapp.vo.GetReplyListVO;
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

public class ExhibitionReplyListActivity extends AYBaseActivity {

    @BindView(R.id.img_original_head)
    CoolCircleImageView imgOriginalHead;
    @BindView(R.id.tv_original_name)
    TextView tvOriginalName;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_original_content)
    TextView tvOriginalContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply_orinal)
    TextView tvReplyOrinal;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;

    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetReplyListVO.RepliesBean> adapter;
    /**
     * Rows shown by the list; null until setData assigns the loaded comment's replies, and
     * onBindView reads this field directly rather than the adapter's own copy, so setData has to
     * update both.
     */
    private List<GetReplyListVO.RepliesBean> mDatas;
    /**
     * Last successfully loaded comment; null before the first load, which is why the header reply
     * button does nothing until then and why Replying and the first editor's title depend on it.
     */
    private GetReplyListVO getReplyListVO;

    /**
     * Id of the comment whose replies are listed, taken from the intent and sent with every list
     * request.
     */
    private String replyId = "";
    /**
     * Index into mDatas of the row whose reply button was tapped last; stays -1 until a row is
     * tapped, and is read by the second editor's title and by ReplyingReply.
     */
    private int replyPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_exhibition_reply_list);
        ButterKnife.bind(this);
        replyId = getIntent().getStringExtra("replyId");
        // Without a replyId there is no comment to load, so the screen is closed.
        if (TextUtils.isEmpty(replyId)) {
            finish();
        }
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("评论列表");
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is asynchronous, so the spinner is cleared right after it is sent
                // rather than when the list arrives.
                GetReplyList();
                swp.setRefreshing(false);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // The adapter starts with mDatas as it is at this point, which is null, and receives the
        // real list later through setData.
        adapter = new CoolCommonRecycleviewAdapter<GetReplyListVO.RepliesBean>(mDatas, this, R.layout.item_exhibition_reply_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView headView = (CoolCircleImageView) holder.getView(R.id.img_head);
                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView contentView = (TextView) holder.getView(R.id.tv_content);
                TextView timeView = (TextView) holder.getView(R.id.tv_time);
                TextView replyView = (TextView) holder.getView(R.id.tv_reply);
                // Avatar and name come from the reply's author (fromCustomer), not from the person
                // being replied to.
                CoolGlideUtil.urlInto(ExhibitionReplyListActivity.this, mDatas.get(position).getFromCustomer().getUserImg(), headView);
                nameView.setText(mDatas.get(position).getFromCustomer().getUserName());
                // Reply type "1" is shown as the bare content; any other type is shown as "回复
                // name:content", prefixed with the name of the customer being replied to
                // (toCustomer), with part of the text styled.
                if (mDatas.get(position).getReplyType().equalsIgnoreCase("1")) {
                    contentView.setText(mDatas.get(position).getContent());
                } else {
                    String str = "回复 " + mDatas.get(position).getToCustomer().getUserName() + ":" + mDatas.get(position).getContent();
                    // The styled range is passed as 2 and the target name's length plus 3: for a
                    // three-character name the values are 2 and 6, in a string where the space
                    // sits at index 2 and the colon at index 6.
                    CoolPublicMethod.setIdentify(ExhibitionReplyListActivity.this, str, contentView, 2, mDatas.get(position).getToCustomer().getUserName().length() + 3, R.style.common_color);
                }

                timeView.setText(mDatas.get(position).getReplyTime());
                replyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is stored before the editor opens because the editor's
                        // onAttached and the later ReplyingReply both read mDatas at this index.
                        replyPosition = position;
                        FloatEditorActivity.openEditor(ExhibitionReplyListActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
                    }
                });
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reply author's homepage, passing the author's customer id and
                        // homepage url.
                        startActivity(new Intent(ExhibitionReplyListActivity.this, HomepagerActivity.class).putExtra("id", mDatas.get(position).getFromCustomer().getCustomerId()).putExtra("url", mDatas.get(position).getFromCustomer().getHomePageUrl()));
                    }
                });
            }
        };
        rcv.setAdapter(adapter);
        GetReplyList();
    }

    @OnClick(R.id.tv_reply_orinal)
    public void onViewClicked() {
        // The first editor's title and Replying both read getReplyListVO, which is only set after
        // a successful load.
        if (getReplyListVO == null) {
            return;
        }
        FloatEditorActivity.openEditor(this, editorCallback, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
    }

    /**
     * Editor callback for replying to the root comment; its title names the comment's author.
     */
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(ExhibitionReplyListActivity.this, "取消");
        }

        @Override
        public void onSubmit(String content) {
            // An empty submission only shows a toast; otherwise the keyboard is hidden before
            // sending.
            if (TextUtils.isEmpty(content)) {
                CoolPublicMethod.Toast(ExhibitionReplyListActivity.this, "无内容");
                return;
            }
            CoolPublicMethod.hintKbTwo(ExhibitionReplyListActivity.this);
            Replying(content);
        }

        @Override
        public void onAttached(ViewGroup container) {
            //附加到父布局时回调
            TextView title = (TextView) container.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            title.setText("回复" + getReplyListVO.getCustomer().getUserName());
        }
    };


    /**
     * Editor callback for replying to the reply at replyPosition; same flow as editorCallback but
     * it submits through ReplyingReply.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(ExhibitionReplyListActivity.this, "取消");
        }

        @Override
        public void onSubmit(String content) {
            if (TextUtils.isEmpty(content)) {
                CoolPublicMethod.Toast(ExhibitionReplyListActivity.this, "无内容");
                return;
            }
            CoolPublicMethod.hintKbTwo(ExhibitionReplyListActivity.this);
            ReplyingReply(content);
        }

        @Override
        public void onAttached(ViewGroup container) {
            //附加到父布局时回调
            TextView title = (TextView) container.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            title.setText("回复" + mDatas.get(replyPosition).getFromCustomer().getUserName());
        }
    };

    /**
     * Applies a loaded comment: stores it, fills the header views and the avatar click, then
     * replaces mDatas and hands the same list to the adapter so the list the adapter holds and the
     * one onBindView indexes are the same.
     */
    private void setData(GetReplyListVO getReplyListVO) {
        this.getReplyListVO = getReplyListVO;
        CoolGlideUtil.urlInto(this, getReplyListVO.getCustomer().getUserImg(), imgOriginalHead);
        tvOriginalName.setText(getReplyListVO.getCustomer().getUserName());
        tvOriginalContent.setText(getReplyListVO.getContent());
        tvTime.setText(getReplyListVO.getCommentTime());
        imgOriginalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExhibitionReplyListActivity.this, HomepagerActivity.class).putExtra("id", getReplyListVO.getCustomer().getCustomerId()).putExtra("url", getReplyListVO.getCustomer().getHomePageUrl()));
            }
        });
        mDatas = getReplyListVO.getReplies();
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * 评论列表
     */
    public void GetReplyList() {
        GetReplyListRequest request = new GetReplyListRequest();
        // Sends the stored uid as the customer id together with the replyId of this screen.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);
        // POSTs the request as JSON; only an errcode of "00000" is passed on to setData, other
        // codes and transport failures go to AYHttpUtil.resultCode, and a null body just dismisses
        // the progress dialog.
        CoolHttp.BASE(new PostRequest("exhibit/reply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetReplyListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetReplyListVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                } else {
                    if (data.getErrcode().equalsIgnoreCase("00000")) {
                        setData(data.getData());
                    } else {
                        AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, data.getErrcode(), data.getErrmsg());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 回复评论
     */
    public void Replying(String content) {
        // An empty stored uid means the user is not signed in, so the login screen opens and
        // nothing is sent.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // Type "1" reply: addressed to the comment's author, with the root comment id as the
        // parent.
        request.setToUserId(getReplyListVO.getCustomer().getCustomerId() + "");
        request.setReplyParentId(getReplyListVO.getId() + "");
        request.setMessageId(getReplyListVO.getMessageId());
        request.setType("1");
        request.setSource("1");
        request.setContent(content);
        // On success the whole list is fetched again instead of the new reply being added locally.
        CoolHttp.BASE(new PostRequest("index/replying.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                } else {
                    if (data.getErrcode().equalsIgnoreCase("00000")) {
                        GetReplyList();
                    } else {
                        AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, data.getErrcode(), data.getErrmsg());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 回复回复
     */
    public void ReplyingReply(String content) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // Type "2" reply: addressed to the author of the tapped reply, carrying that reply's id as
        // replyId while the parent stays the root comment.
        request.setToUserId(mDatas.get(replyPosition).getFromCustomer().getCustomerId());
        request.setReplyId(mDatas.get(replyPosition).getId() + "");
        request.setReplyParentId(getReplyListVO.getId() + "");
        request.setMessageId(getReplyListVO.getMessageId());
        request.setType("2");
        request.setSource("1");
        request.setContent(content);
        // Same response handling as Replying: success reloads the list through GetReplyList.
        CoolHttp.BASE(new PostRequest("index/replying.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                } else {
                    if (data.getErrcode().equalsIgnoreCase("00000")) {
                        GetReplyList();
                    } else {
                        AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, data.getErrcode(), data.getErrmsg());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ExhibitionReplyListActivity.this, errorCode + "", errorMsg);
            }
        });
    }
}
