/*
 * Lists artists page by page, filtered by a bar of category tabs and, on tabs that have tags, by a
 * tag picked from a popup. Categories come from a JSON string cached under "master". When that
 * string is empty, they come from a MasterType request answered by a MasterTypeVO event. Both
 * paths fill the tabs, set up the header or the tag row, and then call getArtist. Replies arrive
 * as event-bus objects: GetArtistListVO replaces or extends mDatas, and SetAttentionVO applies a
 * follow toggle started by an ArtistListPosition event. On the recommend tab at index 0, a header
 * of tag chips shifts list positions by one.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.ArtistListAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArtistListRequest;
import com.fenvivel.aiyiapp.request.SetAttentionRequest;
import com.fenvivel.aiyiapp.vo.ArtistListPosition;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArtistListVO;
import com.fenvivel.aiyiapp.vo.MasterTypeVO;
import com.fenvivel.aiyiapp.vo.SetAttentionVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolListViewLoadMoreListener;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ArtistsListActivity extends AYBaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.lv_artist)
    ListView lvArtist;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.linear_type)
    LinearLayout linearType;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    /**
     * Rows currently shown. They are replaced on page 1, appended to on later pages, and set to
     * null when page 1 comes back empty.
     */
    private List<GetArtistListVO.DataListBean> mDatas;
    private ArtistListAdapter adapter;
    private CoolCommonRecycleviewAdapter<MasterTypeVO.DataListBean> adapter_filter;
    /**
     * Category tabs from MasterTypeVO. This stays null until categories load, and getArtist checks
     * for that before building a request. Index 0 is treated as the recommend tab.
     */
    private List<MasterTypeVO.DataListBean> mDatas_filter;
    /**
     * Index of the highlighted tab in mDatas_filter. The tab adapter, the list click handler and
     * getArtist all read it.
     */
    private int select_position = 0;
    /**
     * Index into the current tab's tag list. It is reset to 0 on every tab change and set by taps
     * in the tag popup.
     */
    private int tag_position = 0;
    /**
     * Tags of the current tab as shown in the popup. This is null until initPop first runs, and
     * getArtist sends a tag only once it is set.
     */
    private List<MasterTypeVO.DataListBean.TagListBean> mDatas_type;
    /**
     * Tags of tab 0, shown as chips in the recommend header.
     */
    private List<MasterTypeVO.DataListBean.TagListBean> mDatas_recommend;
    private TagAdapter<MasterTypeVO.DataListBean.TagListBean> tagAdapter;
    /**
     * Tag popup; initPop builds a new one each time it runs.
     */
    private PopupWindow pop;
    CoolTagFlowLayout flRecommend;
    private CoolTagFlowLayout fl_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_artists_list);
        // Views must be bound before findViews, which uses them.
        ButterKnife.bind(this);
        findViews();

    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    /**
     * Header holding the recommend chips. It is inflated without a parent so it can be added to
     * the list and removed from it as the tab changes.
     */
    private View headView = null;

    private void findViews() {
        headView = getLayoutInflater().inflate(R.layout.headview_recommend,null);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvFilter.setLayoutManager(ll);

        // The list passed here is still null; setmLists supplies it once categories load. The
        // selected tab gets a visible underline and white 15-size text, and the other tabs get
        // gray 13-size text.
        adapter_filter = new CoolCommonRecycleviewAdapter<MasterTypeVO.DataListBean>(mDatas_filter, ArtistsListActivity.this, R.layout.item_filter) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                ImageView img_line = (ImageView) holder.getView(R.id.img_line);
                tv_type.setText(mDatas_filter.get(position).getName());
                if (position == select_position) {
                    img_line.setVisibility(View.VISIBLE);
                    tv_type.setTextSize(15);
                    tv_type.setTextColor(getResources().getColor(R.color.white));
                } else {
                    img_line.setVisibility(View.INVISIBLE);
                    tv_type.setTextColor(getResources().getColor(R.color.gray));
                    tv_type.setTextSize(13);
                }
            }
        };
        rcvFilter.setAdapter(adapter_filter);
        adapter_filter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on the tab that is already selected does nothing, so the list is not
                // reloaded.
                if (select_position != position){
                    select_position = position;
                    adapter_filter.notifyDataSetChanged();
                    //判断是否有标签
                    if (position == 0){
                        //推荐
                        linearType.setVisibility(View.GONE);
                        lvArtist.addHeaderView(headView);
                    }else {
                        if (mDatas_filter.get(position).getTagList() != null && mDatas_filter.get(position).getTagList().size() > 0){
                            linearType.setVisibility(View.VISIBLE);
                            // Changing tabs resets tag_position to 0 below, so the label shows the
                            // first tag to match.
                            tvType.setText(mDatas_filter.get(position).getTagList().get(0).getName());
                            lvArtist.removeHeaderView(headView);
                        }else {
                            linearType.setVisibility(View.GONE);
                            lvArtist.removeHeaderView(headView);
                        }
                    }
                    lvArtist.smoothScrollToPosition(0);
                    // The new tab starts at its first tag, and the list reloads from page 1.
                    tag_position = 0;
                    getArtist(true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        adapter = new ArtistListAdapter(this);
        lvArtist.setAdapter(adapter);
        lvArtist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header only on the recommend tab
                if (position > 0 || select_position != 0) {
                    Bundle b = new Bundle();
                    // Example on the recommend tab: tapping position 3 opens the artist at mDatas
                    // index 2, because the header holds position 0. Other tabs use the position as
                    // it is.
                    if (select_position == 0){
                        b.putString("id", "" + mDatas.get(position - 1).getBrandId());
                    }else {
                        b.putString("id", "" + mDatas.get(position).getBrandId());

                    }
                    startActivity(ArtistDetailsActivity.class, b);
                }
            }
        });
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);

            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);

            }
        });
        // Load-more fetches the next page. isLoading is raised first, and the GetArtistListVO
        // handler lowers it again when a full page arrives.
        coolListViewLoadMoreListener = new CoolListViewLoadMoreListener(){
            @Override
            public void onLoadMore() {
                isLoading = true;
                getArtist(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Re-evaluated on every scroll event to update the centre image state.
                getScrollY();
            }
        };

        lvArtist.setOnScrollListener(coolListViewLoadMoreListener);
          setmDatas_Filter();
    }
    /**
     * Estimates how far the list has scrolled: the hidden part of the first child plus its height
     * times the first visible position, which assumes all rows are the same height. Example: first
     * visible position 3, row height 200 and top -50 give 50 + 600 = 650. That is above 500, so 1
     * is passed to setImageCenterVivible. At or below 500, or with no children, 0 is passed.
     */
    public void getScrollY() {
        View c = lvArtist.getChildAt(0);
        if (c == null) {
            setImageCenterVivible(0);
        } else {
            int firstVisiblePosition = lvArtist.getFirstVisiblePosition();
            int top = c.getTop();
            if (-top + c.getHeight() * firstVisiblePosition <=500){
                setImageCenterVivible(0);
            }else {
                setImageCenterVivible(1);
            }

        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Tapping the centre element scrolls the list back to the top.
        lvArtist.smoothScrollToPosition(0);
    }

    @Subscribe
    public void onEventMainThread(SetAttentionVO setAttentionVO) {
        // The follow state and count of the requested row are changed only once the server has
        // replied, then the list is redrawn.
        if (pendingAttention != null) {
            pendingAttention.flipCollection();
            pendingAttention = null;
        }
        // The adapter is handed mDatas again before the redraw, because the flipped row is an
        // element of that list.
        adapter.setmData(mDatas);
        adapter.notifyDataSetChanged();
    }

    private CoolListViewLoadMoreListener coolListViewLoadMoreListener;
    /**
     * Row whose follow request is still waiting for a reply. It is cleared on the reply or on
     * FailVO, so a failed request leaves the row unchanged.
     */
    private GetArtistListVO.DataListBean pendingAttention;

    @Subscribe
    public void onEventMainThread(ArtistListPosition artistListPosition) {
        // The request status is chosen from the current follow state. The row is remembered and
        // flipped locally when the SetAttentionVO reply arrives.
        SetAttentionRequest setAttentionRequest = new SetAttentionRequest();
        setAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // The event's position indexes mDatas directly, with no header offset. Example: a row with
        // isCollection 1 sends status "1", and any other value sends "0".
        setAttentionRequest.setBandId("" + mDatas.get(artistListPosition.getPosition()).getBrandId());
        if (mDatas.get(artistListPosition.getPosition()).getIsCollection() == 1) {
            setAttentionRequest.setSetStatus("1");
        } else {
            setAttentionRequest.setSetStatus("0");

        }
        // Only the latest row is remembered; a second tap before the reply replaces it.
        pendingAttention = mDatas.get(artistListPosition.getPosition());
        AYHttpUtil.SetAttention(this, setAttentionRequest);
    }

    /**
     * Fills the chip row in the recommend header from tab 0's tags. Tapping a chip opens
     * TagArtistActivity with that tag's name as the title and its id as the tag.
     */
    private void setHeaderView(View view){
        flRecommend = (CoolTagFlowLayout) view.findViewById(R.id.fl_recommend);
        // mDatas_filter must already be loaded, because tab 0's tag list is read here.
        setmDatas_recommend();
        flRecommend.setAdapter(new TagAdapter<MasterTypeVO.DataListBean.TagListBean>(mDatas_recommend) {
            @Override
            public View getView(CoolFlowLayout parent, int position, MasterTypeVO.DataListBean.TagListBean masterTypeVO) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_white_no_select_status, flRecommend, false);
                tv.setText(masterTypeVO.getName());
                return tv;
            }
        });
        flRecommend.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                startActivity(new Intent(ArtistsListActivity.this, TagArtistActivity.class).putExtra("title", mDatas_recommend.get(position).getName())
                        .putExtra("tag", mDatas_recommend.get(position).getId()));
                return true;
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MasterTypeVO masterTypeVO) {
        // Reply to the MasterType request made when no cached categories exist. It repeats the
        // setup in setmDatas_Filter with the fresh data.
        mDatas_filter = masterTypeVO.getDataList();
        adapter_filter.setmLists(mDatas_filter);
        adapter_filter.notifyDataSetChanged();
        if (select_position == 0) {
            linearType.setVisibility(View.GONE);
            // The header's chips are filled before the header is attached to the list.
            setHeaderView(headView);
            lvArtist.addHeaderView(headView);
        } else {
            if (mDatas_filter.get(select_position).getTagList() != null && mDatas_filter.get(select_position).getTagList().size() > 0){
                linearType.setVisibility(View.VISIBLE);
                tvType.setText(mDatas_filter.get(select_position).getTagList().get(0).getName());
                lvArtist.removeHeaderView(headView);
            }else {
                linearType.setVisibility(View.GONE);
                lvArtist.removeHeaderView(headView);
            }
        }
        getArtist(true);

    }

    private void setmDatas_Filter() {
        // Categories cached as JSON under "master" are parsed with Gson. An empty value triggers a
        // network request instead, and its reply runs the MasterTypeVO handler.
        String masterData = CoolSPUtil.getDataFromLoacl(this,"master").toString();
        if (TextUtils.isEmpty(masterData)){
            AYHttpUtil.MasterType(this);
        }else {
            MasterTypeVO masterTypeVO = new Gson().fromJson(masterData,MasterTypeVO.class);
            mDatas_filter = masterTypeVO.getDataList();
            adapter_filter.setmLists(mDatas_filter);
            adapter_filter.notifyDataSetChanged();
            if (select_position == 0) {
                linearType.setVisibility(View.GONE);
                setHeaderView(headView);
                lvArtist.addHeaderView(headView);
            } else {
                if (mDatas_filter.get(select_position).getTagList() != null && mDatas_filter.get(select_position).getTagList().size() > 0){
                    linearType.setVisibility(View.VISIBLE);
                    tvType.setText(mDatas_filter.get(select_position).getTagList().get(0).getName());
                    lvArtist.removeHeaderView(headView);
                }else {
                    linearType.setVisibility(View.GONE);
                    lvArtist.removeHeaderView(headView);
                }
            }
            getArtist(true);
        }
    }

    /**
     * Page number last requested. getArtist resets it to 1 or advances it, and the reply handler
     * uses it to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Requests one page of 15 artists for the selected tab. Passing true restarts at page 1, and
     * false asks for the next page. Example: after pages 1 and 2, a load-more asks for page 3.
     */
    private void getArtist(boolean refresh) {
        if (mDatas_filter == null) {
            // Categories are not loaded yet; MasterTypeVO starts the fetch once they arrive.
            swp.setRefreshing(false);
            swpEmpty.setRefreshing(false);
            return;
        }
        // A progress dialog is shown for each request; the list reply hides it.
        CoolPublicMethod.showpProgressDialog("",this);
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        GetArtistListRequest getArtistListRequest = new GetArtistListRequest();
        getArtistListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        getArtistListRequest.setPageNo("" + page);
        getArtistListRequest.setPageSize("15");
        // The type sent is the selected tab's id.
        getArtistListRequest.setType(mDatas_filter.get(select_position).getId());
        // The tag filter is sent only once mDatas_type has been filled, which first happens when
        // the tag popup opens, and never on the recommend tab or a tab without tags. Before that,
        // only the type is sent.
        List<MasterTypeVO.DataListBean.TagListBean> tags = mDatas_filter.get(select_position).getTagList();
        // Example: on tab 2 with three tags and tag_position 1, once the popup has opened, the
        // second tag's id is sent.
        if (select_position != 0 && tag_position != -1 && mDatas_type != null && tags != null && tags.size() > tag_position){
            getArtistListRequest.setTag(tags.get(tag_position).getId());
        }
        AYHttpUtil.GetArtistList(this, getArtistListRequest);
    }

    /**
     * Besides the base handling, stops both refresh spinners and drops any pending follow toggle.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        pendingAttention = null;
    }

    @Subscribe
    public void onEventMainThread(GetArtistListVO getArtistListVO) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        // A non-empty reply fills the list and shows it. An empty page 1 clears the list and shows
        // the empty view, while an empty later page leaves the current rows in place.
        if (getArtistListVO.getDataList() != null && getArtistListVO.getDataList().size() > 0) {
            if (page == 1) {
                mDatas = getArtistListVO.getDataList();
            } else {
                for (int i = 0; i < getArtistListVO.getDataList().size(); i++) {
                    mDatas.add(getArtistListVO.getDataList().get(i));
                }
            }
            adapter.setmData(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);

        } else {
            if (page == 1) {
                mDatas = null;
                adapter.setmData(mDatas);
                adapter.notifyDataSetChanged();
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
        // A count below the page size of 15 leaves isLoading raised, the same flag onLoadMore sets
        // while a page is in flight. Example: a count of 7 sets it true, and a count of 15 sets it
        // false.
        if (getArtistListVO.getCount() < 15){
            coolListViewLoadMoreListener.isLoading = true;
        }else {
            coolListViewLoadMoreListener.isLoading = false;
        }

    }


    /**
     * Close finishes the screen, and search opens SearchActivity with type "artist". The type row
     * flips its arrow up and opens the tag popup.
     */
    @OnClick({R.id.img_close, R.id.img_search, R.id.linear_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type","artist");
                startActivity(intent);
                break;
            case R.id.linear_type:
                imgOpen.setImageResource(R.mipmap.icon_arrow_up);
                initPop();
                break;
        }
    }

    private void setmDatas_recommend() {
        mDatas_recommend = mDatas_filter.get(0).getTagList();
    }

    private void setmDatas_type() {
        mDatas_type = mDatas_filter.get(select_position).getTagList();
    }

    /**
     * Builds the tag popup and shows it under the type row, listing the current tab's tags with
     * tag_position preselected. Tapping a tag stores its index, updates the label, closes the
     * popup and reloads from page 1.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        fl_type = (CoolTagFlowLayout) view.findViewById(R.id.fl_type);
        setmDatas_type();
        tagAdapter = new TagAdapter<MasterTypeVO.DataListBean.TagListBean>(mDatas_type) {
            @Override
            public View getView(CoolFlowLayout parent, int position, MasterTypeVO.DataListBean.TagListBean masterTypeVO) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_white, fl_type, false);
                tv.setText(masterTypeVO.getName());
                return tv;
            }
        };
        fl_type.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(new int[]{tag_position});
        fl_type.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                tag_position = position;
                tvType.setText(mDatas_type.get(position).getName());
                pop.dismiss();
                getArtist(true);
                return true;
            }
        });
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        // With a background set and focus enabled, touching outside the popup dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(linearType);
        // However the popup is dismissed, the down arrow is restored, undoing the up arrow set in
        // onViewClicked.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOpen.setImageResource(R.mipmap.icon_arrow_down);
            }
        });

    }
}
