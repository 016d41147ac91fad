/*
 * Shows the photos of one exhibition, whose id comes from the launching intent, as a three-column
 * grid of square thumbnails filled page by page from the exhibit/imgs.app POST endpoint. getList
 * sets the page number, builds the request and hands it to GetExhibitionImgs, whose callback
 * replaces the list on page 1 or appends to it on later pages before refreshing the adapter.
 * Pull-to-refresh restarts at page 1, while the scroll listener asks for the next page. The
 * listener's isLoading flag, set by onLoadMore and by the callback, decides whether another page
 * may be requested. Tapping a thumbnail opens PreviewPhotosActivity with the whole list and the
 * tapped index.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetExhibitionImgsRequest;
import com.fenvivel.aiyiapp.vo.GetExhibitionImgsVO;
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
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class ExhibitionPhotosActivity extends AYBaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;

    /**
     * Stays null until a successful first-page reply supplies a list; later pages are appended to
     * that same list, and the adapter is pointed back at it after every change.
     */
    private List<String> mDatas;                //RecyclerView的数据
    private CoolCommonRecycleviewAdapter<String> adapter;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;//加载更多监听器
    private GridLayoutManager gridLayoutManager;//网格型布局管理器

    /**
     * One-based number of the last requested page; it is moved before each request and moved back
     * when a later page fails, so the next scroll retries the same page.
     */
    private int page = 1;
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_exhibition_photos);
        ButterKnife.bind(this);
        // The id is sent with every page request built in getList.
        id = getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            finish();
        }
        findViews();

    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    /**
     *
     * @Title: findViews
     * @Description: 找到各个控件并初始化
     * @return: void
     */
    private void findViews() {
        setmTopTitle("相关照片/视频");
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));//更改spw自带的提示框颜色
        swp.setRefreshStyle(4);//设置刷新样式
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
                // The spinner is hidden as soon as the request is sent, not when the reply
                // arrives.
                swp.setRefreshing(false);
            }
        });
        gridLayoutManager = new GridLayoutManager(this, 3);//设置排列模式,每行3个
        rcv.setLayoutManager(gridLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<String>(this, mDatas, R.layout.item_single_pic_margin) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout linearPic = (LinearLayout) holder.getView(R.id.linear_pic);
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                //动态调整展位图片的大小，保证所有显示的图片是一样大的正方形
                WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);//获取屏幕尺寸
                ViewGroup.LayoutParams layoutParams = linearPic.getLayoutParams();
                // Width and height use the same value, so each cell is square: a third of the
                // screen width after 24dp is taken off, so on a 1080px wide screen where 24dp is
                // 72px, (1080 - 72) / 3 gives 336px, with integer division dropping any remainder.
                layoutParams.width =
                        (outMetrics.widthPixels - ExhibitionPhotosActivity.this.dp2px(24.0F)) * 1 / 3;
                layoutParams.height =
                        (outMetrics.widthPixels - ExhibitionPhotosActivity.this.dp2px(24.0F)) * 1 / 3;
                linearPic.setLayoutParams(layoutParams);
                //使用Glide加载出图片
                CoolGlideUtil.urlInto(ExhibitionPhotosActivity.this, mDatas.get(position), imgPic);
                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole list and the tapped position are passed so the preview can
                        // move through all loaded photos, starting at the one tapped.
                        bundle.putSerializable("image", (Serializable) mDatas);
                        bundle.putInt("position",position);
                        bundle.putInt("type",3);
                        startActivity(PreviewPhotosActivity.class,bundle);
                    }
                });
            }
        };
        rcv.setAdapter(adapter);
        //为rcv添加加载更多监听
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
            @Override
            public void onLoadMore() {
                // Set before requesting so that further scrolling does not start a second page
                // load. onSuccess clears it while more pages remain or when the reply is an error,
                // and onFail clears it too.
                isLoading = true;
                getList(false);
            }

            @Override
            public void onScrollMore() {
                //在该项目未使用到
            }
        };
        rcv.addOnScrollListener(coolRecycleViewLoadMoreListener);
        getList(true);
    }

    /**
     *
     * @Title: getList
     * @Description: 获取列表数据
     * @param: @param refresh 是否刷新
     * @return: void
     */
    private void getList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // A load-more request advances the page before sending; the callbacks move it back if
            // that page fails.
            page++;
        }
        GetExhibitionImgsRequest req = new GetExhibitionImgsRequest();
        req.setPageNo(page);
        // Thirty images are asked for per page.
        req.setPageSize(30);
        req.setId(id);
        GetExhibitionImgs(req);
    }

    public void GetExhibitionImgs(GetExhibitionImgsRequest req) {//请求展览相关照片
        CoolHttp.< BaseResulty<GetExhibitionImgsVO> > BASE(new PostRequest("exhibit/imgs.app").setJson
                (GsonUtil.gson().toJson(req)))
                .request(new ACallback< BaseResulty<GetExhibitionImgsVO> >() {
                    @Override
                    public void onSuccess(BaseResulty<GetExhibitionImgsVO> t) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (t == null) {
                            return;
                        }
                        // "00000" is the code the server uses for success; any other code skips
                        // the list update and is passed to AYHttpUtil.resultCode with the server's
                        // message.
                        if (t.getErrcode().equalsIgnoreCase("00000")) {
                            // An empty or missing image list leaves the shown data unchanged, even
                            // on a refresh.
                            if (t.getData().getImgs() != null && t.getData().getImgs().size() > 0) {
                                if (page == 1) {
                                    // The first page replaces the list with the reply's own list
                                    // object, which later pages then append to.
                                    mDatas = t.getData().getImgs();
                                } else {
                                    for (int i = 0; i < t.getData().getImgs().size(); i++) {
                                        mDatas.add(t.getData().getImgs().get(i));
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                            }
                            // Paging stays open only while pages remain: with 3 total pages, the
                            // reply for page 2 clears isLoading so a later scroll can fetch page
                            // 3, while the reply for page 3 keeps it set.
                            if (t.getData().getPageBean().getTotalPages() > page) {
                                coolRecycleViewLoadMoreListener.isLoading = false;
                            } else {
                                coolRecycleViewLoadMoreListener.isLoading = true;
                            }
                        }else{
                            // Only a failed later page is rolled back and reopened for loading; a
                            // failed first page keeps page at 1.
                            if (page > 1) {
                                page--;
                                coolRecycleViewLoadMoreListener.isLoading = false;
                            }
                            AYHttpUtil.resultCode(ExhibitionPhotosActivity.this,t.getErrcode(),t.getErrmsg());
                        }
                    }
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // The same rollback as for an error reply, so the next scroll asks for the
                        // same page again.
                        if (page > 1) {
                            page--;
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        }
                        AYHttpUtil.resultCode(ExhibitionPhotosActivity.this,errCode+"",errMsg);
                    }
                });
    }
}
