/*
 * Shows the detail screen for one posted message named by the "id" intent extra. GetMessage loads
 * the message and hands it to setData, which loads its page into the WebView, shows an optional
 * square picture pager over a blurred backdrop, sets the like, favorite and share state, and then
 * calls getCommentsList(true). GetComment's response fills two paged lists, comments and likers,
 * and the tab labels switch between them. Each user action posts a JSON request through CoolHttp,
 * treats errcode "00000" as success, and then updates the cached messagesBean or comment list in
 * place. A scroll listener fades the title bar in over the first 250 dp of scroll.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.fenvivel.aiyiapp.adapter.WorksViewPagerAdapter;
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
 * All state lives in this one activity. messagesBean stays null until GetMessage succeeds, and
 * every action that reads it returns early until then. CommentPage and LikePage are 1-based page
 * cursors that GetComment and GetLike read when they build a request, so callers must set them
 * before each fetch.
 */
public class WorksDetailActivity extends AYBaseActivity {
    @BindView(R.id.tv_point)
    ImageView tvPoint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.rel_viewpager)
    RelativeLayout relViewpager;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.activity_scrollview)
    RelativeLayout activityScrollview;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_commit)
    View lineCommit;
    @BindView(R.id.rcv_likes)
    DetailRecyclerView rcvLikes;
    @BindView(R.id.line_like)
    View lineLike;
    @BindView(R.id.tv_like_nums)
    TextView tvLikeNums;
    @BindView(R.id.tv_commit_nums)
    TextView tvCommitNums;
    @BindView(R.id.tv_add_commit)
    TextView tvAddCommit;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.line_favorite)
    View lineFavorite;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.line_share)
    View lineShare;
    /**
     * Full page address that setData builds from the message URL plus the messageId and visitorId
     * query parameters; it is kept only for loading and logging.
     */
    private String url="";
    private boolean skip=false;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean> adapter;
    /**
     * Starts as null and is handed to the adapter later through setmDatas. Page 1 of comments
     * replaces it with the response list, and later pages append to it. When there are no comments
     * at all it holds one null placeholder, so the empty state still renders one hidden row.
     */
    private List<GetCommentVO.CommentAreaBean.CommentsBean> mDatas;
    private LinearLayoutManager linearLayoutManager_like;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener_like;
    private CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean> adapter_like;
    private List<GetCommentVO.CommentAreaBean.LikerBean> mDatas_like;
    /**
     * Current comment page, 1-based. getCommentsList(true) resets it to 1, onLoadMore raises it by
     * one, and a failed load-more in GetComment steps it back.
     */
    private int CommentPage=1;
    /**
     * Current liker page, 1-based. GetComment replaces the liker list only while this is 1, and
     * GetLike appends the later pages.
     */
    private int LikePage=1;
    private String id="";
    /**
     * Share type code chosen in setData from the message type ("10", "7" or "8") and sent with
     * GetShareRequest. It is empty until a message has loaded.
     */
    private String type="";
    private MomentsListVO.MessagesBean messagesBean;
    /**
     * When false, the comment list holds only the null placeholder, so onBindView must hide the
     * row content and not call any getter on the item.
     */
    private boolean hadCommits=false;
    /**
     * URL of the picture whose blur was requested last. Blur threads can finish out of order, so a
     * result is applied only if its URL still equals this one. This keeps a slow earlier blur from
     * replacing the current page's backdrop.
     */
    private String bgUrl="";

    /**
     * Binds views, reads the id and skip extras, then wires everything in findViews. finish() only
     * marks the activity for closing and does not return, so the code after the empty-id check
     * still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_detail);
        // Must come before findViews, because every @BindView field stays null until ButterKnife
        // binds this layout.
        ButterKnife.bind(this);
       id=getIntent().getStringExtra("id");
       skip=getIntent().getBooleanExtra("skip",false);
        if (TextUtils.isEmpty(id)){
            finish();
        }

        findViews();
    }

    /**
     * Saves the new intent so that getIntent() returns it, reads id and skip again, and then
     * rebuilds the screen through refresh instead of resetting each field in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        id=getIntent().getStringExtra("id");
        skip=getIntent().getBooleanExtra("skip",false);
        refresh();
    }

    /**
     * 功能：刷新页面
     */
    public void refresh() {
        // Closes this instance and starts a fresh one for the same id. Page cursors, lists, pager
        // listeners and cached beans therefore all start over. Only the "id" extra is copied into
        // the new intent.
        finish();
        Intent intent = new Intent(this, WorksDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Sets up the WebView, both lists with their load-more listeners and the title-bar fade. It
     * then starts blurring the toolbar backdrop and requests the message. Both adapters are built
     * while their lists are still null and receive real lists later through setmDatas.
     */
    private void findViews() {
        CoolPublicMethod.setWebView(WorksDetailActivity.this, webview);
        // Makes an AndroidtoJs instance visible to the page's scripts under the global name "app".
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with the outer scrollView instead
        // of scrolling by itself inside it. The liker list below is set up the same way.
        rcv.setNestedScrollingEnabled(false);
        adapter = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.CommentsBean>(mDatas, this, R.layout.item_details_commit) {
            // Binds one comment row. Each click listener captures this bind's final position and
            // reads mDatas.get(position) only when the click happens, so it sees whatever item
            // sits at that index by then.
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
                TextView tv_report = (TextView) holder.getView(R.id.tv_report);
                TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
                TextView tv_like = (TextView) holder.getView(R.id.tv_like);
                TextView tv_reply_content = (TextView) holder.getView(R.id.tv_reply_content);
                TextView tv_look_all = (TextView) holder.getView(R.id.tv_look_all);
                LinearLayout linear_reply = (LinearLayout) holder.getView(R.id.linear_reply);
                LinearLayout linear_content=(LinearLayout)holder.getView(R.id.linear_content);
                // In the placeholder state the only item is null. The content is set INVISIBLE
                // rather than GONE, so the row keeps its height, and no getter is called on the
                // null item.
                if(hadCommits){
                    linear_content.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto(WorksDetailActivity.this, mDatas.get(position).getCustomer().getUserImg(), img_head);
                    tv_name.setText(mDatas.get(position).getCustomer().getUserName());
                    tv_content.setText(mDatas.get(position).getContent());
                    tv_time.setText(CoolTimeUtil.getTimeFormatText(mDatas.get(position).getCommentTime()));
                    tv_like.setText("" + mDatas.get(position).getLikeNum());
                    // An isLike of 1 gives the checked icon in orange; any other value gives the
                    // normal icon in grey. The padding is a raw 4 px here, while the main like
                    // button uses 5 dp.
                    if (mDatas.get(position).getIsLike() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_commit_like_checked);
                        tv_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tv_like.setCompoundDrawablePadding(4);
                        tv_like.setTextColor(getResources().getColor(R.color.orange2));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_commit_like_nromal);
                        tv_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tv_like.setCompoundDrawablePadding(4);
                        tv_like.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    }
                    // Only the first reply is previewed, as "name:content". The count in
                    // tv_look_all comes from the server's replyNum, not from the size of the
                    // replies list, so it can be larger than the number of replies loaded.
                    if(mDatas.get(position).getReplies()!=null&&mDatas.get(position).getReplies().size()>0){
                        linear_reply.setVisibility(View.VISIBLE);
                        tv_reply_content.setText(mDatas.get(position).getReplies().get(0).getFromCustomer().getUserName() + ":" + mDatas.get(position).getReplies().get(0).getContent());
                        tv_look_all.setText("共" + mDatas.get(position).getReplyNum() + "条回复>");
                    }else {
                        linear_reply.setVisibility(View.GONE);
                    }

                    // Compares the comment author's id with the locally stored uid, ignoring case.
                    // A match shows delete and hides report, so users can delete only their own
                    // comments and report only other people's.
                    if (mDatas.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(WorksDetailActivity.this, "uid").toString())) {
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_report.setVisibility(View.GONE);
                    } else {
                        tv_delete.setVisibility(View.GONE);
                        tv_report.setVisibility(View.VISIBLE);
                    }

                    // Passes both the comment id and its position. DelReply uses the position to
                    // capture the bean before the request is sent.
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelReply("" + mDatas.get(position).getId(), position);
                        }
                    });
                    tv_report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportReply("" + mDatas.get(position).getId());
                        }
                    });
                    // The reply preview and the reply button both open ReplyListActivity with this
                    // comment's id as the "replyId" extra.
                    linear_reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WorksDetailActivity.this, ReplyListActivity.class).putExtra("replyId", "" + mDatas.get(position).getId()));
                        }
                    });
                    tv_reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WorksDetailActivity.this, ReplyListActivity.class).putExtra("replyId", "" + mDatas.get(position).getId()));
                        }
                    });
                    // LikeReply picks like or unlike from this comment's current isLike and
                    // updates the row after the server confirms.
                    tv_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LikeReply(position);
                        }
                    });
                    img_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WorksDetailActivity.this, HomepagerActivity.class).putExtra("id", mDatas.get(position).getCustomer().getCustomerId()).putExtra("url", mDatas.get(position).getCustomer().getHomePageUrl()));
                        }
                    });
                }else{
                    linear_content.setVisibility(View.INVISIBLE);
                }
            }
        };
        rcv.setAdapter(adapter);
        // onLoadMore sets isLoading before it asks for the next comment page, which blocks repeat
        // requests. GetComment clears isLoading again only while more pages remain.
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



        linearLayoutManager_like = new LinearLayoutManager(this);
        linearLayoutManager_like.setSmoothScrollbarEnabled(true);
        linearLayoutManager_like.setAutoMeasureEnabled(true);
        rcvLikes.setLayoutManager(linearLayoutManager_like);
        rcvLikes.setHasFixedSize(true);
        rcvLikes.setNestedScrollingEnabled(false);
        adapter_like = new CoolCommonRecycleviewAdapter<GetCommentVO.CommentAreaBean.LikerBean>(mDatas_like, this, R.layout.item_details_like) {
            // Binds one liker row with avatar, name and slogan. Tapping the avatar opens that
            // user's HomepagerActivity, passing the "id" and "url" extras.
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                ImageView img_like=(ImageView)holder.getView(R.id.img_like);
                CoolGlideUtil.urlInto(WorksDetailActivity.this, mDatas_like.get(position).getUserImg(), img_head);
                tv_name.setText(mDatas_like.get(position).getUserName());
                tv_tag.setText(mDatas_like.get(position).getSlogan());

                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(WorksDetailActivity.this,HomepagerActivity.class).putExtra("id",mDatas_like.get(position).getCustomerId()).putExtra("url",mDatas_like.get(position).getHomePageUrl()));
                    }
                });
            }
        };
        rcvLikes.setAdapter(adapter_like);
        // Paging for likers works like paging for comments: isLoading is set first, then
        // getLikerList(false) advances LikePage and calls GetLike.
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

        //添加滑动监听
        scrollView.setOnScrollChangeListener(new MyNestedScrollView.ScrollInterface() {
            // The threshold is 250 dp in pixels. Below it the back and menu icons are white and
            // the title text is white; at or past it they switch to the grey icons and black text.
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Worked example: with loadHeight 750 and scrollY 375, the quotient is 0.5, times
                // 255 gives 127.5, and the int cast truncates that to alpha 127. Math.abs keeps an
                // overscrolled negative t from giving a negative alpha.
                int loadHeight = dp2px(250);
                int scrollY = Math.abs(t);

                if (scrollY < loadHeight) {
                    tvClose.setImageResource(R.mipmap.icon_back_content_detail_white);
                    tvPoint.setImageResource(R.mipmap.icon_point_content_detail);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.common_black));
                    tvClose.setImageResource(R.mipmap.icon_back_detail_gray);
                    tvPoint.setImageResource(R.mipmap.icon_point_detail_gray);
                }
                // This second check uses the same threshold but only sets the alpha, which climbs
                // from 0 toward 255 and is pinned at 255 once scrolled past. imgTop is made
                // visible in both branches.
                if (loadHeight > scrollY) {
                    imgTop.setVisibility(View.VISIBLE);
                    double ff = CoolPublicMethod.div(scrollY, loadHeight, 2);
                    double f1 = CoolPublicMethod.mul(ff, 255);
                    int progress = (int) (f1);
                    setToolbar2Alpha(progress);
                } else {
                    imgTop.setVisibility(View.VISIBLE);
                    setToolbar2Alpha(255);
                }
            }
        });
        // The no-argument overload blurs the bundled toolbar image for imgTop. The single-argument
        // overload blurs a pager picture into imgBg.
        setImgHeaderBg();

        // Starts the data chain: GetMessage, then setData, then getCommentsList(true), then
        // GetComment.
        GetMessage();
    }
    /**
     * 登录成功调用
     * @param loginFinishVO
     */
    @Subscribe
    public void onEventMainThread(LoginFinishVO loginFinishVO) {
        // EventBus subscriber for LoginFinishVO. It fetches the message again, so isLike,
        // isCollect and the page's visitorId reflect the user who just logged in.
        GetMessage();
    }
    //设置作品信息
    private void setData(MomentsListVO.MessagesBean messagesBean) {
        // Caches the bean for the like, favorite and reply actions, which all return early while
        // it is null. The steps then run in order: pager or no pager, page load, like icon,
        // favorite and share type, and finally a comments refresh.
        this.messagesBean=messagesBean;
        // Message types "2" and "5" never show the picture pager, whatever pics holds. Any other
        // type shows it only when pics is non-null and non-empty.
        if (messagesBean.getMessageType().equalsIgnoreCase("2")||messagesBean.getMessageType().equalsIgnoreCase("5")) {
            relViewpager.setVisibility(View.GONE);
        } else {
            List<String> picuList=messagesBean.getPics();
            if(picuList!=null&&picuList.size()>0){
                relViewpager.setVisibility(View.VISIBLE);
                initViewPager(picuList);
            }else{
                relViewpager.setVisibility(View.GONE);
            }

        }
        // Appends the query with "?" and puts the values in as they are. For example, a messageUrl
        // of P with id 12 and uid 34 gives P?messageId=12&visitorId=34.
        url=messagesBean.getMessageUrl()+"?messageId="+id+"&visitorId="+CoolSPUtil.getDataFromLoacl(WorksDetailActivity.this,"uid").toString();
        webview.loadUrl(url);
        CoolLogTrace.i("url= "+url);
        tvWorkName.setText(this.messagesBean.getWorksName());
        if (messagesBean.getIsLike() == 1) {
            Drawable drawable =getResources().getDrawable(R.mipmap.icon_like_details_checked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
            tvLike.setTextColor(getResources().getColor(R.color.orange2));
        }else{
            Drawable drawable =getResources().getDrawable(R.mipmap.icon_like_details_normal);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
            tvLike.setTextColor(getResources().getColor(R.color.common_black));
        }
        // Type "0" hides the favorite button and uses share type "10" with a fixed title. Type "1"
        // uses "7" and the works name as title. Every other type uses "8" and the message title.
        // All types except "0" show the favorite button, checked when isCollect is 1.
        if (messagesBean.getMessageType().equalsIgnoreCase("0")){
            tvFavorite.setVisibility(View.GONE);
            lineFavorite.setVisibility(View.GONE);
            type="10";
            tvTitle.setText("动态详情");
        }else{
            if (messagesBean.getMessageType().equalsIgnoreCase("1")){
                type="7";
                tvTitle.setText(this.messagesBean.getWorksName());
            }else{
                type="8";
                tvTitle.setText(this.messagesBean.getTitle());
            }
            tvFavorite.setVisibility(View.VISIBLE);
            lineFavorite.setVisibility(View.VISIBLE);
            if (messagesBean.getIsCollect() == 1) {
                Drawable drawable =getResources().getDrawable(R.mipmap.icon_favorite_checked);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
            }else{
                Drawable drawable =getResources().getDrawable(R.mipmap.icon_favorite_normal);
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
            }
        }

        // Resets CommentPage to 1 and fetches, so the first page of comments and likers always
        // follows a fresh message load.
        getCommentsList(true);
    }
    /**
     * Stores url in bgUrl at once, then downloads and blurs the picture with coefficient 6 on a
     * new thread. The result is posted back to the UI thread, because views may only be touched
     * there. The url parameter shadows the url field.
     */
    private void setImgHeaderBg(String url) {
        bgUrl=url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String radius="6";
                // radius is a fixed literal, so coefficient always comes out as 6 here; an empty
                // radius would mean coefficient 0.
                int coefficient= TextUtils.isEmpty(radius)?0:Integer.parseInt(radius);
                final Bitmap bmpBlured=FastBlurUtil.GetUrlBitmap(url, coefficient);
                WorksDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals treats two nulls as equal. A stale result is dropped
                        // when the user has already swiped to another picture, which changes
                        // bgUrl.
                        if (TextUtils.equals(url, bgUrl)) {
                            imgBg.setImageBitmap(bmpBlured);
                        }
                    }
                });
            }
        }).start();
    }
    //viewpager
    private void initViewPager(final List<String> list) {
        //viewpager获取屏幕宽高以设置高度
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Sizes both the pager and its container to the screen width in both directions, which
        // gives a square area, for example 1080 x 1080 px on a screen 1080 px wide.
        DisplayMetrics outMetric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetric);
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        layoutParams.width = outMetric.widthPixels;
        layoutParams.height = outMetric.widthPixels;
        viewpager.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams relLayoutParams = relViewpager.getLayoutParams();
        relLayoutParams.width = outMetric.widthPixels;
        relLayoutParams.height = outMetric.widthPixels;
        relViewpager.setLayoutParams(relLayoutParams);
        // Blurs the first picture right away, because ViewPager does not call onPageSelected for
        // the page it shows first when the adapter is set. list has at least one item here, since
        // setData calls this only when pics is non-empty.
        setImgHeaderBg(list.get(0));
        tvPages.setText("1/" + list.size());
        //创建适配器
        WorksViewPagerAdapter adapter = new WorksViewPagerAdapter(list);
        //绑定适配器
        viewpager.setAdapter(adapter);


        //给viewpager添加一个滑动的事件监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps the "current/total" label and the blurred backdrop in step with the visible
            // picture.
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of five pictures shows "3/5".
                tvPages.setText((position + 1) + "/" + list.size());
                setImgHeaderBg(list.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /**
     * true restarts at page 1 and false advances one page; for example, a load-more from page 2
     * asks for page 3. The page must be set first, because GetComment reads CommentPage when it
     * builds its request.
     */
    private void getCommentsList(boolean isfresh) {
        if (isfresh) {
            CommentPage = 1;
        } else {
            CommentPage++;
        }
        GetComment();
    }
    /**
     * Same cursor rule as for comments, applied to LikePage before GetLike reads it.
     */
    private void getLikerList(boolean isfresh) {
        if (isfresh) {
            LikePage = 1;
        } else {
            LikePage++;
        }
        GetLike();
    }

    /**
     * alpha runs from 0 to 255. The title view takes it as a float fraction (127 becomes about
     * 0.498), while imgTop's drawable takes the int as it is. imgTop needs a drawable set by then,
     * or getDrawable() gives nothing to fade.
     */
    public void setToolbar2Alpha(int alpha) {
        tvTitle.setAlpha(alpha / 255f);
        imgTop.getDrawable().setAlpha(alpha);

    }
    /**
     * Decodes the bundled toolbar image, blurs it with coefficient 8 off the UI thread, and then
     * sets it into imgTop center-cropped on the UI thread.
     */
    private void setImgHeaderBg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String radius="8";
                int coefficient= TextUtils.isEmpty(radius)?0:Integer.parseInt(radius);
                final Bitmap bmpBlured=FastBlurUtil.toBlur(BitmapFactory.decodeResource(WorksDetailActivity.this.getResources(), R.mipmap.bg_details_tool_bar), coefficient);
                WorksDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imgTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgTop.setImageBitmap(bmpBlured);
                    }
                });
            }
        }).start();
    }
    @OnClick({R.id.tv_commit_nums, R.id.tv_like_nums, R.id.tv_add_commit,R.id.tv_like,R.id.tv_favorite,R.id.tv_share,R.id.tv_close,R.id.tv_point})
    public void onViewClicked(View view) {
        // The two tab ids swap which list is visible, which underline shows, and which label uses
        // the accent color. The other ids close the screen, open the comment editor, like,
        // favorite or share.
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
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
            case R.id.tv_add_commit:
                // An empty stored uid means nobody is logged in, so the login screen opens instead
                // of the editor.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Opens the floating editor with this layout and its cancel, submit and text ids.
                // The text entered comes back through editorCallback1.
                FloatEditorActivity.openEditor(this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout, com.njcool.lzccommon.R.id.tv_cancel, com.njcool.lzccommon.R.id.tv_submit, com.njcool.lzccommon.R.id.et_content));

                break;
            case R.id.tv_like:
                LikeMessage();
                break;
            case R.id.tv_share:
            case R.id.tv_point:
                // evaluateJavascript exists only from API 19 (KitKat). On older versions share()
                // is run through loadUrl, which gives no result back to this code.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webview.loadUrl("javascript:share()");
                } else {
                    // value is the JSON encoding of share()'s return value. When Gson yields null
                    // (for example, from the text null when share() returns nothing), the share
                    // info is requested from the server with the current uid, type and id.
                    webview.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //js返回的结果
                            getShareVO = new Gson().fromJson(value, GetShareVO.class);
                            if (getShareVO != null) {
                                initPopShare(getShareVO);
                            } else {
                                GetShareRequest request = new GetShareRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(WorksDetailActivity.this, "uid").toString());
                                request.setType(type);
                                request.setId(id);
                                GetShare(request);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_favorite:
                CollectArticle();
                break;
        }
    }
    /**
     * Posts the request to base/share.app. On "00000", non-null data is stored in getShareVO and
     * shown in the popup, and null data gives a toast. Other error codes and transport failures go
     * to AYHttpUtil.resultCode, as in every request method below.
     */
    public void GetShare(GetShareRequest request) {
        CoolHttp.BASE(new PostRequest("base/share.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetShareVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetShareVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    getShareVO = data.getData();
                    if (getShareVO != null) {
                        initPopShare(getShareVO);
                    } else {
                        CoolPublicMethod.Toast(WorksDetailActivity.this, "未获取到分享信息");
                    }
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }
    /**
     * Requests 30 comments per page for CommentPage, with type "1". LikePage and its page size are
     * sent as well, and the response carries the totals, a comment page and a liker page.
     */
    public void GetComment(){
        GetCommentRequest request=new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("1");
        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetCommentVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetCommentVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Both tab labels are refreshed from the totals on every successful response,
                    // even when the comment page is empty.
                    tvCommitNums.setText("评论 "+data.getData().getCommentArea().getCommentsNum());
                    tvLikeNums.setText("点赞 "+data.getData().getCommentArea().getLikeNum());
                    if(data.getData().getCommentArea().getComments()!=null&&data.getData().getCommentArea().getComments().size()>0){
                        // Page 1 takes over the response's list object as mDatas, and later pages
                        // append item by item. The adapter is then pointed at mDatas again,
                        // because page 1 replaced the list reference.
                        if(CommentPage==1){
                            mDatas=data.getData().getCommentArea().getComments();
                        }else{
                            for (int i=0;i<data.getData().getCommentArea().getComments().size();i++){
                                mDatas.add(data.getData().getCommentArea().getComments().get(i));
                            }
                        }
                        hadCommits=true;
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        // More pages remain while totalPages is greater than CommentPage. For
                        // example, with totalPages 3, page 2 clears isLoading so the next
                        // load-more can fire, while page 3 leaves it set and paging stops.
                        if(data.getData().getCommentPageBean().getTotalPages()>CommentPage){
                            coolRecycleViewLoadMoreListener.isLoading=false;
                        }else{
                            coolRecycleViewLoadMoreListener.isLoading=true;
                        }
                    }else{
                        // An empty page 1 installs the single null placeholder and turns
                        // hadCommits off. An empty later page keeps the current items and sets
                        // hadCommits from them, which gives true unless the list is null or holds
                        // the placeholder.
                        if(CommentPage==1){
                            mDatas=new ArrayList<>();
                            hadCommits=false;
                            mDatas.add(null);
                            adapter.setmDatas(mDatas);
                            adapter.notifyDataSetChanged();
                        }else{
                            hadCommits=mDatas!=null&&!mDatas.contains(null);
                        }

                    }
                    // Likers are replaced only while LikePage is 1; later liker pages are appended
                    // by GetLike.
                    if(LikePage==1){
                        mDatas_like=data.getData().getCommentArea().getLiker();
                        adapter_like.setmDatas(mDatas_like);
                        adapter_like.notifyDataSetChanged();
                        if(data.getData().getLikePageBean().getTotalPages()>LikePage){
                            coolRecycleViewLoadMoreListener_like.isLoading=false;
                        }else{
                            coolRecycleViewLoadMoreListener_like.isLoading=true;
                        }
                    }

                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
                // A failed load-more is rolled back. For example, CommentPage 3 returns to 2 and
                // loading is re-enabled, so the next scroll tries page 3 again. A failed first
                // page leaves the cursor at 1.
                if (CommentPage > 1) {
                    CommentPage--;
                    coolRecycleViewLoadMoreListener.isLoading = false;
                }
            }
        });
    }
    /**
     * Uses the same endpoint and cursors as GetComment but with type "2", and reads only the liker
     * part of the response.
     */
    public void GetLike(){
        GetCommentRequest request=new GetCommentRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setCommentPageNo(CommentPage);
        request.setCommentPageSize(30);
        request.setLikePageNo(LikePage);
        request.setLikePageSize(30);
        request.setMessageId(id);
        request.setType("2");
        CoolHttp.BASE(new PostRequest("index/comment.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetCommentVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetCommentVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // A non-empty page replaces the list on page 1 and appends on later pages,
                    // then sets isLoading from totalPages as the comment list does. An empty page
                    // changes nothing, so isLoading stays as onLoadMore left it.
                    if(data.getData().getCommentArea().getLiker()!=null&&data.getData().getCommentArea().getLiker().size()>0){
                        if(LikePage==1){
                            mDatas_like=data.getData().getCommentArea().getLiker();
                        }else{
                            for (int i=0;i<data.getData().getCommentArea().getLiker().size();i++){
                                mDatas_like.add(data.getData().getCommentArea().getLiker().get(i));
                            }
                        }
                        adapter_like.setmDatas(mDatas_like);
                        adapter_like.notifyDataSetChanged();
                        if(data.getData().getLikePageBean().getTotalPages()>LikePage){
                            coolRecycleViewLoadMoreListener_like.isLoading=false;
                        }else{
                            coolRecycleViewLoadMoreListener_like.isLoading=true;
                        }
                    }
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 点赞作品
     */
    public void LikeMessage() {
        // Likes or unlikes the message itself: request type "1" when isLike is 0, and "0"
        // otherwise. A user who is not logged in is sent to the login screen.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        // Null until GetMessage has succeeded, so a tap before the message loads does nothing.
        if (messagesBean == null) {
            return;
        }
        LikeMessageRequest request = new LikeMessageRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setMessageId(id);
        if(messagesBean.getIsLike()==0){
            request.setType("1");
        }else{
            request.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Resetting LikePage makes the GetComment call below replace the liker list,
                    // so the current user appears in or drops out of it, and the counts refresh
                    // too.
                    LikePage = 1;
                    getCommentsList(true);
                    // The flag is flipped locally instead of fetching the message again. The
                    // button state therefore depends on this flip matching the server's toggle.
                    if(messagesBean.getIsLike()==0){
                        messagesBean.setIsLike(1);
                    }else{
                        messagesBean.setIsLike(0);
                    }
                    if (messagesBean.getIsLike() == 1) {
                        Drawable drawable =getResources().getDrawable(R.mipmap.icon_like_details_checked);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
                        tvLike.setTextColor(getResources().getColor(R.color.orange2));
                    }else{
                        Drawable drawable =getResources().getDrawable(R.mipmap.icon_like_details_normal);
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvLike.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
                        tvLike.setTextColor(getResources().getColor(R.color.common_black));
                    }
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 点赞评论
     */
    public void LikeReply(final int position) {
        // Toggles the like on one comment and redraws it without reloading the list.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        LikeReplyRequest request = new LikeReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(mDatas.get(position).getId()+"");
        if(mDatas.get(position).getIsLike()==0){
            request.setType("1");
        }else{
            request.setType("0");
        }
        // The bean is captured before the request is sent, so the success handler updates that
        // same object even if mDatas changes while the request is in flight.
        final GetCommentVO.CommentAreaBean.CommentsBean comment = mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/LikeReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Flips isLike and changes likeNum by one. For example, an unliked comment
                    // with 4 likes becomes liked with 5, and liking it again undoes that.
                    if(comment.getIsLike()==0){
                        comment.setIsLike(1);
                        comment.setLikeNum(comment.getLikeNum()+1);
                    }else{
                        comment.setIsLike(0);
                        comment.setLikeNum(comment.getLikeNum()-1);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }
    /**
     * Popup built by the latest initPopShare. Its button handlers dismiss it through this field,
     * which is assigned before the popup is shown and so before any click can arrive.
     */
    private PopupWindow pop_share;
    /**
     * 获取分享信息
     */
    private GetShareVO getShareVO;
    /**
     * Handles the floating comment editor. Empty text is refused with a toast. Otherwise the
     * keyboard is hidden and Replying posts the text. onAttached sets the editor's title text.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(WorksDetailActivity.this,"取消");
        }

        @Override
        public void onSubmit(String content) {
            if(TextUtils.isEmpty(content)){
                CoolPublicMethod.Toast(WorksDetailActivity.this,"无内容");
                return;
            }
            CoolPublicMethod.hintKbTwo(WorksDetailActivity.this);
            Replying(content);

        }

        @Override
        public void onAttached(ViewGroup root) {
            // Looks up the editor's default title view inside the attached root by its library id.
            TextView title = (TextView) root.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            title.setText("评论");
        }

    };


    /**
     * 评论/回复
     */
    public void Replying(String content) {
        // Posts a top-level comment from the current uid to the message author, with type "0" and
        // source "0". Like the other actions, it sends users who are not logged in to login and
        // does nothing before the message has loaded.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        ReplyingRequest request = new ReplyingRequest();
        request.setFromUserId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setToUserId(messagesBean.getCustomer().getCustomerId());
        request.setMessageId(id);
        request.setType("0");
        request.setSource("0");
        request.setContent(content);
        CoolHttp.BASE(new PostRequest("index/replying.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Reloads comment page 1 so the new comment shows up in the order the server
                    // returns, together with the updated count.
                    getCommentsList(true);
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 收藏/取消收藏文章
     */
    public void CollectArticle() {
        // Favorites or unfavorites the message: type "1" when isCollect is 0, and "0" otherwise.
        // The request uses the loaded message's own id and message type, not the id extra.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        if (messagesBean == null) {
            return;
        }
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setMessageId(messagesBean.getId()+"");
        request.setMessageType(messagesBean.getMessageType());
        if(messagesBean.getIsCollect()==0){
            request.setType("1");
        }else{
            request.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // After success the local flag is flipped, a CollectionSuccess carrying the
                    // new state is posted on EventBus for any subscribers, and the icon is swapped
                    // to match.
                    if(messagesBean.getIsCollect()==0){
                        messagesBean.setIsCollect(1);
                    }else{
                        messagesBean.setIsCollect(0);
                    }
                    if (messagesBean.getIsCollect() == 1) {
                        EventBus.getDefault().post(new CollectionSuccess(true));
                        Drawable drawable =getResources().getDrawable(R.mipmap.icon_favorite_checked);
                        tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
                    }else{
                        EventBus.getDefault().post(new CollectionSuccess(false));
                        Drawable drawable =getResources().getDrawable(R.mipmap.icon_favorite_normal);
                        tvFavorite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvFavorite.setCompoundDrawablePadding(CoolPublicMethod.dip2px(WorksDetailActivity.this,5));
                    }
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }
    /**
     * Requests the message by id, with the stored uid as visitorId. Success hands the bean to
     * setData, which drives the rest of the screen. It runs from findViews and again after each
     * login event.
     */
    public void GetMessage(){
        GetMessageRequest request=new GetMessageRequest();
        request.setVisitorId(CoolSPUtil.getDataFromLoacl(WorksDetailActivity.this,"uid").toString());
        request.setMessageId(id);
        CoolHttp.BASE(new PostRequest("message/getMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<MomentsListVO.MessagesBean>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO.MessagesBean> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    setData(data.getData());
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 删除回复
     */
    public void DelReply(String replyId,final  int position) {
        // Deletes one of the user's own comments. Users who are not logged in are sent to login.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);
        // Captures the bean before the request and, on success, removes that object instead of the
        // index, so a row that has shifted in the meantime does not take out its neighbour.
        // Deleting the last comment leaves an empty list without the placeholder.
        final GetCommentVO.CommentAreaBean.CommentsBean deleted = mDatas.get(position);
        CoolHttp.BASE(new PostRequest("index/delReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    mDatas.remove(deleted);
                    adapter.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 举报评论
     */
    public void ReportReply(String replyId) {
        // Reuses DelReplyRequest for the payload (uid plus id) and posts it to the report
        // endpoint. Success shows a thank-you toast. The share popup also calls this method,
        // passing the message id.
        DelReplyRequest request = new DelReplyRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setReplyId(replyId);
        CoolHttp.BASE(new PostRequest("index/reportReply.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    CoolPublicMethod.Toast(WorksDetailActivity.this,"感谢您的举报，小爱将尽快处理~");
                } else {
                    AYHttpUtil.resultCode(WorksDetailActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(WorksDetailActivity.this, errorCode + "", errorMsg);
            }
        });
    }
    /**
     * 收到分享信息后弹出分享窗口
     *
     * @param getShareVO 分享信息
     */
    @Subscribe
    public void onEventMainThread(GetShareVO getShareVO) {
        // EventBus subscriber that opens the share popup for posted share info, or shows a toast
        // when that info is null.
        if (getShareVO != null) {
            initPopShare(getShareVO);
        } else {
            CoolPublicMethod.Toast(this, "未获取到分享信息");
        }
    }
    /**
     * Builds a full-screen share popup and shows it at the bottom of scrollView. A separate thread
     * loads the thumbnail into bmp at the same time, so the popup does not wait for the download.
     * Each button dismisses the popup first and then passes the share fields on.
     */
    public void initPopShare(final GetShareVO getShareVO) {
        new Thread() {
            @Override
            public void run() {
                try {
                    bmp = getBitmap(getShareVO.getThumbImg());
                    Thread.sleep(1000);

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
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView tv_qzone = (TextView) view.findViewById(R.id.tv_qzone);
        TextView tv_weichat = (TextView) view.findViewById(R.id.tv_weichat);
        TextView tv_circle = (TextView) view.findViewById(R.id.tv_circle);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_mini = (TextView) view.findViewById(R.id.tv_mini);
        TextView tv_report=(TextView)view.findViewById(R.id.tv_report);
        // On this screen the popup hides the mini entry and shows the report entry.
        tv_mini.setVisibility(View.GONE);
        tv_report.setVisibility(View.VISIBLE);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer layout fills the popup, so a tap outside the buttons dismisses it.
                pop_share.dismiss();
            }
        });

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());
            }
        });
        tv_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());
            }
        });
        tv_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies "title,summary, url" as one string; for example, title A, summary B and
                // url C become "A,B, C".
                pop_share.dismiss();
                //复制
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), WorksDetailActivity.this);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the whole message through ReportReply by passing the message id.
                pop_share.dismiss();
                //举报
                ReportReply(id+"");
            }
        });
        // The popup fills the screen. It is focusable so it can take key events, and the non-null
        // background lets older PopupWindow versions dismiss it on back or on an outside touch.
        pop_share = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
    }

}
