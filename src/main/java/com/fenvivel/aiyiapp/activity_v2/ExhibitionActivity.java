/*
 * Shows one exhibition, picked by the "id" intent extra, as one scrolling page: a blurred cover
 * header, tags, exhibitors, comments and a two-column grid of works loaded 30 at a time.
 * GetExhibitionInfo is the only loader. A refresh (page 1) rebuilds every section through setData,
 * while later pages only append works; likes, comments, plan events and new intents all call it
 * again as a refresh. The loaded exhibition bean is shared state that most click handlers, the
 * contact dialog and the follow, like and comment requests read, so those paths either return
 * early while it is null or assume it is set. The isLoading flag on
 * coolRecycleViewLoadMoreListener is raised by the scroll view listener and cleared by the loader,
 * so scrolling starts at most one next-page request at a time.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.fenvivel.aiyiapp.activity.CommonWebViewActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.ExhibitionLikeRequest;
import com.fenvivel.aiyiapp.request.GetExhibitionInfoRequest;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.ReplyingRequest;
import com.fenvivel.aiyiapp.utils.BlurBitmap;
import com.fenvivel.aiyiapp.utils.FastBlurUtil;
import com.fenvivel.aiyiapp.view.MyNestedScrollView;
import com.fenvivel.aiyiapp.vo.AddPlanSuccessVO;
import com.fenvivel.aiyiapp.vo.GetExhibitionInfoVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.app.App;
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
import com.njcool.lzccommon.view.MyRoundLayout;
import com.njcool.lzccommon.view.floatingeditor.DefaultEditorHolder;
import com.njcool.lzccommon.view.floatingeditor.EditorCallback;
import com.njcool.lzccommon.view.floatingeditor.EditorHolder;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.qcloud.im.ui.ChatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 展会
 */
public class ExhibitionActivity extends AYBaseActivity {

    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_toolbar)
    ImageView imgToolbar;
    @BindView(R.id.tv_channel_title)
    TextView tvChannelTitle;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;
    @BindView(R.id.tv_photos)
    TextView tvPhotos;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.rcv_persons)
    RecyclerView rcvPersons;
    @BindView(R.id.tv_more_person)
    TextView tvMorePerson;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_more_summary)
    TextView tvMoreSummary;
    @BindView(R.id.linear_commits)
    LinearLayout linearCommits;
    @BindView(R.id.rcv_commits)
    RecyclerView rcvCommits;
    @BindView(R.id.tv_more_commits)
    TextView tvMoreCommits;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.nsv)
    MyNestedScrollView nsv;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.linear_add_notice)
    LinearLayout linearAddNotice;
    @BindView(R.id.img_exhibition_notice)
    ImageView imgExhibitionNotice;
    @BindView(R.id.tv_exhibition_notice)
    TextView tvExhibitionNotice;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;

    //标签数据
    private List<GetExhibitionInfoVO.OExhibitionBean.TagsBean> mDatas_tags;
    /**
     * Each anonymous adapter below binds rows by reading its mDatas_ field directly, not the
     * adapter's own list. So setData has to assign the field and pass the same list to setmDatas,
     * or the row count and the bound data would disagree. The fields start null.
     */
    private CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.TagsBean> adapter_tags;
    private LinearLayoutManager linearLayoutManager_tags;

    //参展人员数据
    private List<GetExhibitionInfoVO.OExhibitionBean.ExhibitorsBean> mDatas_persons;
    private CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.ExhibitorsBean> adapter_persons;
    private LinearLayoutManager linearLayoutManager_persons;

    //评论
    private List<GetExhibitionInfoVO.OExhibitionBean.CommentsBean> mDatas_commits;
    private CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.CommentsBean> adapter_commits;
    private LinearLayoutManager linearLayoutManager_commits;

    //作品
    private List<GetExhibitionInfoVO.OExhibitionBean.WorksBean> mDatas_goods;
    private CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.WorksBean> adapter_goods;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Its isLoading flag works as the paging lock: true while a next-page request runs or when no
     * pages remain, false when another page may be asked for.
     */
    CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    /**
     * Page number of the latest works request. 1 means a full refresh, and a failed next-page
     * request steps it back by one.
     */
    private int page = 1;

    private PopupWindow pop, pop_share;
    /**
     * Exhibition id sent with the info, comment and share requests; onNewIntent can replace it.
     */
    private String id = "";
    /**
     * Null until the first successful page-1 load, then replaced by setData on every refresh.
     */
    private GetExhibitionInfoVO.OExhibitionBean oExhibitionBean;
    /**
     * Follow label of the contact dialog that is open now. It is stored when tapped so
     * showAttention can update it after the asynchronous follow request returns.
     */
    private TextView attentionLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition);
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, and either one
        // asks the activity to finish.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
        }

        findViews();
    }

    private void findViews() {
        // Tags and exhibitors are single horizontal rows. Nested scrolling is switched off on each
        // list so the outer MyNestedScrollView handles vertical scrolling.
        linearLayoutManager_tags = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvTags.setLayoutManager(linearLayoutManager_tags);
        adapter_tags = new CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.TagsBean>(ExhibitionActivity.this, mDatas_tags, R.layout.item_exhibition_channel) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                TextView tv_channel = holder.getView(R.id.tv_channel);
                tv_channel.setText(mDatas_tags.get(position).getTagName());
            }

        };
        rcvTags.setAdapter(adapter_tags);
        rcvTags.setNestedScrollingEnabled(false);


        linearLayoutManager_persons = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvPersons.setLayoutManager(linearLayoutManager_persons);
        adapter_persons = new CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.ExhibitorsBean>(ExhibitionActivity.this, mDatas_persons, R.layout.item_exhibition_person) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView img_head = holder.getView(R.id.img_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(mDatas_persons.get(position).getCustomerName());
                CoolGlideUtil.urlInto(ExhibitionActivity.this, mDatas_persons.get(position).getCustomerImg(), img_head);
                // The listener reads the row through the final position captured at bind time. The
                // customer id is prefixed with "" to turn it into the String the bundle needs.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + mDatas_persons.get(position).getCustomerId());
                        bundle.putString("url", mDatas_persons.get(position).getHomePageUrl());
                        startActivity(HomepagerActivity.class, bundle);
                    }
                });
            }

        };
        rcvPersons.setAdapter(adapter_persons);
        rcvPersons.setNestedScrollingEnabled(false);


        linearLayoutManager_commits = new LinearLayoutManager(this);
        rcvCommits.setLayoutManager(linearLayoutManager_commits);
        adapter_commits = new CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.CommentsBean>(ExhibitionActivity.this, mDatas_commits, R.layout.item_exhibition_comments) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_content = holder.getView(R.id.tv_content);
                // A full-width colon is appended to the name, so the row reads "name：" followed by
                // the comment text.
                tv_name.setText(mDatas_commits.get(position).getCustomer().getUserName() + "：");
                tv_content.setText(mDatas_commits.get(position).getContent());
            }

        };
        rcvCommits.setAdapter(adapter_commits);
        rcvCommits.setNestedScrollingEnabled(false);


        //2为设置2列
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns; items may differ in height because each image only has its width
        // fixed.
        rcvGoods.setLayoutManager(gridLayoutManager);
        adapter_goods = new CoolCommonRecycleviewAdapter<GetExhibitionInfoVO.OExhibitionBean.WorksBean>(ExhibitionActivity.this, mDatas_goods, R.layout.item_exhibition_goods) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView img_pic = holder.getView(R.id.img_pic);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_author = holder.getView(R.id.tv_author);

                // The display metrics are read again on every bind. The width depends only on the
                // screen, so every cell gets the same width.
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams para;
                para = img_pic.getLayoutParams();
                // Example: on a 1080-pixel-wide screen where dp2px(20) gives 60, the width is 1080
                // * 1 / 2 - 60 = 480 pixels and the height wraps. The max height is 1080 * 1 / 2 *
                // 5 = 2700 pixels, all in integer arithmetic.
                para.width = outMetrics.widthPixels * 1 / 2 - dp2px(20);
                para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                img_pic.setLayoutParams(para);

                img_pic.setMaxWidth(outMetrics.widthPixels * 1 / 2 - dp2px(20));
                img_pic.setMaxHeight(outMetrics.widthPixels * 1 / 2 * 5);
                CoolGlideUtil.urlInto2(ExhibitionActivity.this, mDatas_goods.get(position).getWorksImg(), img_pic);
                tv_name.setText(mDatas_goods.get(position).getWorksName());
                tv_author.setText("作者:" + mDatas_goods.get(position).getAuthor());
            }

        };
        rcvGoods.setAdapter(adapter_goods);
        rcvGoods.setNestedScrollingEnabled(false);

        // onLoadMore only raises the flag and fetches nothing. The next page is requested from the
        // scroll view listener further down.
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
            @Override
            public void onLoadMore() {
                isLoading = true;       //不能再滑动加载
            }

            @Override
            public void onScrollMore() {
            }
        };
        rcvGoods.addOnScrollListener(coolRecycleViewLoadMoreListener);

        // Opens the work detail with the work's id as a String and "skip" set to false. Long
        // clicks do nothing.
        adapter_goods.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mDatas_goods.get(position).getId());
                bundle.putBoolean("skip", false);
                startActivity(WorksDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        nsv.setOnScrollChangeListener(new MyNestedScrollView.ScrollInterface() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The header fades in over the first dp2px(250) pixels of scrolling. Example: if
                // dp2px(250) is 750 and scrollY is 375, div (called with scale 2) gives 0.5 and
                // mul gives 127.5, which the int cast turns into 127. From 750 on, alpha stays
                // 255. Math.abs keeps a negative scrollY on the same curve.
                int change = dp2px(250);
                int difference = Math.abs(scrollY);
                if (change > difference) {
                    double div = CoolPublicMethod.div(difference, change, 2);
                    double mul = CoolPublicMethod.mul(div, 255);
                    setToolbar1Alpha((int) mul);
                } else {
                    setToolbar1Alpha(255);
                }

                // The bottom counts as reached when the content child's height is no more than the
                // scroll offset plus the viewport height. Example: with content 3000 and viewport
                // 1800, scrollY 1200 triggers it. The flag is raised before
                // GetExhibitionInfo(false) runs, so later scroll events during the request do not
                // ask for another page.
                if (nsv.getChildAt(0).getHeight() <= scrollY + nsv.getHeight()) {
                    if (!coolRecycleViewLoadMoreListener.isLoading) {
                        coolRecycleViewLoadMoreListener.isLoading = true;
                        GetExhibitionInfo(false);
                    }
                }
            }
        });

        // The first load is a refresh: page goes to 1 and every section is filled.
        GetExhibitionInfo(true);
    }


    //定义接收函数
    @Subscribe
    public void onEventMainThread(AddPlanSuccessVO addPlanSuccessVO) {
        // When an AddPlanSuccessVO event arrives, a full refresh reloads isPlan, so the plan
        // button switches its text and icon.
        GetExhibitionInfo(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new "id" replaces the current one and the whole page reloads from page 1, which also
        // resets the works grid.
        id = intent.getStringExtra("id");
        GetExhibitionInfo(true);
    }


    private void setData(GetExhibitionInfoVO getExhibitionInfoVO) {
        // Applies a page-1 response to every header section. The works list and paging state are
        // handled by GetExhibitionInfo after this returns.
        oExhibitionBean = getExhibitionInfoVO.getOExhibition();

        tvChannelTitle.setText(oExhibitionBean.getTitle());

        //头部背景
        setImgHeaderBg(oExhibitionBean.getCoverImg());
        CoolGlideUtil.urlInto(ExhibitionActivity.this, oExhibitionBean.getCoverImg(), imgCover);
        tvTitle.setText(oExhibitionBean.getTitle());
        tvTime.setText(oExhibitionBean.getTime());
        tvAddress.setText(oExhibitionBean.getAddress());
        tvLocation.setText(oExhibitionBean.getAddressInfo());
        tvPhotos.setText(oExhibitionBean.getImgNum());
        // isLike is compared as an int, while isPlan is compared with the string "1" and must not
        // be null for equals to run. Any other value shows the unchecked icon and the add text.
        if (oExhibitionBean.getIsLike() == 1) {
            imgLike.setImageResource(R.mipmap.icon_exhibition_like_checked);
        } else {
            imgLike.setImageResource(R.mipmap.icon_exhibition_like_normal);
        }

        if (oExhibitionBean.getIsPlan().equals("1")) {
            tvExhibitionNotice.setText("查看行程");
            imgExhibitionNotice.setImageResource(R.mipmap.icon_exhibition_notice_checked);
        } else {
            tvExhibitionNotice.setText("添加行程");
            imgExhibitionNotice.setImageResource(R.mipmap.icon_exhibition_notice_normal);
        }
        tvLikes.setText(oExhibitionBean.getLikeNum() + "人点赞");
        tvSummary.setText(oExhibitionBean.getIntro());

        // Tags and exhibitors are replaced every time. The comments block is instead hidden when
        // the list is null or empty, and its earlier rows stay in the adapter behind the hidden
        // block.
        mDatas_tags = oExhibitionBean.getTags();
        adapter_tags.setmDatas(mDatas_tags);
        adapter_tags.notifyDataSetChanged();

        mDatas_persons = oExhibitionBean.getExhibitors();
        adapter_persons.setmDatas(mDatas_persons);
        adapter_persons.notifyDataSetChanged();

        if (oExhibitionBean.getComments() != null && oExhibitionBean.getComments().size() > 0) {
            linearCommits.setVisibility(View.VISIBLE);
            mDatas_commits = oExhibitionBean.getComments();
            adapter_commits.setmDatas(mDatas_commits);
            adapter_commits.notifyDataSetChanged();
        } else {
            linearCommits.setVisibility(View.GONE);
        }

        // Puts getRows() of the page bean into the works heading; for example 42 gives "作品(42)".
        tvGoodsNum.setText("作品(" + getExhibitionInfoVO.getPageBean().getRows() + ")");
    }

    public void setToolbar1Alpha(int alpha) {
        // The drawable takes alpha in the range 0..255 while the view takes 0..1, so the same
        // value is divided by 255 for the title. This expects `imgToolbar` to already hold a
        // drawable: the layout's placeholder, replaced by the blurred cover once it is fetched.
        imgToolbar.getDrawable().setAlpha(alpha);

        // View 的透明度取值为 0~1
        tvChannelTitle.setAlpha(alpha / 255f);
    }

    /**
     * 设置背景
     */
    private void setImgHeaderBg(final String url) {
        // GetUrlBitmap gets the cover URL and runs on a new thread, off the main thread. The views
        // are only changed inside runOnUiThread, as Android requires for view access.
        new Thread(new Runnable() {
            public void run() {
                // The radius comes from parsing the literal "9". The isEmpty check only guards
                // that parse, so the radius passed is 9.
                String sRadius = "9";
                int radius = 0;
                if (!TextUtils.isEmpty(sRadius)) {
                    radius = Integer.parseInt(sRadius);
                }
                final Bitmap blurBitmap = FastBlurUtil.GetUrlBitmap(url, radius);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap leaves the layout's placeholder in place, and
                        // setToolbar1Alpha still needs that drawable.
                        if (blurBitmap == null) {
                            return;
                        }
                        // One blurred bitmap backs both the toolbar and the page background. Alpha
                        // is then set back to 0, so the new toolbar image starts transparent until
                        // the next scroll event works it out again.
                        imgToolbar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgToolbar.setImageBitmap(blurBitmap);

                        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgBg.setImageBitmap(blurBitmap);

                        setToolbar1Alpha(0);
                    }
                });
            }
        }).start();
    }


    @OnClick({R.id.img_close, R.id.img_cover, R.id.tv_photos, R.id.img_share, R.id.linear_like, R.id.tv_more_info,
            R.id.tv_more_person, R.id.tv_more_summary, R.id.tv_more_commits, R.id.tv_commit, R.id.tv_contact, R.id.tv_share,
            R.id.linear_add_notice, R.id.linear_address, R.id.tv_summary})
    public void onViewClicked(View view) {
        // One Bundle is shared by whichever branch runs. Most branches return while
        // oExhibitionBean is null, because their extras come from the loaded exhibition.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_cover:
            case R.id.tv_photos:
                if (oExhibitionBean == null) {
                    return;
                }
                // ExhibitionPhotosActivity gets the id held in the loaded bean, not the id field.
                bundle.putString("id", "" + oExhibitionBean.getId());
                startActivity(ExhibitionPhotosActivity.class, bundle);
                break;
            case R.id.img_share:
            case R.id.tv_share:
                // Sharing skips the bean check. getShare asks the server using the id field and
                // opens the panel only when a URL comes back.
                getShare();
                break;
            case R.id.linear_like:
                if (oExhibitionBean == null) {
                    return;
                }
                ExhibitionLike();
                break;
            case R.id.tv_more_info:
                if (oExhibitionBean == null) {
                    return;
                }
                // The whole bean is passed as a Serializable extra, the same way the plan branch
                // passes it to ExhibitionScheduleActivity.
                bundle.putSerializable("exhibition", oExhibitionBean);
                startActivity(ExhibitionDetailActivity.class, bundle);
                break;
            case R.id.tv_more_person:
                if (oExhibitionBean == null) {
                    return;
                }
                bundle.putString("id", "" + oExhibitionBean.getId());
                startActivity(ExhibitionPersonActivity.class, bundle);
                break;
            case R.id.tv_more_summary:
            case R.id.tv_summary:
                if (oExhibitionBean == null) {
                    return;
                }
                bundle.putString("url", oExhibitionBean.getIntroUrl());
                startActivity(CommonWebViewActivity.class, bundle);
                break;
            case R.id.tv_more_commits:
                if (oExhibitionBean == null) {
                    return;
                }
                bundle.putString("id", "" + oExhibitionBean.getId());
                bundle.putString("title", oExhibitionBean.getTitle());
                startActivity(AllExhibitionCommitsActivity.class, bundle);
                break;
            case R.id.tv_commit:
                // The login check comes before the bean check, so a logged-out user goes to
                // LoginActivity even before the page has loaded. The floating editor reports back
                // through editorCallback.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (oExhibitionBean == null) {
                    return;
                }
                FloatEditorActivity.openEditor(ExhibitionActivity.this, editorCallback,
                        new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
                break;
            case R.id.tv_contact:
                if (oExhibitionBean == null) {
                    return;
                }
                // initPopContact reads the bean's customer without any null check of its own, so
                // this guard is the one that protects it.
                initPopContact();
                break;
            case R.id.linear_add_notice:
                if (oExhibitionBean == null) {
                    return;
                }
                bundle.putSerializable("exhibition", oExhibitionBean);
                startActivity(ExhibitionScheduleActivity.class, bundle);
                break;
            case R.id.linear_address:
                if (oExhibitionBean == null) {
                    return;
                }
                // Both coordinates must be non-empty strings. They are parsed with Double.valueOf
                // and passed as "x" for longitude and "y" for latitude, along with the address
                // text.
                if (TextUtils.isEmpty(oExhibitionBean.getLat())) {
                    return;
                }
                if (TextUtils.isEmpty(oExhibitionBean.getLng())) {
                    return;
                }
                bundle.putDouble("x", Double.valueOf(oExhibitionBean.getLng()));
                bundle.putDouble("y", Double.valueOf(oExhibitionBean.getLat()));
                bundle.putString("address", oExhibitionBean.getAddress());
                startActivity(MapActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the exhibition customer's contact card as a dialog whose window background is a
     * blurred capture of this screen. It reads oExhibitionBean.getCustomer() throughout, so it is
     * only called after the null check in onViewClicked. Follow, chat and avatar taps go on to
     * AttenCustomer, startChat and HomepagerActivity.
     */
    public void initPopContact() {
        // 创建dialog
        final Dialog dialog = new Dialog(this, R.style.SquareEntranceDialogStyle);
        Bitmap blurBg = null;
        Window blurWindow = dialog.getWindow();
        if (blurWindow != null) {
            long start = System.currentTimeMillis();
            // destroyDrawingCache before buildDrawingCache forces a fresh capture of the decor
            // view, so the blur shows the screen as it is now, scroll position included.
            View currentFocus = getWindow().getDecorView();//获取页面
            currentFocus.setDrawingCacheEnabled(true);//得到缓存
            currentFocus.destroyDrawingCache();
            currentFocus.buildDrawingCache();//有缓存
            Bitmap drawingCache = currentFocus.getDrawingCache();//获取缓存的页面
            Log.d("", "getDrawingCache take away:" + (System.currentTimeMillis() - start) + "ms");
            // Both timing logs measure from the same start, so the second one covers capture plus
            // blur. The capture is recycled once blur has returned. The blurred bitmap stays as
            // the window background until the dismiss listener recycles it.
            blurBg = BlurBitmap.blur(this, drawingCache);  //模糊处理
            Log.d("", "blur take away:" + (System.currentTimeMillis() - start) + "ms");
            blurWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBg));
            drawingCache.recycle();
        }
        // The anonymous listener can only capture a final variable. blurBg stays null when the
        // dialog has no window, and then the listener does nothing.
        final Bitmap finalBlurBg = blurBg;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
                    finalBlurBg.recycle();
                }
            }
        });
        View popView = getLayoutInflater().inflate(R.layout.pop_exhibition_contact, null);

        LinearLayout parent = popView.findViewById(R.id.parent);
        MyRoundLayout myRoundLayout = popView.findViewById(R.id.my_round);
        ImageView imgCover = popView.findViewById(R.id.img_cover);

        // Only the card's top two corners are rounded, by dp2px(15) each.
        myRoundLayout.setDrawTopLeft(dp2px(15));
        myRoundLayout.setDrawTopRight(dp2px(15));

        CoolCircleImageView civHead = popView.findViewById(R.id.img_head);
        ImageView imgLevel = popView.findViewById(R.id.img_level);
        TextView tvUserTag = popView.findViewById(R.id.tv_user_tag);

        TextView name = popView.findViewById(R.id.tv_name);
        TextView tvLevel = popView.findViewById(R.id.tv_level);
        TextView summary = popView.findViewById(R.id.tv_summary);
        TextView funs = popView.findViewById(R.id.tv_funs);
        TextView attention = popView.findViewById(R.id.tv_attention);
        TextView chat = popView.findViewById(R.id.tv_chat);

        CoolGlideUtil.urlInto(ExhibitionActivity.this, oExhibitionBean.getCustomer().getUserImg(), civHead);
        name.setText(oExhibitionBean.getCustomer().getUserName());
        summary.setText(oExhibitionBean.getCustomer().getSlogan());
        tvLevel.setVisibility(View.GONE);

        // isAtten 0 means not followed and shows "+关注" in orange2; any other value shows "已关注" in
        // grey. showAttention later writes this same pair.
        if (oExhibitionBean.getCustomer().getIsAtten() == 0) {
            attention.setText("+关注");
            attention.setTextColor(getResources().getColor(R.color.orange2));
        } else {
            attention.setText("已关注");
            attention.setTextColor(getResources().getColor(R.color.black_b3b3b3));
        }


        // With no label, the tag, the level icon and the fan count are hidden. With a label, the
        // tag and icon show, and the icon is the company one when the label contains "机构". The fan
        // count is hidden in both branches.
        if (TextUtils.isEmpty(oExhibitionBean.getCustomer().getLabel())) {
            tvUserTag.setVisibility(View.GONE);
            imgLevel.setVisibility(View.GONE);
            funs.setVisibility(View.GONE);
        } else {
            tvUserTag.setVisibility(View.VISIBLE);
            imgLevel.setVisibility(View.VISIBLE);
            funs.setVisibility(View.GONE);

            tvUserTag.setText(oExhibitionBean.getCustomer().getLabel());
            if (oExhibitionBean.getCustomer().getLabel().contains("机构")) {
                imgLevel.setImageResource(R.mipmap.icon_level_company);
            } else {
                imgLevel.setImageResource(R.mipmap.icon_level_person);
            }
        }

        CoolGlideUtil.urlInto(ExhibitionActivity.this, oExhibitionBean.getCustomer().getCoverimg(), imgCover);

        // Tapping the full-screen parent layout closes the dialog. Child views with their own
        // listeners handle their own taps.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open while following. The label is stored before AttenCustomer
                // runs because that method and its callbacks update it only through
                // attentionLabel.
                attentionLabel = attention;
                AttenCustomer();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the login check, so a logged-out user lands on
                // LoginActivity with the card already gone.
                dialog.dismiss();
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString())) {
                    startActivity(new Intent(ExhibitionActivity.this, LoginActivity.class));
                    return;
                }

                startChat(oExhibitionBean.getCustomer().getChatuuid());
            }
        });

        // Opens the customer's homepage with the same two extras the exhibitor avatars use.
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + oExhibitionBean.getCustomer().getCustomerId());
                bundle.putString("url", oExhibitionBean.getCustomer().getHomePageUrl());
                startActivity(HomepagerActivity.class, bundle);
            }
        });

        // 设置dialog的contentview
        dialog.setContentView(popView);

        dialog.show();
    }

    /**
     * Builds the share panel from a GetShareVO whose URL getShare has already checked is
     * non-empty. A background thread fetches the thumbnail into bmp and then sleeps one second.
     * The panel is built and shown on the calling thread without waiting for that thread. A null
     * bitmap or an IOException only prints a message.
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

        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout parent = popView.findViewById(R.id.parent);
        TextView qq = popView.findViewById(R.id.tv_qq);
        TextView qzone = popView.findViewById(R.id.tv_qzone);
        TextView weichat = popView.findViewById(R.id.tv_weichat);
        TextView circle = popView.findViewById(R.id.tv_circle);
        TextView copy = popView.findViewById(R.id.tv_copy);
        TextView mini = popView.findViewById(R.id.tv_mini);
        TextView report = popView.findViewById(R.id.tv_report);

        // The mini option is hidden and the report option shown; report only closes the panel.
        mini.setVisibility(View.GONE);
        report.setVisibility(View.VISIBLE);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
            }
        });
        // Every option first dismisses the panel, then passes share fields to a helper. shareToQQ
        // gets getImg(), both shareUrlToWechat calls get getThumbImg(), and the qzone option opens
        // initPopQrcode with title, image and URL.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();

                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());
            }
        });
        weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();

                // The first argument, 0 here and 1 for the circle option, is the only difference
                // between the two shareUrlToWechat calls.
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());

            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();

                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());

            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();

                // Copies one string made of title, comma, summary, comma-space and URL; for
                // example "Show,Opening, u".
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), ExhibitionActivity.this);
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
            }
        });

        // Full screen, so the parent layout covers the window and catches the taps that close it.
        // It is focusable with a background drawable set, and shown at bottom gravity in nsv's
        // window.
        pop_share = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());

        pop_share.showAtLocation(nsv, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Sends one add-friend request for uuid and opens a one-to-one ChatActivity only from
     * onSuccess. An error gives a toast and no chat. Success opens the chat whatever status each
     * result has; each status is only logged. The app instance is the context for the toast and
     * the Intent, while startActivity runs on this activity.
     */
    private void startChat(final String uuid) {
        List<TIMAddFriendRequest> list = new ArrayList<>();
        TIMAddFriendRequest req = new TIMAddFriendRequest(uuid);
        list.add(req);
        TIMFriendshipManagerExt.getInstance().addFriend(list, new TIMValueCallBack<List<TIMFriendResult>>() {

            @Override
            public void onError(int i, String s) {
                Log.e("addFriend", "addFriend failed: " + i + " desc");
                CoolPublicMethod.Toast(App.getInstance(), "发起私信失败");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                Log.e("addFriend", "addFriend succ");
                for (TIMFriendResult res : timFriendResults) {
                    Log.e("addFriend", "identifier: " + res.getIdentifer() + " status: " + res.getStatus());
                }

                Intent i = new Intent(App.getInstance(), ChatActivity.class);
                i.putExtra("identify", uuid);
                i.putExtra("type", TIMConversationType.C2C);
                startActivity(i);
            }
        });
    }

    /**
     * Toggles following of the exhibition's customer. Example: isAtten 0 sends type "1" with
     * newAtten 1, and the label switches to "已关注" at once. A "00000" answer stores 1, so the next
     * tap sends "0". It needs attentionLabel to be set first, which only the dialog's follow
     * listener does.
     */
    public void AttenCustomer() {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString())) {
            startActivity(new Intent(ExhibitionActivity.this, LoginActivity.class));
            return;
        }

        AttenCustomerRequest bean = new AttenCustomerRequest();
        bean.setCustomerId(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString());
        bean.setAttenCustomerId("" + oExhibitionBean.getCustomer().getCustomerId());
        // newAtten is worked out before the request, so the callback stores exactly the state that
        // was asked for.
        final int newAtten = oExhibitionBean.getCustomer().getIsAtten() == 0 ? 1 : 0;
        if (oExhibitionBean.getCustomer().getIsAtten() == 0) {
            bean.setType("1");
        } else {
            bean.setType("0");
        }
        // The label shows the requested state at once. It shows the flag again when the server
        // does not answer "00000" or the request fails.
        showAttention(oExhibitionBean.getCustomer().getIsAtten() == 0);
        String json = GsonUtil.gson().toJson(bean);
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app")
                .setJson(json))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        // On success the local flag is set to the requested state instead of
                        // reloading, so the next click in the dialog sends the opposite type.
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                            oExhibitionBean.getCustomer().setIsAtten(newAtten);

                        } else {
                            showAttention(oExhibitionBean.getCustomer().getIsAtten() != 0);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        showAttention(oExhibitionBean.getCustomer().getIsAtten() != 0);
                    }
                });
    }

    /**
     * Writes one of the two follow states to attentionLabel: true gives grey "已关注", false gives
     * orange "+关注".
     */
    private void showAttention(boolean followed) {
        attentionLabel.setText(followed ? "已关注" : "+关注");
        attentionLabel.setTextColor(getResources().getColor(followed ? R.color.black_b3b3b3 : R.color.orange2));
    }

    /**
     * Toggles the like, sending type "1" when isLike is 0 and "0" otherwise. Nothing on screen
     * changes until the server answers "00000". Then a full refresh reloads the icon and count,
     * and the works grid goes back to page 1. Failures are only logged.
     */
    public void ExhibitionLike() {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString())) {
            startActivity(new Intent(ExhibitionActivity.this, LoginActivity.class));
            return;
        }

        ExhibitionLikeRequest bean = new ExhibitionLikeRequest();
        bean.setCustomerId(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString());
        bean.setId(oExhibitionBean.getId() + "");
        if (oExhibitionBean.getIsLike() == 0) {
            bean.setType("1");
        } else {
            bean.setType("0");
        }
        String json = GsonUtil.gson().toJson(bean);
        CoolHttp.BASE(new PostRequest("exhibit/like.app")
                .setJson(json))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {

                            GetExhibitionInfo(true);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }


    /**
     * 获取展会信息
     */
    public void GetExhibitionInfo(final boolean isFrash) {
        // A refresh always asks for page 1; a load-more asks for the next page. Example: after
        // pages 1 and 2 have loaded, GetExhibitionInfo(false) requests page 3.
        if (isFrash) {
            page = 1;
        } else {
            page++;
        }

        GetExhibitionInfoRequest bean = new GetExhibitionInfoRequest();
        // The stored uid is sent as it is; for a logged-out user it may be empty.
        bean.setCustomerId(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString());
        bean.setPageNo(page);
        // Each page holds up to 30 works. The same id and customer go with every page.
        bean.setPageSize(30);
        bean.setId(id);
        String json = GsonUtil.gson().toJson(bean);
        CoolHttp.BASE(new PostRequest("exhibit/getInfo.app")
                .setJson(json))
                .request(new ACallback<BaseResulty<GetExhibitionInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetExhibitionInfoVO> resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            // Only page 1 calls setData, so later pages never touch the header
                            // sections or oExhibitionBean.
                            if (page == 1) {
                                setData(resulty.getData());
                            }

                            // On page 1 the works list is the one setData has just stored in
                            // oExhibitionBean. Later pages append each work to mDatas_goods. An
                            // empty page 1 installs a new empty list, so works from an earlier id
                            // disappear; an empty later page leaves the list as it is.
                            if (resulty.getData().getOExhibition().getWorks() != null && resulty.getData().getOExhibition().getWorks().size() > 0) {
                                if (page == 1) {
                                    mDatas_goods = oExhibitionBean.getWorks();
                                } else {
                                    for (int i = 0; i < resulty.getData().getOExhibition().getWorks().size(); i++) {
                                        mDatas_goods.add(resulty.getData().getOExhibition().getWorks().get(i));
                                    }
                                }
                                adapter_goods.setmDatas(mDatas_goods);
                                adapter_goods.notifyDataSetChanged();
                            } else if (page == 1) {
                                mDatas_goods = new ArrayList<>();
                                adapter_goods.setmDatas(mDatas_goods);
                                adapter_goods.notifyDataSetChanged();
                            }

                            // Example: with totalPages 3, page 2 clears the flag and the next
                            // bottom hit asks for 3. Page 3 raises it, and scrolling then asks for
                            // nothing more until a refresh.
                            if (resulty.getData().getPageBean().getTotalPages() > page) {
                                coolRecycleViewLoadMoreListener.isLoading = false; //可以再滑动加载
                            } else {
                                coolRecycleViewLoadMoreListener.isLoading = true;       //不能再滑动加载
                            }
                        } else {
                            // On an error answer or a failed request, a next-page load moves page
                            // back and clears the flag, so the next bottom hit retries the same
                            // page. Example: page 3 fails, page returns to 2, and scrolling asks
                            // for 3 again. A refresh keeps page at 1.
                            if (!isFrash && page > 1) {
                                page--;
                                coolRecycleViewLoadMoreListener.isLoading = false;
                            }
                            AYHttpUtil.resultCode(ExhibitionActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        if (!isFrash && page > 1) {
                            page--;
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        }
                        AYHttpUtil.resultCode(ExhibitionActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }

    /**
     * Handles the floating comment editor opened from tv_commit: it sets the title when attached,
     * shows a toast on cancel and posts on submit.
     */
    EditorCallback editorCallback = new EditorCallback() {

        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(ExhibitionActivity.this, "取消");
        }

        @Override
        public void onSubmit(String content) {
            // TextUtils.isEmpty only rejects null and "", so text made only of spaces is still
            // sent.
            if (TextUtils.isEmpty(content)) {
                CoolPublicMethod.Toast(ExhibitionActivity.this, "无内容");
                return;
            }

            // The keyboard is hidden before the request, so it is gone by the time the refreshed
            // page arrives.
            CoolPublicMethod.hintKbTwo(ExhibitionActivity.this);
            Replying(content);
        }

        @Override
        public void onAttached(ViewGroup rootView) {
            TextView tvTitle = rootView.findViewById(DefaultEditorHolder.DEFAULT_TITLE);
            tvTitle.setText("评论");
        }

    };


    /**
     * Posts a comment on this exhibition. On "00000" it refreshes from page 1 so the new comment
     * shows in the comments block; other answers and failures go to AYHttpUtil.resultCode.
     */
    public void Replying(String content) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }

        ReplyingRequest bean = new ReplyingRequest();
        bean.setFromUserId(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString());
        // The comment is addressed to the exhibition's customer and carries the exhibition id as
        // messageId. Type "0" and source "1" are sent as they are.
        bean.setToUserId(oExhibitionBean.getCustomer().getCustomerId());
        bean.setMessageId(id);
        bean.setType("0");
        bean.setSource("1");
        bean.setContent(content);
        String json = GsonUtil.gson().toJson(bean);
        CoolHttp.BASE(new PostRequest("index/replying.app")
                .setJson(json))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            GetExhibitionInfo(true);

                        } else {
                            AYHttpUtil.resultCode(ExhibitionActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(ExhibitionActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }


    /**
     * Asks base/share.app for share data using type "13" and the id field. No login check runs, so
     * customerId may be empty. Three outcomes are possible: data with a URL opens initPopShare,
     * data without a URL gives a "not supported" toast, and no data gives a "no share info" toast.
     */
    private void getShare() {
        GetShareRequest bean = new GetShareRequest();
        bean.setCustomerId(CoolSPUtil.getDataFromLoacl(ExhibitionActivity.this, "uid").toString());
        bean.setType("13");
        bean.setId(id);
        String json = GsonUtil.gson().toJson(bean);
        CoolHttp.BASE(new PostRequest("base/share.app")
                .setJson(json))
                .request(new ACallback<BaseResulty<GetShareVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetShareVO> resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            if (resulty.getData() != null) {
                                if (!TextUtils.isEmpty(resulty.getData().getUrl())) {
                                    initPopShare(resulty.getData());
                                } else {
                                    CoolPublicMethod.Toast(ExhibitionActivity.this, "不支持分享");
                                }
                            } else {
                                CoolPublicMethod.Toast(ExhibitionActivity.this, "未获取到分享信息");
                            }
                        } else {
                            AYHttpUtil.resultCode(ExhibitionActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(ExhibitionActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }
}
