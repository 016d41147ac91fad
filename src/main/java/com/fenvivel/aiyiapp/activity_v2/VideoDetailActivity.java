/*
 * Shows one message's detail screen: a web page for its body, a blurred header that fades in as
 * the page scrolls, and two paged lists of comments and likers, with like, favorite, share, report
 * and comment actions. Start-up runs GetMessage, whose success calls setData, which loads the page
 * and calls getCommentsList(true); GetComment then fills both lists. The fields hold the shared
 * state: mDatas and mDatas_like are the rows, CommentPage and LikePage are the page counters that
 * the load-more listeners advance and the callbacks read, and messagesBean is the loaded message
 * whose like and collect flags the actions read and flip. Each CoolHttp request posts a
 * Gson-serialised body and sends a non-matching errcode or a failure to AYHttpUtil.resultCode.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.fenvivel.aiyiapp.request.CollectArticleRequest;
import com.fenvivel.aiyiapp.request.DelReplyRequest;
import com.fenvivel.aiyiapp.request.GetCommentRequest;
import com.fenvivel.aiyiapp.request.GetMessageRequest;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.LikeMessageRequest;
import com.fenvivel.aiyiapp.request.LikeReplyRequest;
import com.fenvivel.aiyiapp.request.ReplyingRequest;
import com.fenvivel.aiyiapp.utils.FastBlurUtil;
import com.fenvivel.aiyiapp.view.MyNestedScrollView;
import com.fenvivel.aiyiapp.vo.GetCommentVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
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
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.detailview.DetailRecyclerView;
import com.njcool.lzccommon.view.floatingeditor.DefaultEditorHolder;
import com.njcool.lzccommon.view.floatingeditor.EditorCallback;
import com.njcool.lzccommon.view.floatingeditor.EditorHolder;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The views below are injected by ButterKnife.bind in onCreate, after setContentView, so none of
 * them can be used before that call returns.
 */
public class VideoDetailActivity extends AYBaseActivity {
    @BindView(R.id.activity_scrollview)
    RelativeLayout activityScrollview;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_point)
    ImageView tvPoint;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.line_share)
    View lineShare;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.line_favorite)
    View lineFavorite;
    @BindView(R.id.tv_commit_nums)
    TextView tvCommitNums;
    @BindView(R.id.tv_like_nums)
    TextView tvLikeNums;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rcv_likes)
    DetailRecyclerView rcvLikes;
    @BindView(R.id.tv_add_commit)
    TextView tvAddCommit;
    private boolean skip = false;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * Comment rows. They are null until the first GetComment success, replaced by the response's
     * list on page 1 and appended to on later pages. When the first page comes back empty they
     * become a one-element list holding null.
     */
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean> adapter;
    private List<GetCommentVO.CommentAreaBean.CommentsBean> mDatas;
    private LinearLayoutManager linearLayoutManager_like;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener_like;
    /**
     * Liker rows, filled from the same comment.app response: GetComment replaces them while
     * LikePage is 1, and GetLike replaces or appends according to LikePage.
     */
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean> adapter_like;
    private List<GetCommentVO.CommentAreaBean.LikerBean> mDatas_like;
    /**
     * Page numbers start at 1. Both are sent in every comment.app request, whichever list it is
     * for, so GetLike's request also carries CommentPage and GetComment's carries LikePage.
     */
    private int CommentPage = 1, LikePage = 1;
    /**
     * Message id from the launching Intent's "id" extra. The comment, like, reply and message
     * requests send it as messageId, share requests send it as their id, and it is put into the
     * web page url.
     */
    private String id = "";
    private PopupWindow pop_share;//分享弹出框
    /**
     * Share type chosen in setData from the message type ("10", "7" or "8"). It is still "" if a
     * share is requested before GetMessage succeeds.
     */
    private String type = "";
    /**
     * True only while mDatas holds real comments. False means the list holds the single null
     * placeholder and its row is drawn blank.
     */
    private boolean hadCommits = false;
    private String url = "";
    /**
     * Message loaded by GetMessage. It is null until then, and LikeMessage, Replying and
     * CollectArticle return without a request while it is null. LikeMessage and CollectArticle
     * flip its isLike and isCollect locally on success instead of reloading it.
     */
    private MomentsListVO.MessagesBean messagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // A missing or empty "id" extra calls finish(). The message id is what GetMessage and both
        // lists are keyed on.
        id = getIntent().getStringExtra("id");
        skip = getIntent().getBooleanExtra("skip", false);
        if (TextUtils.isEmpty(id)) {
            finish();
        }
        findViews();
    }

    private void findViews() {
        CoolPublicMethod.setWebView(this, webview);
        // CoolPublicMethod.setWebView configures the view first. Then an AndroidtoJs object is
        // exposed to the page's JavaScript under the name "app".
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setHasFixedSize(true);
        // Nested scrolling is off so the list does not scroll on its own and gestures go to the
        // surrounding MyNestedScrollView. The page, the lists and the header fade all follow that
        // one scroll position.
        rcv.setNestedScrollingEnabled(false);

        // The adapter is built while mDatas is still null. The rows arrive later through setmDatas
        // in GetComment.
        adapter = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean>(mDatas, this, R.layout.item_details_commit) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {

                CoolCircleImageView imgHead = (CoolCircleImageView) holder.getView(R.id.img_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                TextView tvReport = (TextView) holder.getView(R.id.tv_report);
                TextView tvReply = (TextView) holder.getView(R.id.tv_reply);
                TextView tvLike = (TextView) holder.getView(R.id.tv_like);
                TextView tvReplyContent = (TextView) holder.getView(R.id.tv_reply_content);
                TextView tvLookAll = (TextView) holder.getView(R.id.tv_look_all);
                LinearLayout linearReply = (LinearLayout) holder.getView(R.id.linear_reply);
                LinearLayout linearContent = (LinearLayout) holder.getView(R.id.linear_content);

                // A false hadCommits means this row is the null placeholder from an empty first
                // page. Nothing is read from mDatas, and the content is hidden with INVISIBLE,
                // which keeps the row's height.
                if (hadCommits) {
                    linearContent.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto(VideoDetailActivity.this, mDatas.get(position).getCustomer().getUserImg(), imgHead);
                    tvName.setText(mDatas.get(position).getCustomer().getUserName());
                    tvContent.setText(mDatas.get(position).getContent());
                    tvTime.setText(mDatas.get(position).getCommentTime());
                    tvLike.setText(mDatas.get(position).getLikeNum() + "");
                    // Only isLike 1 shows the checked icon and orange count; any other value shows
                    // the normal icon in grey. LikeReply flips this state after the server
                    // answers.
                    if (mDatas.get(position).getIsLike() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_commit_like_checked);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(4);
                        tvLike.setTextColor(getResources().getColor(R.color.orange2));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_commit_like_nromal);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(4);
                        tvLike.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    }
                    // Only the first reply is previewed, as "name:content", next to the total from
                    // getReplyNum. For example, a first reply by user A saying "hi" with replyNum
                    // 3 shows "A:hi" and "共3条回复>".
                    if (mDatas.get(position).getReplies() != null && mDatas.get(position).getReplies().size() > 0) {
                        linearReply.setVisibility(View.VISIBLE);
                        tvReplyContent.setText(mDatas.get(position).getReplies().get(0).getFromCustomer().getUserName() + ":" + mDatas.get(position).getReplies().get(0).getContent());
                        tvLookAll.setText("共" + mDatas.get(position).getReplyNum() + "条回复>");
                    } else {
                        linearReply.setVisibility(View.GONE);
                    }

                    // The comment author's id is compared, ignoring case, with the locally stored
                    // "uid". The viewer's own comments offer delete and all others offer report;
                    // an empty uid matches only an empty customer id.
                    if (mDatas.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
                        tvDelete.setVisibility(View.VISIBLE);
                        tvReport.setVisibility(View.GONE);
                    } else {
                        tvDelete.setVisibility(View.GONE);
                        tvReport.setVisibility(View.VISIBLE);
                    }
                    // The listeners are replaced on every bind and capture this bind's position,
                    // which indexes mDatas when tapped. Any change to mDatas must be followed by
                    // notifyDataSetChanged so that the positions are rebound.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelReply(mDatas.get(position).getId() + "", position);
                        }
                    });
                    tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportReply(mDatas.get(position).getId() + "");
                        }
                    });
                    linearReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(VideoDetailActivity.this, ReplyListActivity.class).putExtra("replyId", mDatas.get(position).getId() + ""));
                        }
                    });

                    // The reply button and the reply preview both open ReplyListActivity with the
                    // comment id as "replyId".
                    tvReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(VideoDetailActivity.this, ReplyListActivity.class).putExtra("replyId", mDatas.get(position).getId() + ""));
                        }
                    });

                    // Inside onBindView, tvLike is the row's own view and shadows the activity's
                    // tvLike field.
                    tvLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LikeReply(position);
                        }
                    });

                    imgHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an avatar opens HomepagerActivity with that user's customer
                            // id and home page url.
                            startActivity(new Intent(VideoDetailActivity.this, HomepagerActivity.class).putExtra("id", mDatas.get(position).getCustomer().getCustomerId()).putExtra("url", mDatas.get(position).getCustomer().getHomePageUrl()));
                        }
                    });

                } else {
                    linearContent.setVisibility(View.INVISIBLE);
                }


            }
        };

        rcv.setAdapter(adapter);

        // onLoadMore sets isLoading before asking for the next page. GetComment clears it while
        // totalPages > CommentPage, and after a failed load-more. On the last page it stays true,
        // and no further pages are requested until a refresh.
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                isLoading = true;
                getCommentsList(false);
            }

            @Override
            public void onScrollMore() {
            }
        };
        rcv.addOnScrollListener(coolRecycleViewLoadMoreListener);


        // The likers list is set up like the comment list, with its own manager, adapter and
        // load-more listener. It is shown in place of the comments when the like count label is
        // tapped.
        linearLayoutManager_like = new LinearLayoutManager(this);
        linearLayoutManager_like.setSmoothScrollbarEnabled(true);
        linearLayoutManager_like.setAutoMeasureEnabled(true);
        rcvLikes.setLayoutManager(linearLayoutManager_like);
        rcvLikes.setHasFixedSize(true);
        rcvLikes.setNestedScrollingEnabled(false);

        adapter_like = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean>(mDatas_like, this, R.layout.item_details_like) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView imgHead = (CoolCircleImageView) holder.getView(R.id.img_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
                ImageView imgLike = (ImageView) holder.getView(R.id.img_like);
                // Liker rows always bind content; unlike the comments there is no placeholder row.
                CoolGlideUtil.urlInto(VideoDetailActivity.this, mDatas_like.get(position).getUserImg(), imgHead);
                tvName.setText(mDatas_like.get(position).getUserName());
                tvTag.setText(mDatas_like.get(position).getSlogan());

                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(VideoDetailActivity.this, HomepagerActivity.class).putExtra("id", mDatas_like.get(position).getCustomerId()).putExtra("url", mDatas_like.get(position).getHomePageUrl()));
                    }
                });
            }
        };

        rcvLikes.setAdapter(adapter_like);

        // onLoadMore advances LikePage through getLikerList. GetLike clears isLoading only when a
        // nonempty page arrives whose total page count exceeds LikePage; in every other case it
        // stays true.
        coolRecycleViewLoadMoreListener_like = new CoolRecycleViewLoadMoreListener(linearLayoutManager_like) {
            @Override
            public void onLoadMore() {
                isLoading = true;
                getLikerList(false);
            }

            @Override
            public void onScrollMore() {
            }
        };
        rcvLikes.addOnScrollListener(coolRecycleViewLoadMoreListener_like);

        //scrollview监听
        scrollView.setOnScrollChangeListener(new MyNestedScrollView.ScrollInterface() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {

                // headerHeight, from dp2px(250), is the scroll distance over which the header
                // fades in and past which the bar switches to dark icons.
                int headerHeight = dp2px(250);
                // Math.abs treats a negative t like its positive value, so -40 counts as 40.
                int scrolledY = Math.abs(t);
                // The icons and title colour switch at headerHeight, where the fade reaches full
                // opacity.
                if (scrolledY < headerHeight) {
                    tvClose.setImageResource(R.mipmap.icon_back_content_detail_white);
                    tvPoint.setImageResource(R.mipmap.icon_point_content_detail);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.common_black));
                    tvClose.setImageResource(R.mipmap.icon_back_detail_gray);
                    tvPoint.setImageResource(R.mipmap.icon_point_detail_gray);
                }
                //滚动时修改顶部图片的透明度
                if (headerHeight > scrolledY) {
                    imgTop.setVisibility(View.VISIBLE);
                    // CoolPublicMethod.div and mul scale scrolledY against headerHeight into the
                    // 0–255 range, and the cast drops any fraction. At scrolledY 0 the result is
                    // 0, so the title and header image are fully transparent at the top.
                    double alpha = CoolPublicMethod.mul(CoolPublicMethod.div(scrolledY, headerHeight, 2), 255);
                    setToolbar2Alpha((int) alpha);
                } else {
                    // Past the header the alpha is pinned at 255 instead of computed, so any
                    // scroll beyond headerHeight leaves the bar fully opaque.
                    imgTop.setVisibility(View.VISIBLE);
                    setToolbar2Alpha(255);
                }
            }
        });

        // Starts the header blur on a worker thread; imgTop receives the result later, on the UI
        // thread.
        setImgHeaderBg();

        // Starts the data chain: a successful GetMessage calls setData, which in turn calls
        // getCommentsList(true).
        GetMessage();
    }


    /**
     * Receives the floating editor's result for tv_add_commit. An empty submission only shows a
     * toast. Otherwise the keyboard is hidden and the text is posted by Replying, whose success
     * refreshes the comment list.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(VideoDetailActivity.this, "取消");
        }

        @Override
        public void onSubmit(String content) {

            if (TextUtils.isEmpty(content)) {
                CoolPublicMethod.Toast(VideoDetailActivity.this, "无内容");
            } else {
                CoolPublicMethod.hintKbTwo(VideoDetailActivity.this);
                Replying(content);
            }
        }

        @Override
        public void onAttached(ViewGroup decorView) {
            // Once the editor layout is attached, its default title is replaced with "评论".
            TextView mTitleTextView = (TextView) decorView.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            mTitleTextView.setText("评论");
        }
    };

    /**
     * Reads the duration, width and height of the video at url, sending a fixed User-Agent header;
     * a null url skips setDataSource. Exceptions are logged, and the finally block releases the
     * retriever on every path.
     */
    private void getPlayTime(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //读取视频时长及宽高
            if (url != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_DURATION);
            String f = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String g = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
        } finally {
            // release is declared to throw IOException, so it has its own catch to keep a release
            // failure from escaping the finally block.
            try { retriever.release(); } catch (IOException e) { Log.e("TAG", "release " + e); }
        }
    }

    /**
     * Applies a loaded message. It probes video metadata, loads the page into the web view, sets
     * the like icon, and picks the share type, title and favorite button from the message type.
     * Last, it refreshes the comments. messagesBean is stored first because the later steps and
     * the click handlers read it.
     */
    private void setData(MomentsListVO.MessagesBean bean) {
        messagesBean = bean;

        // The probe is synchronous: setDataSource with a network address blocks the calling thread
        // until the source opens or fails. Here that thread is the one delivering GetMessage's
        // success.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //读取视频时长及宽高
            HashMap<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
            retriever.setDataSource("https://img.video.example/video_2548_1_1543562346833.mp4", headers);
            String value = retriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_DURATION);
            String f = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String g = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
        } finally {
            try { retriever.release(); } catch (IOException e) { Log.e("TAG", "release " + e); }
        }

        // The page address appends the message id and the stored uid as query parameters. For
        // example, messageUrl ".../m", id 42 and uid 7 give ".../m?messageId=42&visitorId=7"; an
        // empty uid leaves visitorId empty.
        url = bean.getMessageUrl() + "?messageId=" + id + "&visitorId=" + CoolSPUtil.getDataFromLoacl(this, "uid").toString();
        webview.loadUrl(url);


        // Only isLike 1 shows the checked icon and orange text; any other value shows the normal
        // icon in black.
        if (messagesBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_checked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this, 5));
            tvLike.setTextColor(getResources().getColor(R.color.orange2));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_normal);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this, 5));
            tvLike.setTextColor(getResources().getColor(R.color.common_black));
        }

        // Message type "0" hides the favorite button and its divider and uses share type "10".
        // Type "1" uses "7" and the works name as title, and any other value uses "8" and the
        // message title. All types other than "0" show the favorite button with its collected
        // state.
        if (messagesBean.getMessageType().equalsIgnoreCase("0")) {
            tvFavorite.setVisibility(View.GONE);
            lineFavorite.setVisibility(View.GONE);
            type = "10";
            tvTitle.setText("动态详情");
        } else {
            if (messagesBean.getMessageType().equalsIgnoreCase("1")) {
                type = "7";
                tvTitle.setText(bean.getWorksName());
            } else {
                type = "8";
                tvTitle.setText(bean.getTitle());
            }
            tvFavorite.setVisibility(View.VISIBLE);
            lineFavorite.setVisibility(View.VISIBLE);
            if (messagesBean.getIsCollect() == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_checked);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this, 5));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_normal);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(this, 5));
            }
        }

        // Comments are requested only after the message is applied. The same request also resets
        // the likers while LikePage is 1.
        getCommentsList(true);
    }


    /**
     * refresh true restarts at page 1; false moves to the next page before requesting it, and
     * GetComment's onFail steps back. For example, after pages 1 and 2 a load-more asks for 3. If
     * that fails, CommentPage returns to 2 and loading is enabled again.
     */
    private void getCommentsList(boolean refresh) {
        if (refresh) {
            CommentPage = 1;
        } else {
            CommentPage++;
        }
        GetComment();
    }

    /**
     * Same counter handling as getCommentsList, applied to LikePage, with GetLike as the request.
     */
    private void getLikerList(boolean refresh) {
        if (refresh) {
            LikePage = 1;
        } else {
            LikePage++;
        }
        GetLike();
    }


    /**
     * Takes a value from 0 to 255. The title gets alpha/255 as a float and the header drawable
     * gets the raw value, so 102 makes the title 0.4 opaque. It acts on whichever drawable imgTop
     * holds at the time of the call.
     */
    public void setToolbar2Alpha(int alpha) {
        tvTitle.setAlpha(alpha / 255f);
        imgTop.getDrawable().setAlpha(alpha);
    }

    /**
     * 设置工具栏背景图片
     */
    private void setImgHeaderBg() {
        // Decoding and blurring the resource bitmap happen off the main thread. Only setting it on
        // imgTop is posted back with runOnUiThread, because views may be changed only on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The radius always comes out as 8: "8" is never empty, so Integer.parseInt("8")
                // gives 8.
                int radius = TextUtils.isEmpty("8") ? 0 : Integer.parseInt("8");
                final Bitmap blurBitmap = FastBlurUtil.toBlur(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_details_tool_bar), radius);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        imgTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgTop.setImageBitmap(blurBitmap);
                    }
                });
            }
        }).start();


    }

    /**
     * Routes taps on the bound views. line_favorite collects, line_share likes the message, and
     * tv_share and tv_point both request share data.
     */
    @OnClick({R.id.tv_like_nums, R.id.tv_commit_nums, R.id.tv_point, R.id.tv_share, R.id.line_favorite, R.id.line_share, R.id.tv_close, R.id.tv_add_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_like_nums:
                // The two count labels act as tabs that switch which list is visible; neither
                // sends a request.
                rcvLikes.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.GONE);
                break;
            case R.id.tv_commit_nums:
                rcvLikes.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
                break;
            case R.id.line_favorite:
                CollectArticle();
                break;
            case R.id.tv_share:
                // Share data is requested with the viewer's uid, the type from setData and the
                // message id. The popup is built in onEventMainThread when a GetShareVO event
                // arrives, not here.
                GetShareRequest request_2 = new GetShareRequest();
                request_2.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
                request_2.setType(type);
                request_2.setId(id);
                AYHttpUtil.GetShare(this, request_2);
                break;
            case R.id.line_share:
                LikeMessage();
                break;
            case R.id.tv_add_commit:
                // Commenting needs a stored uid; an empty one opens LoginActivity instead of the
                // editor.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The editor uses fast_reply_floating_layout with its cancel, submit and text ids,
                // and its result goes to editorCallback1.
                FloatEditorActivity.openEditor(VideoDetailActivity.this, editorCallback1,
                        new EditorHolder(R.layout.fast_reply_floating_layout,
                                R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
                break;
            case R.id.tv_point:
                GetShareRequest request_1 = new GetShareRequest();
                request_1.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
                request_1.setType(type);
                request_1.setId(id);
                AYHttpUtil.GetShare(this, request_1);
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * 获得评论
     */
    public void GetComment() {
        // One comment.app request with type "1" refreshes or extends the comments and, while
        // LikePage is 1, also replaces the likers. Both page numbers are sent, each with a page
        // size of 30.
        GetCommentRequest request = new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("1");
        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetCommentVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetCommentVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A null result is dropped without a message. Only the "00000" errcode branch
                // applies data; any other code goes to AYHttpUtil.resultCode.
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // The counts are set from every successful page, load-more pages included, so
                    // they follow the server's latest totals.
                    tvCommitNums.setText("评论 " + resulty.getData().getCommentArea().getCommentsNum());
                    tvLikeNums.setText("点赞 " + resulty.getData().getCommentArea().getLikeNum());

                    if (resulty.getData().getCommentArea().getComments() != null && resulty.getData().getCommentArea().getComments().size() > 0) {

                        if (CommentPage == 1) {
                            // Page 1 replaces mDatas with the response's own list, which later
                            // pages then append to. This also drops a null placeholder left by an
                            // earlier empty page.
                            mDatas = resulty.getData().getCommentArea().getComments();
                        } else {
                            for (int i = 0; i < resulty.getData().getCommentArea().getComments().size(); i++) {
                                mDatas.add(resulty.getData().getCommentArea().getComments().get(i));
                            }
                        }
                        hadCommits = true;

                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();

                        // isLoading false allows the next load-more. For example, totalPages 3 at
                        // CommentPage 2 allows page 3, while at CommentPage 3 loading stays
                        // blocked until a refresh.
                        if (resulty.getData().getCommentPageBean().getTotalPages() > CommentPage) {
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        } else {
                            coolRecycleViewLoadMoreListener.isLoading = true;
                        }

                    } else {
                        // An empty first page becomes a one-item list holding null, with
                        // hadCommits false, so the adapter draws one blank row. An empty later
                        // page leaves mDatas alone and keeps hadCommits true only while earlier
                        // comments, not the placeholder, are shown.
                        if (CommentPage == 1) {
                            mDatas = new ArrayList<>();
                            hadCommits = false;
                            mDatas.add(null);
                            adapter.setmDatas(mDatas);
                            adapter.notifyDataSetChanged();
                        } else {
                            hadCommits = mDatas != null && !mDatas.contains(null);
                        }
                    }

                    // Likers are replaced only while LikePage is 1, so this refresh does not undo
                    // liker pages already loaded by GetLike. LikeMessage sets LikePage to 1 before
                    // refreshing so that the likers are reloaded.
                    if (LikePage == 1) {
                        mDatas_like = resulty.getData().getCommentArea().getLiker();

                        adapter_like.setmDatas(mDatas_like);
                        adapter_like.notifyDataSetChanged();

                        if (resulty.getData().getLikePageBean().getTotalPages() > LikePage) {
                            coolRecycleViewLoadMoreListener_like.isLoading = false;
                        } else {
                            coolRecycleViewLoadMoreListener_like.isLoading = true;
                        }
                    }

                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
                // A failed load-more steps CommentPage back and re-enables loading, so the same
                // page is asked for again. A failed page 1 leaves the counter and loading flag as
                // they are.
                if (CommentPage > 1) {
                    CommentPage--;
                    coolRecycleViewLoadMoreListener.isLoading = false;
                }
            }
        });
    }


    /**
     * 获得点赞
     */
    public void GetLike() {
        // Same endpoint with type "2", used for later liker pages. It also sends the current
        // CommentPage but ignores any comments in the response.
        GetCommentRequest request = new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("2");
        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetCommentVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetCommentVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // An empty or missing liker page changes nothing and leaves isLoading true, as
                    // onLoadMore set it. No further liker pages are requested until LikePage is
                    // reset and GetComment runs again.
                    if (resulty.getData().getCommentArea().getLiker() != null && resulty.getData().getCommentArea().getLiker().size() > 0) {

                        if (LikePage == 1) {
                            mDatas_like = resulty.getData().getCommentArea().getLiker();
                        } else {
                            // Later pages are appended to the list object taken from an earlier
                            // response.
                            for (int i = 0; i < resulty.getData().getCommentArea().getLiker().size(); i++) {
                                mDatas_like.add(resulty.getData().getCommentArea().getLiker().get(i));
                            }
                        }

                        adapter_like.setmDatas(mDatas_like);
                        adapter_like.notifyDataSetChanged();

                        if (resulty.getData().getLikePageBean().getTotalPages() > LikePage) {
                            coolRecycleViewLoadMoreListener_like.isLoading = false;
                        } else {
                            coolRecycleViewLoadMoreListener_like.isLoading = true;
                        }
                    }

                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 点赞动态
     */
    public void LikeMessage() {
        // Liking needs a stored uid and a loaded message. The request type comes from the current
        // state: isLike 0 sends "1", and any other value sends "0".
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        LikeMessageRequest request = new LikeMessageRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setMessageId(id);
        if (messagesBean.getIsLike() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // On success LikePage is set to 1 and the comment area is reloaded from page
                    // 1, so the counts and likers pick up this change. The local isLike is flipped
                    // and the icon redrawn without waiting for that reload.
                    LikePage = 1;
                    getCommentsList(true);
                    if (messagesBean.getIsLike() == 0) {
                        messagesBean.setIsLike(1);
                    } else {
                        messagesBean.setIsLike(0);
                    }

                    if (messagesBean.getIsLike() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_checked);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(VideoDetailActivity.this, 5));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_normal);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(VideoDetailActivity.this, 5));
                    }


                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 点赞回复
     */
    public void LikeReply(final int position) {
        // Needs a stored uid. It reads only mDatas at position, so unlike LikeMessage it does not
        // depend on messagesBean.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        LikeReplyRequest request = new LikeReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setReplyId(mDatas.get(position).getId() + "");
        // type "1" likes a comment that is not yet liked, and "0" removes the like. The comment
        // at position when the button is pressed is the one changed when the answer arrives.
        if (mDatas.get(position).getIsLike() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }
        final GetCommentVO.CommentAreaBean.CommentsBean comment = mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/LikeReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // The flip applies to the captured comment. For example, isLike 0 with likeNum
                    // 4 becomes isLike 1 with likeNum 5, and unliking at 5 gives 4.
                    if (comment.getIsLike() == 0) {
                        comment.setIsLike(1);
                        comment.setLikeNum(comment.getLikeNum() + 1);
                    } else {
                        comment.setIsLike(0);
                        comment.setLikeNum(comment.getLikeNum() - 1);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 回复动态
     */
    public void Replying(String content) {
        // Posts a top-level comment on the message, addressed to the message author's customer id,
        // with type "0" and source "0". It needs a stored uid and a loaded message.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setToUserId(messagesBean.getCustomer().getCustomerId());
        request.setMessageId(id);
        request.setType("0");
        request.setSource("0");
        request.setContent(content);
        CoolHttp.BASE(new PostRequest("index/replying.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(final BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // A successful post reloads the comments from page 1 so the new comment
                    // appears; the likers reload too if LikePage is 1.
                    getCommentsList(true);
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 收藏文章
     */
    public void CollectArticle() {
        // Same guards as LikeMessage. The messageId sent here is messagesBean's own id with its
        // message type, not the id extra. isCollect 0 sends type "1", and other values send "0".
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setMessageId(messagesBean.getId() + "");
        request.setMessageType(messagesBean.getMessageType());
        if (messagesBean.getIsCollect() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    // The collected state is flipped locally and the favorite icon redrawn;
                    // nothing is reloaded.
                    if (messagesBean.getIsCollect() == 0) {
                        messagesBean.setIsCollect(1);
                    } else {
                        messagesBean.setIsCollect(0);
                    }
                    if (messagesBean.getIsCollect() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_checked);
                        tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(VideoDetailActivity.this, 5));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_normal);
                        tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(VideoDetailActivity.this, 5));
                    }
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 动态、文章内容
     */
    public void GetMessage() {
        // Loads the message for the id extra as seen by the stored uid. Only success calls
        // setData, so after a failure the web page and both lists stay unloaded.
        GetMessageRequest request = new GetMessageRequest();
        request.setVisitorId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setMessageId(id);
        CoolHttp.BASE(new PostRequest("message/getMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<MomentsListVO.MessagesBean>>() {
            @Override
            public void onSuccess(final BaseResulty<MomentsListVO.MessagesBean> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    setData(resulty.getData());
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 删除评论
     */
    public void DelReply(String replyId, final int position) {
        // Needs a stored uid. The comment at position is captured before the request, so the
        // removal on success targets that object even if rows shift in the meantime.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setReplyId(replyId);
        final GetCommentVO.CommentAreaBean.CommentsBean deleted = mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/delReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(final BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                    // The comment captured when delete was tapped is removed and the list is not
                    // reloaded.
                    mDatas.remove(deleted);
                    adapter.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 举报
     */
    public void ReportReply(String replyId) {
        // Posts a DelReplyRequest body, holding the customer id and reply id, to reportReply.app,
        // with no stored-uid check first. The share popup also calls it with the message id.
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(VideoDetailActivity.this, "uid").toString());
        request.setReplyId(replyId);
        CoolHttp.BASE(new PostRequest("index/reportReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(final BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (null == resulty) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    CoolPublicMethod.Toast(VideoDetailActivity.this, "感谢您的举报，小爱将尽快处理~");
                } else {
                    AYHttpUtil.resultCode(VideoDetailActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(VideoDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * Receives share data published as a GetShareVO event; a null event shows a toast instead of
     * the popup.
     */
    @Subscribe
    public void onEventMainThread(GetShareVO shareVO) {
        if (shareVO != null) {
            initPopShare(shareVO);
        } else {
            CoolPublicMethod.Toast(this, "未获取到分享信息");
        }
    }


    public void initPopShare(final GetShareVO shareVO) {

        // The thumbnail is fetched into bmp on a separate thread, followed by a one-second sleep.
        // The popup below is built and shown at once without waiting for it, and fetch failures
        // are only printed.
        new Thread() {
            public void run() {
                try {

                    bmp = getBitmap(shareVO.getThumbImg());
                    sleep(1000);

                    if (bmp == null)
                        System.out.println("获取失败了");

                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO异常了");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();

        View view_share1 = getLayoutInflater().inflate(R.layout.pop_share, null);

        LinearLayout parent = (LinearLayout) view_share1.findViewById(R.id.parent);
        TextView tv_qq = (TextView) view_share1.findViewById(R.id.tv_qq);
        TextView tv_qzone = (TextView) view_share1.findViewById(R.id.tv_qzone);
        TextView tv_weichat = (TextView) view_share1.findViewById(R.id.tv_weichat);
        TextView tv_circle = (TextView) view_share1.findViewById(R.id.tv_circle);
        TextView tv_copy = (TextView) view_share1.findViewById(R.id.tv_copy);
        TextView tv_mini = (TextView) view_share1.findViewById(R.id.tv_mini);
        TextView tv_report = (TextView) view_share1.findViewById(R.id.tv_report);

        // This screen hides the mini entry and shows report, which reports the whole message.
        tv_mini.setVisibility(View.GONE);
        tv_report.setVisibility(View.VISIBLE);

        // Each share entry dismisses the popup before acting, and a tap on parent only dismisses
        // it.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // QQ shares with the full image, while the two WeChat entries pass the thumbnail
                // address.
                shareToQQ(shareVO.getUrl(), shareVO.getTitle(), shareVO.getSummary(), shareVO.getImg());
            }
        });
        tv_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The qzone entry opens initPopQrcode with the title, image and url instead of
                // sharing directly.
                initPopQrcode(shareVO.getTitle(), shareVO.getImg(), shareVO.getUrl());
            }
        });

        tv_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // tv_weichat passes 0 and tv_circle passes 1 as the first argument; the other
                // arguments are the same.
                shareUrlToWechat(0, shareVO.getUrl(), shareVO.getTitle(), shareVO.getSummary(), shareVO.getThumbImg());
            }
        });
        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(1, shareVO.getUrl(), shareVO.getTitle(), shareVO.getSummary(), shareVO.getThumbImg());
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // Copies title, summary and url joined as "title,summary, url", so "T", "S" and
                // "U" give "T,S, U".
                CoolPublicMethod.copy(shareVO.getTitle() + "," + shareVO.getSummary() + ", " + shareVO.getUrl(), VideoDetailActivity.this);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // Reports the message itself by sending the message id to ReportReply as the
                // replyId.
                ReportReply(id + "");
            }
        });


        // A new full-screen, focusable PopupWindow is made for each share event and stored in
        // pop_share, where the click handlers above find it when they dismiss it.
        pop_share = new PopupWindow(view_share1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        // scrollView supplies the window to show in. With MATCH_PARENT size, BOTTOM gravity and
        // zero offsets, the popup covers the whole screen.
        pop_share.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
    }

}
