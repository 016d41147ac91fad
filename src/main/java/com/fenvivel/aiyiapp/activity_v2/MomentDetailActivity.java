/*
 * Shows one message in full: a WebView page for its body, a picture pager whose height follows
 * each image's aspect ratio, and two tabs listing comments and likers, plus like, favourite,
 * comment, share and report actions. The message id arrives as an intent extra. findViews wires
 * the lists and the scroll-driven header, then GetMessage fetches the message, and setData fills
 * the header, loads the page and starts the first comment fetch. Comments and likers both come
 * from the index/comment.app endpoint, 30 per page. CommentPage and LikePage hold the last
 * requested page, and the load-more listeners' isLoading flags decide whether scrolling may fetch
 * again. Actions that need an account check the stored uid first, and successful responses update
 * the fields and views in place.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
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
import com.fenvivel.aiyiapp.adapter.MomentViewPagerAdapter;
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
import com.fenvivel.aiyiapp.vo.CollectionSuccess;
import com.fenvivel.aiyiapp.vo.GetCommentVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.photo.demo.GlideApp;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.CoolTimeUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.detailview.DetailRecyclerView;
import com.njcool.lzccommon.view.floatingeditor.DefaultEditorHolder;
import com.njcool.lzccommon.view.floatingeditor.EditorCallback;
import com.njcool.lzccommon.view.floatingeditor.EditorHolder;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The request callbacks and both adapters share state through fields. mDatas and mDatas_like are
 * replaced on a first page and appended to on later pages, and the adapters are handed the current
 * list and refreshed after each change.
 */
public class MomentDetailActivity extends AYBaseActivity {

    /**
     * ButterKnife.bind in onCreate fills every BindView field, so these views are null until that
     * call has run.
     */
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_point)
    ImageView tvPoint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rel_viewpager)
    RelativeLayout relViewpager;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.line_favorite)
    View lineFavorite;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rcv_likes)
    DetailRecyclerView rcvLikes;
    @BindView(R.id.tv_commit_nums)
    TextView tvCommitNums;
    @BindView(R.id.tv_like_nums)
    TextView tvLikeNums;
    @BindView(R.id.line_commit)
    View lineCommit;
    @BindView(R.id.line_like)
    View lineLike;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.tv_add_commit)
    TextView tvAddCommit;
    @BindView(R.id.activity_scrollview)
    RelativeLayout activityScrollview;
    @BindView(R.id.line_share)
    View lineShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Address loaded into webview. setData builds it from the message URL with messageId and
     * visitorId query parameters appended.
     */
    private String url = "";

    private boolean skip = false;
    /**
     * initPopShare creates a new popup on each call. The popup's click listeners dismiss whatever
     * instance this field holds at the moment of the click.
     */
    private PopupWindow pop_share;

    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean> adapter;
    /**
     * Comments shown by adapter. It is null until the first comment response. After an empty first
     * page it holds a single null entry, which onBindView never reads because hadCommits is then
     * false.
     */
    private List<GetCommentVO.CommentAreaBean.CommentsBean> mDatas;

    private LinearLayoutManager linearLayoutManager_like;
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean> adapter_like;
    /**
     * Liker rows for adapter_like. The first page of either the comment or the liker response
     * replaces it, and later liker pages are appended to it.
     */
    private List<GetCommentVO.CommentAreaBean.LikerBean> mDatas_like;

    /**
     * Message returned by GetMessage, null until that succeeds, which is why the like, favourite
     * and reply actions return early without it. Its isLike and isCollect flags are flipped
     * locally after a successful toggle.
     */
    private MomentsListVO.MessagesBean messagesBean;

    /**
     * While a listener's isLoading flag is true, its onLoadMore does not run. The flag is set when
     * a fetch starts and cleared only by a response reporting more pages, or by a failed comment
     * load-more.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener, coolRecycleViewLoadMoreListener_like;
    /**
     * Last page number requested for each list, starting at 1. getCommentsList and getLikerList
     * reset or advance these before the request reads them.
     */
    private int CommentPage = 1, LikePage = 1;
    /**
     * id is the message id taken from the intent. type is the share category code that setData
     * picks from the message type and that GetShareRequest sends.
     */
    private String id = "", type = "";

    /**
     * Set to true once a response has delivered at least one comment. While it is false,
     * onBindView hides the row content instead of reading mDatas.
     */
    private boolean hadCommits = false;
    /**
     * Most recent share info, from either the page's share() result or the base/share.app
     * response.
     */
    private GetShareVO getShareVO;

    /**
     * Per-page image heights, one entry per picture, passed to MomentViewPagerAdapter. A zero
     * entry means the page height is not known, and the pager then falls back to default_height.
     */
    private int[] imgheights = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_detail);
        // bind has to follow setContentView so that the annotated views already exist in the
        // inflated layout.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        skip = getIntent().getBooleanExtra("skip", false);
        // finish() only marks the activity for closing. onCreate still goes on into findViews,
        // which starts the header blur and GetMessage.
        if (TextUtils.isEmpty(id)) {
            finish();
        }
        findViews();
    }

    /**
     * Runs when an intent reaches an existing instance. The new id replaces the old one, and
     * refresh restarts the screen for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the next two lines read.
        setIntent(intent);
        id = getIntent().getStringExtra("id");
        skip = getIntent().getBooleanExtra("skip", false);
        refresh();
    }

    /**
     * Restarts the screen by closing this instance and launching a new one for the current id.
     * Only the id extra is passed, so the new instance reads skip as false.
     */
    public void refresh() {
        finish();
        Intent intent = new Intent(this, MomentDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Sets up the WebView, both lists with their load-more listeners, and the scroll-driven
     * header. It then starts the header blur and the message fetch. It relies on the bound views,
     * so it must run after ButterKnife.bind.
     */
    private void findViews() {
        CoolPublicMethod.setWebView(this, webview);
        // Makes an AndroidtoJs instance available to the page's scripts under the name app.
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        //纵向排列
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcv.setLayoutManager(linearLayoutManager);//设置布局管理器
        rcv.setHasFixedSize(true);//保持大小不变
        rcv.setNestedScrollingEnabled(false);//禁用滑动事件
        // Built over mDatas, which is still null here. The comment response later passes the real
        // list in through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean>(mDatas,
                MomentDetailActivity.this, R.layout.item_details_commit) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView imgHead = holder.getView(R.id.img_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvDelete = holder.getView(R.id.tv_delete);
                TextView tvReport = holder.getView(R.id.tv_report);
                TextView tvReply = holder.getView(R.id.tv_reply);
                TextView tvLike = holder.getView(R.id.tv_like);

                TextView tvReplyContent = holder.getView(R.id.tv_reply_content);
                TextView tvLookAll = holder.getView(R.id.tv_look_all);
                LinearLayout linearReply = holder.getView(R.id.linear_reply);
                LinearLayout linearContent = holder.getView(R.id.linear_content);

                // When no comment exists, the list holds one null placeholder. The row is kept,
                // but its content is made invisible and no data is read.
                if (hadCommits) {
                    linearContent.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto(MomentDetailActivity.this, mDatas.get(position).getCustomer().getUserImg(), imgHead);
                    tvName.setText(mDatas.get(position).getCustomer().getUserName());
                    tvContent.setText(mDatas.get(position).getContent());
                    tvTime.setText(CoolTimeUtil.getTimeFormatText(mDatas.get(position).getCommentTime()));
                    tvLike.setText("" + mDatas.get(position).getLikeNum());
                    // An isLike of 1 shows the checked icon and orange count text. Any other value
                    // shows the normal icon in grey.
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
                    // Only the first reply is previewed, as name:content. The link text shows the
                    // total from getReplyNum, so a count of 12 reads 共12条回复>.
                    if (mDatas.get(position).getReplies() != null && mDatas.get(position).getReplies().size() > 0) {
                        linearReply.setVisibility(View.VISIBLE);
                        tvReplyContent.setText(mDatas.get(position).getReplies().get(0).getFromCustomer().getUserName() + ":" + mDatas.get(position).getReplies().get(0).getContent());
                        tvLookAll.setText("共" + mDatas.get(position).getReplyNum() + "条回复>");
                    } else {
                        linearReply.setVisibility(View.GONE);
                    }

                    // Rows whose author id matches the stored uid, ignoring case, get a delete
                    // action. All other rows get a report action instead.
                    if (mDatas.get(position).getCustomer().getCustomerId()
                            .equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString())) {
                        tvDelete.setVisibility(View.VISIBLE);
                        tvReport.setVisibility(View.GONE);
                    } else {
                        tvDelete.setVisibility(View.GONE);
                        tvReport.setVisibility(View.VISIBLE);
                    }
                    // The listeners capture position at bind time. notifyDataSetChanged rebinds
                    // every row, which renews these captured positions after the list changes.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelReply("" + mDatas.get(position).getId(), position);
                        }
                    });
                    tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportReply("" + mDatas.get(position).getId());
                        }
                    });

                    // Tapping either the reply preview or the reply button opens ReplyListActivity
                    // for this comment's id.
                    linearReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MomentDetailActivity.this, ReplyListActivity.class)
                                    .putExtra("replyId", "" + mDatas.get(position).getId()));
                        }
                    });
                    tvReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MomentDetailActivity.this, ReplyListActivity.class)
                                    .putExtra("replyId", "" + mDatas.get(position).getId()));
                        }
                    });
                    // LikeReply decides between like and unlike from this row's current isLike
                    // flag.
                    tvLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LikeReply(position);
                        }
                    });
                    // Tapping the avatar opens HomepagerActivity with the commenter's customer id
                    // and home page URL.
                    imgHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MomentDetailActivity.this, HomepagerActivity.class)
                                    .putExtra("id", mDatas.get(position).getCustomer().getCustomerId())
                                    .putExtra("url", mDatas.get(position).getCustomer().getHomePageUrl()));
                        }
                    });
                } else {
                    linearContent.setVisibility(View.INVISIBLE);
                }
            }
        };


        rcv.setAdapter(adapter);
        // Load-more for comments. Each trigger makes getCommentsList advance CommentPage by one
        // before GetComment runs.
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onScrollMore() {
            }

            @Override
            public void onLoadMore() {
                // isLoading is set before the request so repeated scroll events don't start a
                // second fetch. The comment response clears it again when more pages remain, and
                // after a failed load-more.
                isLoading = true;
                getCommentsList(false);
            }
        };
        rcv.addOnScrollListener(coolRecycleViewLoadMoreListener);


        // The liker list is set up the same way as the comment list, with its own layout manager
        // and listener, so the two page counters advance independently.
        linearLayoutManager_like = new LinearLayoutManager(this);
        linearLayoutManager_like.setSmoothScrollbarEnabled(true);
        linearLayoutManager_like.setAutoMeasureEnabled(true);
        rcvLikes.setLayoutManager(linearLayoutManager_like);//设置布局管理器
        rcvLikes.setHasFixedSize(true);//保持大小不变
        rcvLikes.setNestedScrollingEnabled(false);//禁用滑动事件

        viewpager.setNestedScrollingEnabled(false);

        // Liker rows show avatar, name and slogan. Only the avatar responds to taps.
        adapter_like = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean>(mDatas_like,
                MomentDetailActivity.this, R.layout.item_details_like) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView imgHead = holder.getView(R.id.img_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTag = holder.getView(R.id.tv_tag);
                ImageView imgLike = holder.getView(R.id.img_like);

                CoolGlideUtil.urlInto(MomentDetailActivity.this, mDatas_like.get(position).getUserImg(), imgHead);
                tvName.setText(mDatas_like.get(position).getUserName());
                tvTag.setText(mDatas_like.get(position).getSlogan());

                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MomentDetailActivity.this, HomepagerActivity.class)
                                .putExtra("id", mDatas_like.get(position).getCustomerId())
                                .putExtra("url", mDatas_like.get(position).getHomePageUrl()));
                    }
                });
            }
        };
        rcvLikes.setAdapter(adapter_like);


        // Load-more for likers advances LikePage and calls GetLike. The listener's isLoading flag
        // is set first so the same scroll cannot start a second request.
        coolRecycleViewLoadMoreListener_like = new CoolRecycleViewLoadMoreListener(linearLayoutManager_like) {
            @Override
            public void onScrollMore() {
            }

            @Override
            public void onLoadMore() {
                isLoading = true;
                getLikerList(false);
            }
        };
        rcvLikes.addOnScrollListener(coolRecycleViewLoadMoreListener_like);


        // The header reacts to the outer scroll offset t. Math.abs makes a negative offset count
        // by its distance too.
        scrollView.setOnScrollChangeListener(new MyNestedScrollView.ScrollInterface() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // The alpha ramp spans 250 dp converted to pixels. The icon and title colour
                // switch below uses the same offset.
                int offset = dp2px(250);
                int scrollY = Math.abs(t);
                // 滚动超过 250 后换成深色的返回、更多按钮和标题
                if (scrollY < offset) {
                    tvClose.setImageResource(R.mipmap.icon_back_content_detail_white);
                    tvPoint.setImageResource(R.mipmap.icon_point_content_detail);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.common_black));
                    tvClose.setImageResource(R.mipmap.icon_back_detail_gray);
                    tvPoint.setImageResource(R.mipmap.icon_point_detail_gray);
                }
                // Below the offset the header fades in linearly. If offset comes to 500 px and
                // scrollY is 250, dis is 0.5 and alpha is (int)(0.5 × 255) = 127. At or past the
                // offset, alpha stays at 255.
                if (offset > scrollY) {
                    imgTop.setVisibility(View.VISIBLE);
                    double dis = CoolPublicMethod.div(scrollY, offset, 2);
                    int alpha = (int) CoolPublicMethod.mul(dis, 255);
                    setToolbar2Alpha(alpha);
                } else {
                    imgTop.setVisibility(View.VISIBLE);
                    setToolbar2Alpha(255);
                }
            }
        });


        // The blurred background is produced on a worker thread and set on imgTop when ready.
        setImgHeaderBg();

        // First fetch of the message. Its success handler calls setData, which in turn requests
        // the first comment page.
        GetMessage();
    }

    /**
     * When a LoginFinishVO event is delivered, the message is fetched again with the new stored
     * uid as visitor. The like, favourite and page URL then follow that user.
     */
    @Subscribe
    public void onEventMainThread(LoginFinishVO vo) {
        GetMessage();
    }

    /**
     * Applies a fetched message. It shows or hides the picture pager, loads the web page, sets the
     * like and favourite states, picks the title and share type, and finally requests page 1 of
     * comments.
     */
    private void setData(MomentsListVO.MessagesBean messagesBean) {
        this.messagesBean = messagesBean;
        // Message types 2 and 5 never show the pager. Other types show it only when the pics list
        // has at least one entry.
        if (this.messagesBean.getMessageType().equalsIgnoreCase("2")
                || this.messagesBean.getMessageType().equalsIgnoreCase("5")) {
            relViewpager.setVisibility(View.GONE);
        } else {
            final List<String> list = messagesBean.getPics();
            if (list == null || list.size() <= 0) {
                relViewpager.setVisibility(View.GONE);
            } else {
                relViewpager.setVisibility(View.VISIBLE);
                // Only the first picture is downloaded here, and only to learn its aspect ratio.
                // The pager is built once it arrives. If the load fails, initViewPager is not
                // called.
                GlideApp.with(MomentDetailActivity.this)
                        .asBitmap()
                        .load(list.get(0))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The height follows the first image's ratio at full screen width.
                                // A 1080 px wide screen and an 800×600 image give a rate of 0.75
                                // and a default_height of 810.
                                float rate = (float) resource.getHeight() / (float) resource.getWidth();

                                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                                int screenWidth = displayMetrics.widthPixels;
                                int default_height = (int) (screenWidth * rate);
                                System.out.println("default_height=" + default_height);
                                initViewPager(default_height, list);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                System.out.println("失败了");
                            }
                        });
            }
        }
        // The page URL gets the message id and the stored uid appended as query parameters. The
        // uid goes in as stored, even when it is empty.
        url = messagesBean.getMessageUrl() + "?messageId=" + id + "&visitorId=" + CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString();
        webview.loadUrl(url);
        CoolLogTrace.i("url= " + url);
        // The message's like state sets the bottom like button: checked icon with orange text for
        // 1, normal icon with black text otherwise.
        if (this.messagesBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_checked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
            tvLike.setTextColor(getResources().getColor(R.color.orange2));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_normal);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
            tvLike.setTextColor(getResources().getColor(R.color.common_black));
        }
        // The message type picks the share type code and the title. Type 0 gives 10, a fixed title
        // and no favourite button. Type 1 gives 7 with the works name. Type 5 gives 13 and leaves
        // the title unchanged. Any other type gives 8 with the message title.
        if (this.messagesBean.getMessageType().equalsIgnoreCase("0")) {
            tvFavorite.setVisibility(View.GONE);
            lineFavorite.setVisibility(View.GONE);
            type = "10";
            tvTitle.setText("动态详情");
        } else {
            if (this.messagesBean.getMessageType().equalsIgnoreCase("1")) {
                type = "7";
                tvTitle.setText(this.messagesBean.getWorksName());
            } else if (this.messagesBean.getMessageType().equalsIgnoreCase("5")) {
                type = "13";
            } else {
                type = "8";
                tvTitle.setText(this.messagesBean.getTitle());
            }

            tvFavorite.setVisibility(View.VISIBLE);
            lineFavorite.setVisibility(View.VISIBLE);
            // The favourite icon follows isCollect: 1 shows it checked, any other value shows it
            // normal.
            if (this.messagesBean.getIsCollect() == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_checked);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_normal);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
            }
        }

        // Comments start again from page 1. The same response also fills the first liker page
        // while LikePage is 1.
        getCommentsList(true);
    }

    /**
     * Sizes the pager and its container to default_height. While the user swipes, it blends their
     * height between the current page and the next, using the per-page values in imgheights.
     */
    private void initViewPager(final int default_height, final List<String> list) {
        tvPages.setText("1/" + list.size());
        // The height array is reused when the picture count matches, so any values it already
        // holds carry over. Otherwise a new zero-filled array of the right length replaces it.
        if (imgheights == null || imgheights.length != list.size()) {
            imgheights = null;
            imgheights = new int[list.size()];
        }

        MomentViewPagerAdapter adapter = new MomentViewPagerAdapter(imgheights, list);
        viewpager.setAdapter(adapter);

        // The pager and its container are resized together so the container always matches the
        // pager's height.
        ViewGroup.LayoutParams p1 = viewpager.getLayoutParams();
        p1.height = default_height;
        viewpager.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = relViewpager.getLayoutParams();
        p2.height = default_height;
        relViewpager.setLayoutParams(p2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == imgheights.length - 1) {
                    // 最后一页没有下一页，不做高度过渡
                    return;
                }
                // Example: with default_height 810, page 0 still at 0 and page 1 at 1200, a
                // positionOffset of 0.25 gives 810 × 0.75 + 1200 × 0.25 = 907.5, which becomes
                // 907.
                float height;
                // 按滑动偏移在当前页和下一页的高度之间过渡，前一页权重从1变为0，后一页从0变为1
                // default_height 表示默认高度
                if (imgheights[position] == 0) {
                    height = default_height * (1 - positionOffset);
                } else {
                    height = imgheights[position] * (1 - positionOffset);
                }
                // The last-page return above keeps position + 1 within the bounds of imgheights.
                if (imgheights[position + 1] == 0) {
                    height += default_height * positionOffset;//这个是从0-1
                } else {
                    height += imgheights[position + 1] * positionOffset;//这个是从0-1
                }
                int finalHeight = (int) height;
                ViewGroup.LayoutParams p1 = viewpager.getLayoutParams();
                p1.height = finalHeight;
                viewpager.setLayoutParams(p1);

                ViewGroup.LayoutParams p2 = relViewpager.getLayoutParams();
                p2.height = finalHeight;
                relViewpager.setLayoutParams(p2);
            }

            @Override
            public void onPageSelected(int position) {
                // The page label counts from 1, so position 0 of four pictures shows 1/4.
                tvPages.setText(position + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * true restarts at page 1, and false advances CommentPage. GetComment reads the field when it
     * builds the request, so the update has to come first.
     */
    private void getCommentsList(boolean refresh) {
        if (refresh) {
            CommentPage = 1;
        } else {
            CommentPage += 1;
        }
        GetComment();
    }

    /**
     * Same counter rule as getCommentsList, applied to LikePage before GetLike builds its request.
     */
    private void getLikerList(boolean refresh) {
        if (refresh) {
            LikePage = 1;
        } else {
            LikePage += 1;
        }
        GetLike();
    }

    /**
     * Fades the title and the header image together. 0 hides them and 255 shows them fully.
     */
    public void setToolbar2Alpha(int alpha) {
        // View 的透明度取 0~1，Drawable 的取 0~255
        tvTitle.setAlpha(alpha / 255f);
        imgTop.getDrawable().setAlpha(alpha);
    }

    /**
     * Decodes and blurs the header background off the main thread. The result is then applied
     * through runOnUiThread, because views may only be changed on the UI thread.
     */
    private void setImgHeaderBg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Resolves to a fixed blur radius of 8.
                int blurRadius = TextUtils.isEmpty("8") ? 0 : Integer.parseInt("8");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.bg_details_tool_bar);
                final Bitmap blurBitmap = FastBlurUtil.toBlur(bitmap, blurRadius);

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
     * One click handler, bound by ButterKnife for all the listed ids. tv_point and tv_share fall
     * through to the same share branch.
     */
    @OnClick({R.id.tv_add_commit, R.id.tv_close, R.id.tv_commit_nums, R.id.tv_point,
            R.id.tv_like_nums, R.id.tv_favorite, R.id.tv_like, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_commit:
                // An empty stored uid sends the user to login. Only a signed-in user gets the
                // floating comment editor.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
                    startActivity(LoginActivity.class);
                } else {
                    // The editor layout supplies the cancel, submit and input ids. The entered
                    // text comes back through editorCallback1.
                    FloatEditorActivity.openEditor(this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            // The two count labels act as tabs. Each shows its own list, hides the other, moves
            // the underline and highlights its own label.
            case R.id.tv_commit_nums:
                rcvLikes.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
                lineCommit.setVisibility(View.VISIBLE);
                lineLike.setVisibility(View.INVISIBLE);
                tvCommitNums.setTextColor(getResources().getColor(R.color.common_color));
                tvLikeNums.setTextColor(getResources().getColor(R.color.common_black));
                break;
            case R.id.tv_like_nums:
                rcvLikes.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.GONE);
                lineCommit.setVisibility(View.INVISIBLE);
                lineLike.setVisibility(View.VISIBLE);
                tvLikeNums.setTextColor(getResources().getColor(R.color.common_color));
                tvCommitNums.setTextColor(getResources().getColor(R.color.common_black));

                break;
            case R.id.tv_point:
            case R.id.tv_share:
                // Below SDK 19, loadUrl runs share() but gives no value back here. The popup can
                // still open through the GetShareVO event subscriber.
                if (Build.VERSION.SDK_INT < 19) {
                    webview.loadUrl("javascript:share()");
                } else {
                    // On SDK 19 and above, the page's share() result comes back as a JSON value
                    // and is parsed directly into GetShareVO. A null parse result falls back to
                    // asking the server, using the stored uid, the share type and the message id.
                    webview.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            getShareVO = new Gson().fromJson(value, GetShareVO.class);
                            if (getShareVO != null) {
                                initPopShare(getShareVO);
                            } else {
                                GetShareRequest request = new GetShareRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
                                request.setType(type);
                                request.setId(id);
                                GetShare(request);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_like:
                LikeMessage();
                break;
            case R.id.tv_favorite:
                CollectArticle();
                break;
        }
    }

    /**
     * Callbacks for the floating comment editor opened from tv_add_commit. It sets the editor
     * title when attached and reacts to cancel and submit.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup rootView) {
            TextView title = rootView.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            title.setText("评论");
        }

        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(MomentDetailActivity.this, "取消");
        }

        // Empty text is refused with a toast. Otherwise the keyboard is hidden and the text is
        // posted as a comment on this message.
        @Override
        public void onSubmit(String text) {
            if (TextUtils.isEmpty(text)) {
                CoolPublicMethod.Toast(MomentDetailActivity.this, "无内容");
            } else {
                CoolPublicMethod.hintKbTwo(MomentDetailActivity.this);
                Replying(text);
            }
        }
    };

    /**
     * Fetches share info from base/share.app and opens the share popup with it. A success code
     * that carries no data shows a toast instead.
     */
    public void GetShare(GetShareRequest request) {
        CoolHttp.BASE(new PostRequest("base/share.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetShareVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetShareVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        // Only errcode 00000 takes the success path. Any other code, and transport
                        // failures in onFail, are passed to AYHttpUtil.resultCode.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            getShareVO = data.getData();
                            if (getShareVO != null) {
                                initPopShare(getShareVO);
                            } else {
                                CoolPublicMethod.Toast(MomentDetailActivity.this, "未获取到分享信息");
                            }
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Requests one page of comments and likers for the message as type 1. It sends both page
     * numbers with a page size of 30. The response updates comments according to CommentPage, and
     * likers only while LikePage is 1.
     */
    public void GetComment() {
        final GetCommentRequest request = new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("1");

        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetCommentVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetCommentVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // The tab counts come from the totals in the response, not from the
                            // size of the loaded lists.
                            tvCommitNums.setText("评论 " + data.getData().getCommentArea().getCommentsNum());
                            tvLikeNums.setText("点赞 " + data.getData().getCommentArea().getLikeNum());

                            if (data.getData().getCommentArea().getComments() != null &&
                                    data.getData().getCommentArea().getComments().size() > 0) {
                                // Page 1 replaces the list with the one in the response. Later
                                // pages are appended in order.
                                if (CommentPage == 1) {
                                    mDatas = data.getData().getCommentArea().getComments();
                                } else {
                                    for (int i = 0; i < data.getData().getCommentArea().getComments().size(); i++) {
                                        mDatas.add(data.getData().getCommentArea().getComments().get(i));
                                    }
                                }
                                hadCommits = true;
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                // More pages remain while totalPages is greater than CommentPage.
                                // With 3 total pages, loading page 2 clears isLoading. Loading
                                // page 3 leaves it true, so scrolling no longer fetches.
                                if (data.getData().getCommentPageBean().getTotalPages() > CommentPage) {
                                    coolRecycleViewLoadMoreListener.isLoading = false;
                                } else {
                                    coolRecycleViewLoadMoreListener.isLoading = true;
                                }
                            } else {
                                // An empty first page stores one null entry, so the list keeps a
                                // single invisible row. An empty later page leaves the list
                                // unchanged, and isLoading stays set from onLoadMore, which ends
                                // load-more.
                                if (CommentPage == 1) {
                                    mDatas = new ArrayList<>();
                                    hadCommits = false;
                                    mDatas.add(null);
                                    adapter.setmDatas(mDatas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // hadCommits stays true only when the list holds real comments
                                    // rather than the null placeholder.
                                    hadCommits = mDatas != null && !mDatas.contains(null);
                                }

                            }


                            // Likers from this combined response are used only for the first liker
                            // page. Later liker pages come from GetLike.
                            if (LikePage == 1) {
                                mDatas_like = data.getData().getCommentArea().getLiker();
                                adapter_like.setmDatas(mDatas_like);
                                adapter_like.notifyDataSetChanged();
                                if (data.getData().getLikePageBean().getTotalPages() > LikePage) {
                                    coolRecycleViewLoadMoreListener_like.isLoading = false;
                                } else {
                                    coolRecycleViewLoadMoreListener_like.isLoading = true;
                                }
                            }


                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                        // A failed load-more rolls CommentPage back and allows loading again, so
                        // the next scroll asks for the same page. A failure on page 3 leaves
                        // CommentPage at 2, and the next trigger retries page 3.
                        if (CommentPage > 1) {
                            CommentPage--;
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        }
                    }
                });
    }

    /**
     * Calls the same endpoint as GetComment but as type 2. Only the liker part of the response is
     * used: page 1 replaces the list and later pages are appended.
     */
    public void GetLike() {
        final GetCommentRequest request = new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("2");

        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetCommentVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetCommentVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // An empty liker page changes nothing. isLoading stays set from
                            // onLoadMore, so no further liker pages are requested.
                            if (data.getData().getCommentArea().getLiker() != null &&
                                    data.getData().getCommentArea().getLiker().size() > 0) {
                                if (LikePage == 1) {
                                    mDatas_like = data.getData().getCommentArea().getLiker();
                                } else {
                                    for (int i = 0; i < data.getData().getCommentArea().getLiker().size(); i++) {
                                        mDatas_like.add(data.getData().getCommentArea().getLiker().get(i));
                                    }
                                }
                                adapter_like.setmDatas(mDatas_like);
                                adapter_like.notifyDataSetChanged();
                                if (data.getData().getLikePageBean().getTotalPages() > LikePage) {
                                    coolRecycleViewLoadMoreListener_like.isLoading = false;
                                } else {
                                    coolRecycleViewLoadMoreListener_like.isLoading = true;
                                }
                            }

                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }


    /**
     * Toggles the user's like on the message, sending type 1 when it is not liked yet and 0
     * otherwise. On success it reloads comments and likers from page 1 and flips isLike locally to
     * update the icon.
     */
    public void LikeMessage() {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        LikeMessageRequest request = new LikeMessageRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setMessageId(id);
        if (messagesBean.getIsLike() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        CoolHttp.BASE(new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // LikePage is reset before getCommentsList so that the combined
                            // response replaces the liker list.
                            LikePage = 1;
                            getCommentsList(true);
                            // The flag is flipped from its value before the request, which is the
                            // state the sent type was based on.
                            if (messagesBean.getIsLike() == 0) {
                                messagesBean.setIsLike(1);
                            } else {
                                messagesBean.setIsLike(0);
                            }
                            if (messagesBean.getIsLike() == 1) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_checked);
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_details_normal);
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
                            }
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Toggles a like on one comment. The comment object is read before the request, so the
     * response updates that object even if the rows move in the meantime.
     */
    public void LikeReply(final int position) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        LikeReplyRequest request = new LikeReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setReplyId("" + mDatas.get(position).getId());
        if (mDatas.get(position).getIsLike() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        // Captured by reference, so the count and flag set on success show on the next rebind.
        final GetCommentVO.CommentAreaBean.CommentsBean comment = mDatas.get(position);

        CoolHttp.BASE(new PostRequest("index/LikeReply.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // The local count follows the toggle. A comment with 4 likes that was
                            // not liked becomes liked with 5, and unliking moves it back to 4.
                            if (comment.getIsLike() == 0) {
                                comment.setIsLike(1);
                                comment.setLikeNum(comment.getLikeNum() + 1);
                            } else {
                                comment.setIsLike(0);
                                comment.setLikeNum(comment.getLikeNum() - 1);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Posts text as a comment on the message, addressed to the message's author, with type and
     * source both 0. On success it reloads comments from page 1 so the new comment appears.
     */
    public void Replying(final String content) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setToUserId(messagesBean.getCustomer().getCustomerId());
        request.setMessageId(id);
        request.setType("0");
        request.setSource("0");
        request.setContent(content);

        CoolHttp.BASE(new PostRequest("index/replying.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            getCommentsList(true);
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Toggles the message in the user's favourites, sending the message's own id and type. On
     * success it flips isCollect, updates the icon and posts a CollectionSuccess event with the
     * new state.
     */
    public void CollectArticle() {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setMessageId("" + messagesBean.getId());
        request.setMessageType(messagesBean.getMessageType());
        if (messagesBean.getIsCollect() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        CoolHttp.BASE(new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            if (messagesBean.getIsCollect() == 0) {
                                messagesBean.setIsCollect(1);
                            } else {
                                messagesBean.setIsCollect(0);
                            }
                            if (messagesBean.getIsCollect() == 1) {
                                // Subscribers to CollectionSuccess receive true after an add and
                                // false after a removal.
                                EventBus.getDefault().post(new CollectionSuccess(true));
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_checked);
                                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
                            } else {
                                EventBus.getDefault().post(new CollectionSuccess(false));
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_normal);
                                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(MomentDetailActivity.this, 5));
                            }
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }


    /**
     * Fetches the message with the stored uid as visitor, so the per-user isLike and isCollect
     * flags match that user. On success the data goes to setData.
     */
    public void GetMessage() {
        GetMessageRequest request = new GetMessageRequest();
        request.setVisitorId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setMessageId(id);

        CoolHttp.BASE(new PostRequest("message/getMessage.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<MomentsListVO.MessagesBean>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO.MessagesBean> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            setData(data.getData());
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Deletes the comment with replyId. potion is the tapped row, read at once to capture the
     * object that is removed when the request succeeds.
     */
    public void DelReply(String replyId, final int potion) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setReplyId(replyId);

        final GetCommentVO.CommentAreaBean.CommentsBean deleted = mDatas.get(potion);

        CoolHttp.BASE(new PostRequest("index/delReply.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // The comment captured when delete was tapped is removed.
                            // notifyDataSetChanged then rebinds the remaining rows with shifted
                            // positions.
                            mDatas.remove(deleted);
                            adapter.notifyDataSetChanged();
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Reports an item by id through index/reportReply.app, reusing DelReplyRequest for its
     * customer and reply id fields. Comment rows pass their comment id, and the share popup passes
     * the message id.
     */
    public void ReportReply(String replyId) {
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(MomentDetailActivity.this, "uid").toString());
        request.setReplyId(replyId);

        CoolHttp.BASE(new PostRequest("index/reportReply.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            CoolPublicMethod.Toast(MomentDetailActivity.this, "感谢您的举报，小爱将尽快处理~");
                        } else {
                            AYHttpUtil.resultCode(MomentDetailActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MomentDetailActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Opens the share popup from a GetShareVO event. If the event carries null, it shows a toast
     * instead.
     */
    @Subscribe
    public void onEventMainThread(GetShareVO getShareVO) {
        if (getShareVO != null) {
            initPopShare(getShareVO);
        } else {
            CoolPublicMethod.Toast(MomentDetailActivity.this, "未获取到分享信息");
        }
    }

    /**
     * Builds and shows a full-screen share popup. A worker thread fetches the thumbnail into bmp
     * while the popup is being built. The one-second sleep delays only that thread, not the popup.
     */
    public void initPopShare(final GetShareVO getShareVO) {
        new Thread() {
            @Override
            public void run() {
                try {
                    bmp = getBitmap(getShareVO.getThumbImg());
                    sleep(1000);
                    if (bmp == null) {
                        System.out.println("获取失败了");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO异常了");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();


        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout layout = view.findViewById(R.id.parent);
        TextView tvQq = view.findViewById(R.id.tv_qq);
        TextView tvQzone = view.findViewById(R.id.tv_qzone);
        TextView tvWeichat = view.findViewById(R.id.tv_weichat);
        TextView tvCircle = view.findViewById(R.id.tv_circle);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextView tvMini = view.findViewById(R.id.tv_mini);
        TextView tvReport = view.findViewById(R.id.tv_report);
        // On this screen tv_mini is hidden and tv_report is shown.
        tvMini.setVisibility(View.GONE);
        tvReport.setVisibility(View.VISIBLE);


        // Tapping the backdrop layout closes the popup without taking any action.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // Every share target closes the popup first. QQ gets the full image, both
                // shareUrlToWechat calls get the thumbnail and differ only in their first
                // argument, and tv_qzone opens initPopQrcode instead.
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());
            }
        });
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());
            }
        });
        tvWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The copied text is the title, summary and url joined by commas.
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), MomentDetailActivity.this);
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                ReportReply("" + id);
            }
        });
        // The popup fills the window. It is focusable and has a background drawable set, which
        // lets the PopupWindow handle outside touches and the back key.
        pop_share = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        // scrollView is used only as the anchor that supplies the window. The popup fills the
        // screen, aligned to the bottom.
        pop_share.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
    }
}
