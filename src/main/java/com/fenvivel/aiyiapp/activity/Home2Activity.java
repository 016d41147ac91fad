/*
 * Runs a home screen: a ListView of paged subject entries under an inflated header, plus a title
 * bar with a cart badge, a scan icon and search entries. The header holds an image carousel, a
 * topic carousel, a five-column category grid and a horizontal artist strip. findViews, called
 * once from onCreate, wires the widgets, requests the home-init data and the first subject page
 * through AYHttpUtil, and schedules a version check three seconds later. The results reach the
 * @Subscribe onEventMainThread overloads, which fill the adapters. The fields page and loadingMore
 * and the load-more listener's isLoading flag are shared by getHomeTopic and the success and
 * failure handlers, which keeps paging in step.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.HomeProductAdapter;
import com.fenvivel.aiyiapp.adapter.TestNormal2Adapter;
import com.fenvivel.aiyiapp.adapter.TestNormalAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.qrcode.Utils.ZzStanicManagerUtils;
import com.fenvivel.aiyiapp.request.PageRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.request.UpdateVersionRequest;
import com.fenvivel.aiyiapp.vo.CartNumVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetHomeInitVO;
import com.fenvivel.aiyiapp.vo.GetSubjectListVO;
import com.fenvivel.aiyiapp.vo.ToStoreVO;
import com.fenvivel.aiyiapp.vo.UpdateVersionVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolGridLayoutManager;
import com.njcool.lzccommon.view.CoolListViewLoadMoreListener;
import com.njcool.lzccommon.view.EndlessRecyclerOnScrollListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.rooler.CoolIconHintView;
import com.njcool.lzccommon.view.rooler.CoolRollPagerView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.njcool.lzccommon.vo.CoolADInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Home2Activity extends AYBaseActivity {

    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.img_cat)
    ImageView imgCat;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.rel_cat)
    RelativeLayout relCat;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rel_title)
    LinearLayout relTitle;
    @BindView(R.id.rcv_home)
    ListView rcvHome;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * Header row inflated from headview_home; all carousel, grid and artist widgets below are
     * looked up inside it, not in the activity layout.
     */
    private View headView = null;
    private HomeProductAdapter homeProductAdapter;
    private RelativeLayout rel_more;



    //头部layou的控件
    private CoolRollPagerView rlHome;
    private CoolRollPagerView rlTopics;
    private RecyclerView rcvArtist;
    private TextView tvMoreArtist;
    private RecyclerView rcvType;
    private ImageView img_more;


    //广播轮放的需要的
    private TestNormalAdapter normalAdapter;
    private TestNormal2Adapter normalAdapter_topics;
    /**
     * Carousel entries rebuilt from each home-init response that has a non-empty carousel list.
     */
    private List<CoolADInfo> adInfos;
    private List<CoolADInfo> adInfos_topics;


    /**
     * Category list read by the grid's onBindView; it is null until the init handler assigns it
     * together with the adapter's list.
     */
    private List<GetHomeInitVO.CategoryListBean> mDatas_type;
    private CoolCommonRecycleviewAdapter<GetHomeInitVO.CategoryListBean> adapter_type;

    /**
     * Artist list read by the strip's onBindView; like mDatas_type, it is null until the init
     * handler assigns it.
     */
    private List<GetHomeInitVO.MasterListBean> mDatas_artist;
    private CoolCommonRecycleviewAdapter<GetHomeInitVO.MasterListBean> adapter_artist;

    /**
     * Subject rows shown in the main list: null after a refresh, replaced by page 1, and extended
     * by each later page.
     */
    private List<GetSubjectListVO.SubjectListBean> mDatas;

    /**
     * 1-based number of the subject page last requested; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * True while a load-more request, not a refresh, is pending, so the failure handler knows
     * whether to roll page back.
     */
    private boolean loadingMore;

    /**
     * Kept in a field so both response handlers can set its isLoading flag.
     */
    private CoolListViewLoadMoreListener coolRecycleViewLoadMoreListener;

    @BindView(R.id.activity_home)
    LinearLayout activityHome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_home2);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();

    }

    private void findViews() {
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Pull-to-refresh reloads only page 1 of the subjects; the header data from GetHomeInit is
        // not requested again.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeTopic(true);
            }
        });
        headView = getLayoutInflater().inflate(R.layout.headview_home,null);
        // The header's adapters must exist before the two requests below are sent, because their
        // response handlers write into them.
        setHeaderView(headView);
        // The header is added before setAdapter; ListView on older platform versions rejects
        // headers added once an adapter is set.
        rcvHome.addHeaderView(headView);
        //商品列表适配器
        homeProductAdapter = new HomeProductAdapter(this);
        rcvHome.setAdapter(homeProductAdapter);
        //加载更多
        coolRecycleViewLoadMoreListener = new CoolListViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the listener busy before the request. The success handler clears the flag
                // only while more pages remain, and the failure handler clears it after a failed
                // load-more.
                isLoading = true;
                getHomeTopic(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Every scroll event re-evaluates the title-bar state from the list's current
                // offset.
                getScrollY();
            }
        };
        rcvHome.setOnScrollListener(coolRecycleViewLoadMoreListener);
        AYHttpUtil.GetHomeInit(this);
        getHomeTopic(true);
        // The handler ignores msg.what, so this single delayed message is what triggers the
        // version check after 3000 ms.
        mHandler.sendEmptyMessageDelayed(999,3*1000);

    }
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UpdateVersionRequest updateVersionRequest = new UpdateVersionRequest();
            // The value from getVersionName is what the request carries as its version code.
            updateVersionRequest.setVersionCode(CoolPublicMethod.getVersionName(Home2Activity.this));
            AYHttpUtil.updateVersion(Home2Activity.this,updateVersionRequest);
        }
    };

    /**
     * Chooses between the two title-center states from how far the list has scrolled.
     */
    public void getScrollY(){
        View c = rcvHome.getChildAt(0);
        // With no child views the list is empty, so the title bar is forced visible in its
        // unscrolled state.
        if (c == null) {
            setImageCenterVivible(0);
            relTitle.setVisibility(View.VISIBLE);
        } else {
            int firstVisiblePosition = rcvHome.getFirstVisiblePosition();
            int top = c.getTop();
            // Offset is estimated as the first child's height times its position plus how far it
            // is pushed up, which assumes equal row heights. With position 1, height 300 and top
            // -250, the offset is 250 + 300 = 550, which exceeds 500 and selects state 1.
            if (-top + c.getHeight() * firstVisiblePosition <= 500) {
                setImageCenterVivible(0);
            } else {
                setImageCenterVivible(1);
            }
        }
    }
    private void getHomeTopic(boolean refresh){
        // A refresh clears loadingMore, so a failed refresh does not roll page back.
        loadingMore = !refresh;
        if(refresh){
            page = 1;
            // The list is cleared at once, so stale rows disappear while page 1 is loading.
            mDatas = null;
            homeProductAdapter.setmData(mDatas);
            homeProductAdapter.notifyDataSetChanged();
        }else{
            // The page is advanced before the request; onEventMainThread(FailVO) steps it back if
            // the request fails.
            page++;
        }
        PageRequest p = new PageRequest();
        p.setPageNo(page+"");
        // Page number and size are sent as strings; each request asks for 15 subjects.
        p.setPageSize("15");
        AYHttpUtil.GetSubjectList(this,p);
    }

    //设置头部layout的控制事件
    private void setHeaderView(View view){
        img_more = (ImageView) view.findViewById(R.id.img_more);
        rel_more = (RelativeLayout) view.findViewById(R.id.rel_more);
        rlHome = (CoolRollPagerView)view.findViewById(R.id.rl_home);
        rlTopics = (CoolRollPagerView)view.findViewById(R.id.rl_topics);
        rcvArtist = (RecyclerView)view.findViewById(R.id.rcv_artist);
        tvMoreArtist = (TextView)view.findViewById(R.id.tv_more_artist);
        rcvType = (RecyclerView)view.findViewById(R.id.rcv_type);
        tvMoreArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ArtistsListActivity.class);
            }
        });
        rel_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ArtistsList2Activity.class);
            }
        });

        //设置轮播动画时长
        rlHome.setAnimationDurtion(500);
        //滚动播放部分初始化
        normalAdapter = new TestNormalAdapter(this);
        rlHome.setAdapter(normalAdapter);
        rlHome.setHintView(new CoolIconHintView(this, R.mipmap.dott_f, R.mipmap.dott_n));
        // While a finger is down or moving on the carousel, pull-to-refresh is disabled so
        // horizontal swipes are not taken as a refresh; it is re-enabled on UP or CANCEL.
        rlHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        swp.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        swp.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        swp.setEnabled(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still receives it and
                // can swipe.
                return false;
            }

        });

        rlTopics.setAnimationDurtion(500);
        //滚动播放部分初始化
        normalAdapter_topics = new TestNormal2Adapter(this);
        rlTopics.setAdapter(normalAdapter_topics);
        // The topic carousel shows no page indicator, unlike rlHome.
        rlTopics.remoHintView();
        rlTopics.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        swp.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        swp.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        swp.setEnabled(false);
                        break;
                }
                return false;
            }

        });
        CoolGridLayoutManager gridLayoutManager = new CoolGridLayoutManager(this, 5);
        rcvType.setLayoutManager(gridLayoutManager);
        // mDatas_type is still null here; the real list arrives later through setmLists.
        // onBindView reads the field, not the adapter's copy, so both must be reassigned together,
        // as the init handler does.
        adapter_type = new CoolCommonRecycleviewAdapter<GetHomeInitVO.CategoryListBean>(mDatas_type, this, R.layout.item_home_type) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(mDatas_type.get(position).getCateName());
                CoolGlideUtil.urlInto(Home2Activity.this,mDatas_type.get(position).getCateImage(),img_pic);
                img_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a category image only posts a ToStoreVO with its cateId on the
                        // default EventBus; this screen does not navigate itself.
                        EventBus.getDefault().post(new ToStoreVO(mDatas_type.get(position).getCateId()));
                    }
                });
            }
        };
        rcvType.setAdapter(adapter_type);
        LinearLayoutManager li = new LinearLayoutManager(this);
        li.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvArtist.setLayoutManager(li);
        adapter_artist = new CoolCommonRecycleviewAdapter<GetHomeInitVO.MasterListBean>(mDatas_artist, this, R.layout.item_store_artist) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolCircleImageView img_pic = (CoolCircleImageView) holder.getView(R.id.img_pic);
                ImageView img_photo_one = (ImageView) holder.getView(R.id.img_photo_one);
                ImageView img_photo_two = (ImageView) holder.getView(R.id.img_photo_two);
                ImageView img_photo_three = (ImageView) holder.getView(R.id.img_photo_three);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);

                tv_name.setText(mDatas_artist.get(position).getName());
                tv_info.setText(mDatas_artist.get(position).getNickName());
                CoolGlideUtil.urlInto(Home2Activity.this, mDatas_artist.get(position).getImage(), img_pic);

                // Rows are recycled, so all three photo slots and their click listeners are reset
                // first. Without this, an artist with fewer goods would show images and click
                // targets left over from an earlier row.
                img_photo_one.setImageDrawable(null);
                img_photo_one.setOnClickListener(null);
                img_photo_two.setImageDrawable(null);
                img_photo_two.setOnClickListener(null);
                img_photo_three.setImageDrawable(null);
                img_photo_three.setOnClickListener(null);
                // Only the first three goods fill slots; any extra goods are ignored. With two
                // goods, slots one and two are filled and slot three stays blank and unclickable.
                for (int i = 0; i < mDatas_artist.get(position).getGoodslist().size(); i++) {
                    if (i == 0) {
                        CoolGlideUtil.urlInto(Home2Activity.this, mDatas_artist.get(position).getGoodslist().get(i).getGoodsImg(), img_photo_one);
                        img_photo_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bb = new Bundle();
                                // The goods list is read again at click time, so the id comes from
                                // whatever list the position holds when the tap happens.
                                bb.putString("id", mDatas_artist.get(position).getGoodslist().get(0).getGoodsId() + "");
                                startActivity(ProductDetailsActivity.class, bb);
                            }
                        });
                    } else if (i == 1) {
                        CoolGlideUtil.urlInto(Home2Activity.this, mDatas_artist.get(position).getGoodslist().get(i).getGoodsImg(), img_photo_two);
                        img_photo_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bb = new Bundle();
                                bb.putString("id", mDatas_artist.get(position).getGoodslist().get(1).getGoodsId() + "");
                                startActivity(ProductDetailsActivity.class, bb);
                            }
                        });
                    } else if (i == 2) {
                        CoolGlideUtil.urlInto(Home2Activity.this, mDatas_artist.get(position).getGoodslist().get(i).getGoodsImg(), img_photo_three);
                        img_photo_three.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bb = new Bundle();
                                bb.putString("id", mDatas_artist.get(position).getGoodslist().get(2).getGoodsId() + "");
                                startActivity(ProductDetailsActivity.class, bb);
                            }
                        });
                    }
                }

                // Tapping the avatar opens the artist's details, passing the artist id as a string
                // under "id".
                img_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("id",mDatas_artist.get(position).getId()+"");
                        startActivity(ArtistDetailsActivity.class,b);
                    }
                });
            }
        };
        rcvArtist.setAdapter(adapter_artist);
        // Scrolling the artist strip to its end opens the full artist list instead of loading more
        // items into the strip.
        rcvArtist.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                startActivity(ArtistsList2Activity.class);
            }
        });


    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Tapping the title center scrolls the list back to the top, header included.
        rcvHome.smoothScrollToPosition(0);
    }
    //版本更新
    @Subscribe
    public void onEventMainThread(final UpdateVersionVO.bean updateVersionVO){
        // An empty versionContent means no popup. The same value is also the argument later given
        // to downLoadApp.
        if(!TextUtils.isEmpty(updateVersionVO.getVersionContent())){
            CoolCommonPop coolCommonPop_update = new CoolCommonPop();
            coolCommonPop_update.ShowPop(this,activityHome, Gravity.CENTER,"版本更新","");
            coolCommonPop_update.setPopClickListener(new CoolCommonPop.PopClickListener() {
                @Override
                public void onConfirm() {
                    CoolPublicMethod.downLoadApp(Home2Activity.this,updateVersionVO.getVersionContent());
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        swp.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            page--;
            // Cleared so a later scroll can trigger the load-more again.
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    //请求首页专题的接口
    @Subscribe
    public void onEventMainThread(GetSubjectListVO getSubjectListVO){
        // Reached by both refreshes and load-mores, so the spinner and the pending flag are
        // cleared in either case.
        loadingMore = false;
        swp.setRefreshing(false);
        // An empty or null subject list leaves mDatas and the adapter unchanged, though the paging
        // check below still runs.
        if(getSubjectListVO.getSubjectList() != null && getSubjectListVO.getSubjectList().size() > 0){
            for(int i = 0;i<getSubjectListVO.getSubjectList().size();i++){
                if(getSubjectListVO.getSubjectList().get(i).getId() != 0){
                    // Appends one blank goods entry to each subject whose id is not 0. This
                    // happens before the page is merged, so each subject receives it only once.
                    getSubjectListVO.getSubjectList().get(i).getSubjectGoods().add(new GetSubjectListVO.SubjectListBean.SubjectGoodsBean());
                }
            }
            // Page 1 replaces the whole list; later pages are appended to the list already held.
            if(page == 1){
                mDatas = getSubjectListVO.getSubjectList();
            }else{
                for(int i = 0;i<getSubjectListVO.getSubjectList().size();i++){
                    mDatas.add(getSubjectListVO.getSubjectList().get(i));
                }
            }
            homeProductAdapter.setmData(mDatas);
            homeProductAdapter.notifyDataSetChanged();
        }

        // With totalPages 3, the flag is cleared after pages 1 and 2 but left true after page 3,
        // so no further load-more is marked as allowed.
        if(getSubjectListVO.getPageBean().getTotalPages()>page){
            coolRecycleViewLoadMoreListener.isLoading = false;
        }else{
            coolRecycleViewLoadMoreListener.isLoading = true;
        }
    }
    @Subscribe
    public void onEventMainThread(GetHomeInitVO getHomeInitVO){
        //设置轮播图
        if(getHomeInitVO.getCarouselList() != null && getHomeInitVO.getCarouselList().size() > 0){
            adInfos = new ArrayList<>();
            for(int i = 0;i<getHomeInitVO.getCarouselList().size();i++){
                CoolADInfo c = new CoolADInfo();
                c.setImgUrl(getHomeInitVO.getCarouselList().get(i).getImage());
                c.setTargetUrl(getHomeInitVO.getCarouselList().get(i).getUrl());
                c.setId(getHomeInitVO.getCarouselList().get(i).getId()+"");
                adInfos.add(c);
            }
            //设置广播图数据
            normalAdapter.setAdInfos(adInfos);
            normalAdapter.notifyDataSetChanged();
        }
        if(getHomeInitVO.getCategoryList() != null && getHomeInitVO.getCategoryList().size() > 0){
            mDatas_type = getHomeInitVO.getCategoryList();
            adapter_type.setmLists(mDatas_type);
            adapter_type.notifyDataSetChanged();
        }
        // The topic carousel is the only section that is hidden when its list is empty. Its
        // entries also carry type, category id and keywords.
        if(getHomeInitVO.getActivityList() != null && getHomeInitVO.getActivityList().size() > 0){
            rlTopics.setVisibility(View.VISIBLE);
            adInfos_topics = new ArrayList<>();
            for(int i = 0;i<getHomeInitVO.getActivityList().size();i++){
                CoolADInfo c = new CoolADInfo();
                c.setImgUrl(getHomeInitVO.getActivityList().get(i).getImage());
                c.setTargetUrl(getHomeInitVO.getActivityList().get(i).getUrl());
                c.setId(getHomeInitVO.getActivityList().get(i).getId()+"");
                c.setType(getHomeInitVO.getActivityList().get(i).getType());
                c.setContent(getHomeInitVO.getActivityList().get(i).getCateId());
                c.setKeyWords(getHomeInitVO.getActivityList().get(i).getKeywords());
                adInfos_topics.add(c);
            }
            normalAdapter_topics.setAdInfos(adInfos_topics);
            normalAdapter_topics.notifyDataSetChanged();
        }else{
            rlTopics.setVisibility(View.GONE);
        }
        if(getHomeInitVO.getMasterList() != null && getHomeInitVO.getMasterList().size() > 0){
            mDatas_artist = getHomeInitVO.getMasterList();
            adapter_artist.setmLists(mDatas_artist);
            adapter_artist.notifyDataSetChanged();
        }
        // The search text is set on every response, even when other sections are empty.
        etSearch.setText(getHomeInitVO.getSearchText());

    }
    @Subscribe
    public void onEventMainThread(CartNumVO cartNumVO){
        // The badge is shown only for a non-empty count above zero; "0" or an empty string hides
        // it.
        if(!TextUtils.isEmpty(cartNumVO.getData()) && Integer.valueOf(cartNumVO.getData()).intValue()>0){
            tvNums.setVisibility(View.VISIBLE);
            tvNums.setText(cartNumVO.getData());
        }else{
            tvNums.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // The helper is rebuilt on every resume; the scan icon's CheckAPP call uses the instance
        // created here.
        utils = new ZzStanicManagerUtils(this, 2000, "com.fenvivel.aiyiapp");
        //获取购物车数量
        if (!TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid"))) {
            UidRequest uidRequest = new UidRequest();
            uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
            AYHttpUtil.CartNum(this, uidRequest);
        }
    }
    private ZzStanicManagerUtils utils;
    @OnClick({R.id.img_qrcode, R.id.rel_cat, R.id.img_search,R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                utils.CheckAPP("YOUR_APP_KEY");
                break;
            case R.id.rel_cat:
                // With no stored uid, the cart entry opens login instead of the cart.
                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MyShopCatActivity.class);
                }
                break;
            case R.id.img_search:
            // The search icon and the search text open the same search screen, with type
            // "product".
            case R.id.et_search:
                Intent intent = new Intent(this,SearchActivity.class);
                intent.putExtra("type","product");
                startActivity(intent);
                break;
        }
    }

}
