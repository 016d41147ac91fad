/*
 * Shows a search box, a horizontal row of topic chips and a two-column staggered grid of articles
 * that are fetched page by page from the server. Every fetch goes through getArticleList, which
 * sends the request through AYHttpUtil. The reply arrives on the event bus as GetArticleListVO or
 * FailVO, and those handlers replace or append the list, switch between the list layout and the
 * empty layout, and release the load-more lock. The fields page, keyWord and loadingMore tie each
 * request to its reply.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArticleListRequest;
import com.fenvivel.aiyiapp.request.SetFavoriteRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArticleListVO;
import com.fenvivel.aiyiapp.vo.SetFavoriteVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FindActivity extends AYBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_topics)
    RecyclerView rcvTopics;
    @BindView(R.id.rcv_articles)
    RecyclerView rcvArticles;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;

    private CoolCommonRecycleviewAdapter<String> adapter_topic;
    private List<String> mDatas_topic;

    /**
     * Null until the first non-empty page-one reply arrives; page one replaces this list object
     * and later pages append into it.
     */
    private List<GetArticleListVO.DatalistBean> mDatas_articles;
    private CoolCommonRecycleviewAdapter<GetArticleListVO.DatalistBean> adapter_articles;
    /**
     * Its isLoading flag is set in onLoadMore and set or cleared by both reply handlers.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Number of the page last requested; the reply handler reads it to decide between replacing
     * and appending.
     */
    private int page = 1;
    /** Keyword of the last refresh; load-more pages reuse it. */
    private String keyWord = "";
    /** True while a load-more request is outstanding. */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_find);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvTopics.setLayoutManager(ll);
        // mDatas_topic is still null at this point; setmDatas_topic gives the adapter the list at
        // the end of findViews, and the bind reads the field directly.
        adapter_topic = new CoolCommonRecycleviewAdapter<String>(mDatas_topic, FindActivity.this, R.layout.item_topic) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_type = holder.getView(R.id.tv_type);
                tv_type.setText(mDatas_topic.get(position));
            }
        };
        rcvTopics.setAdapter(adapter_topic);
        adapter_topic.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last chip is the "更多" entry that setmDatas_topic adds at index 6, so it
                // opens the full topic list; every other chip opens the details screen with no
                // extras.
                if (position==mDatas_topic.size()-1){
                    startActivity(TopicsListActivity.class);
                }else {
                    startActivity(TopicDetailsActivity.class);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        //设置newGrid排序样式
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvArticles.setLayoutManager(staggeredGridLayoutManager);
        //设置grid适配器
        adapter_articles = new CoolCommonRecycleviewAdapter<GetArticleListVO.DatalistBean>(mDatas_articles, FindActivity.this, R.layout.item_articles) {

            @Override
            protected void onBindView(final CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView img_pic = holder.getView(R.id.img_pic);
                CoolCircleImageView img_head = holder.getView(R.id.img_head);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_collect = holder.getView(R.id.tv_collect);
                ImageView img_collect = holder.getView(R.id.img_collect);


                // myAttention 0 means this user has not favorited the article; any other value
                // shows the checked icon.
                if (mDatas_articles.get(position).getMyAttention()==0) {

                    img_collect.setImageResource(R.mipmap.icon_collect_normal);
                } else {
                    img_collect.setImageResource(R.mipmap.icon_collect_checked);
                }

                tv_title.setText(mDatas_articles.get(position).getArticleTitle());
                tv_name.setText(mDatas_articles.get(position).getOAuthor().getAuthorName());

                CoolGlideUtil.urlInto(FindActivity.this, mDatas_articles.get(position).getOAuthor().getAuthorImg(), img_head);
                CoolGlideUtil.urlInto(FindActivity.this, mDatas_articles.get(position).getArticleImg(), img_pic);
                tv_collect.setText(""+mDatas_articles.get(position).getAttentionNum());
                img_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored uid means nobody is logged in, so the tap opens login
                        // and sends nothing.
                        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(FindActivity.this, "uid").toString())){
                            startActivity(LoginActivity.class);
                        }else {
                            SetFavoriteRequest setFavoriteRequest = new SetFavoriteRequest();
                            setFavoriteRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(FindActivity.this, "uid").toString());
                            setFavoriteRequest.setArticleId(""+mDatas_articles.get(position).getId());
                            // The item's state and count change locally before the request is
                            // sent. For example, myAttention 0 with 12 favorites becomes 1 with
                            // 13, and status "0" is sent. The grid redraws only when the
                            // SetFavoriteVO event arrives.
                            if (mDatas_articles.get(position).getMyAttention() == 0) {  //点赞
                                setFavoriteRequest.setStatus("0");
                                mDatas_articles.get(position).setMyAttention(1);
                                mDatas_articles.get(position).setAttentionNum(mDatas_articles.get(position).getAttentionNum() + 1);
                            } else {  //取消赞
                                setFavoriteRequest.setStatus("1");
                                mDatas_articles.get(position).setMyAttention(0);
                                mDatas_articles.get(position).setAttentionNum(mDatas_articles.get(position).getAttentionNum() - 1);
                            }
                            AYHttpUtil.SetFavorite(FindActivity.this, setFavoriteRequest);
                        }
                    }
                });
            }
        };
        rcvArticles.setAdapter(adapter_articles);
        //手动添加滚动监听加载
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(staggeredGridLayoutManager) {
            @Override
            public void onScrollMore() {
                // The array passed in only holds the per-span results; with two spans it has one
                // entry per column.
                int[] firstVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                int[] lastVisiblePositions = staggeredGridLayoutManager.findLastVisibleItemPositions(firstVisibleItemPositions);
                // Once the furthest visible item in any column is past position 20, the center
                // control is set with 1, otherwise with 0; onClickCenter scrolls that control's
                // taps back to the top.
                if (getMaxElem(lastVisiblePositions) > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }

            }
            @Override
            public void onLoadMore() {
                // Set before the request so scrolling cannot trigger another load. The list
                // handler clears it while more pages remain, and a failure clears it too.
                isLoading = true;
                getArticleList(false);
            }
        };
        rcvArticles.addOnScrollListener(coolRecycleViewLoadMoreListener);
        //Grid item的点击事件
        adapter_articles.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                // The web view receives the article URL, the article id as a string and type "1".
                b.putString("url", mDatas_articles.get(position).getArticleUrl());
                b.putString("id", ""+mDatas_articles.get(position).getId());
                b.putString("type","1");
                startActivity(CommonWebViewActivity.class, b);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //设置下拉刷新
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the list layout and the empty layout pull to a full refresh, so the empty
                // state can be left by pulling.
                getArticleList(true);
            }
        });
        //设置下拉刷新
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArticleList(true);
            }
        });
        //软键盘搜索按钮点击事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action does anything: an empty box shows a toast
                // instead of fetching. Returning true consumes every editor action, including the
                // ones that are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        //关闭软键盘
                        CoolPublicMethod.hintKbTwo(FindActivity.this);
                        getArticleList(true);
                    } else {
                        CoolPublicMethod.Toast(FindActivity.this, "请输入搜索内容");
                    }
                }
                return true;
            }
        });

        // The topic adapter exists by now, so setmDatas_topic can pass it the list. The first
        // fetch requests page 1 with whatever is in the box.
        setmDatas_topic();
        getArticleList(true);
    }

    /**
     * 文章列表接口请求
     */
    private void getArticleList(boolean refresh) {
        // The spinner shows for both refresh and load-more; only the reply handlers turn it off.
        swp.setRefreshing(true);
        loadingMore = !refresh;
        // A refresh restarts at page 1 and saves the box text as keyWord, so later pages stay on
        // that search even if the box is edited. A load-more advances page before sending, for
        // example from 2 to 3.
        if (refresh) {
            page = 1;
            keyWord = etSearch.getText().toString();
        } else {
            page++;
        }
        GetArticleListRequest getArticleListRequest = new GetArticleListRequest();
        getArticleListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        getArticleListRequest.setKeyWord(keyWord);
        getArticleListRequest.setPageNo(page + "");
        // Pages are requested 30 items at a time, and the customer id comes from the stored uid.
        getArticleListRequest.setPageSize("30");
        AYHttpUtil.GetArticleList(FindActivity.this, getArticleListRequest);
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        CoolPublicMethod.hideProgressDialog();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // Only a failed load-more is rolled back. page returns to the last page that loaded, for
        // example 3 back to 2, so the next scroll asks for 3 again, and the lock is lifted. A
        // failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    /**
     * Fires after a favorite request. The item was already changed in the click handler, so only a
     * redraw is needed.
     */
    @Subscribe
    public void onEventMainThread(SetFavoriteVO failVO) {
        adapter_articles.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(GetArticleListVO getArticleListVO) {
        loadingMore = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        if (getArticleListVO.getDatalist() != null && getArticleListVO.getDatalist().size() > 0) {
            // page still holds the number this reply was requested for, so 1 replaces the list and
            // higher pages append to it.
            if (page == 1) {
                mDatas_articles = getArticleListVO.getDatalist();
            } else {
                for (int i = 0; i < getArticleListVO.getDatalist().size(); i++) {
                    mDatas_articles.add(getArticleListVO.getDatalist().get(i));
                }
            }
            adapter_articles.setmDatas(mDatas_articles);
            adapter_articles.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
            // More pages remain only while totalPages is greater than page. For example, with
            // totalPages 3, page 2 unlocks loading, while on page 3 the lock stays set and
            // scrolling fetches nothing more.
            if (getArticleListVO.getPageBean().getTotalPages() > page) {
                coolRecycleViewLoadMoreListener.isLoading = false;
            } else {
                coolRecycleViewLoadMoreListener.isLoading = true;
            }
        } else {  //数据为空的时候进行的处理逻辑
            // An empty later page changes nothing: the list stays, and the lock set in onLoadMore
            // stays set, so no further pages are requested. An empty page one clears the grid and
            // swaps to the empty layout, which can still be pulled to refresh.
            if (page == 1) {  //首次加载空时候提示空
                mDatas_articles = null;
                adapter_articles.setmDatas(mDatas_articles);
                adapter_articles.notifyDataSetChanged();
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
    }

    //回到顶部
    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Used by the center control that onScrollMore turns on past position 20.
        rcvArticles.smoothScrollToPosition(0);  //返回最顶部
    }

    private void setmDatas_topic(){
        mDatas_topic=new ArrayList<>();
        // Seven chips: 话题0 to 话题5, then 更多 at index 6, which the click handler treats as the last
        // position.
        for (int i = 0; i <7 ; i++) {
            if (i==6){
                mDatas_topic.add("更多");
            }else {
                mDatas_topic.add("话题"+i);
            }
        }
        adapter_topic.setmLists(mDatas_topic);
        adapter_topic.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Only a non-empty box does anything; it is cleared and page 1 is reloaded with an empty
        // keyword.
        if (!TextUtils.isEmpty(etSearch.getText().toString())){
            etSearch.setText("");
            getArticleList(true);
        }
    }
}
