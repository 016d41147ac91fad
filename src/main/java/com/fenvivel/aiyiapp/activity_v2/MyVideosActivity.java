/*
 * Lists the signed-in user's own published videos in a pull-to-refresh, load-more list with
 * keyword search, and lets them tick up to three videos to return to the caller as JSON.
 * Preselected ids arrive in the comma-separated "select" extra. findViews counts those ids into
 * nums, wires the list and its listeners, and starts a refresh. getList sets the page and keyword,
 * and GetMyPublish posts the request. On success it replaces or appends mDatas and marks
 * selections again from pickStates and selectedIds. Taps on a row's select area change nums and
 * pickStates, and the confirm button gathers every loaded row marked selected.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMyPublishRequest;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.fenvivel.aiyiapp.vo.SelectVideoBean;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.recycleview.interfaces.OnItemClickListener;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.CoolTimeUtil;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideosActivity extends AYBaseActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    private List<MomentsListVO.MessagesBean> mDatas;
    /**
     * 1-based page of the last request; getList resets or advances it, and a failed load-more
     * rolls it back.
     */
    private int page = 1;
    /** Keyword of the last refresh; load-more pages reuse it. */
    private String keywords = "";
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows per page, sent with every request and passed to refreshComplete.
     */
    private int pagesize = 20;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Raw comma-separated id list from the "select" extra; findViews calls split on it directly.
     */
    private String select;
    private String[] selectedIds;
    /**
     * Keyed by video id with value 1 or 0; an entry here outranks selectedIds when rows are
     * reloaded, so a preselected video the user unticked stays unticked.
     */
    private Map<String, Integer> pickStates = new HashMap<>();//本页改动过的选择状态
    /**
     * Starts at the number of non-empty preselected ids and moves by one per tap; the three-item
     * cap is checked against it.
     */
    private int nums = 0;//已经选择的个数
    private List<MomentsListVO.MessagesBean> selectVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_videos);
        ButterKnife.bind(this);
        select = getIntent().getStringExtra("select");
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        finish();
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        // Only rows currently loaded in mDatas are scanned; the picks are wrapped in
        // SelectVideoBean and serialised with Gson under the "video" extra.
        selectVideos = new ArrayList<>();
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            if (mDatas.get(i).getSelected() == 1) {
                selectVideos.add(mDatas.get(i));
            }
        }
        SelectVideoBean selectVideoBean = new SelectVideoBean();
        selectVideoBean.setVideos(selectVideos);
        Intent intent = new Intent();
        intent.putExtra("video", new Gson().toJson(selectVideoBean));
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    private void findViews() {
        // Example: "a,,b" splits into three entries and nums becomes 2; String.split drops
        // trailing empty entries, so "a,b," gives two entries, and an empty string gives one empty
        // entry and nums 0.
        selectedIds = select.split(",");
        for (int i = 0; i < selectedIds.length; i++) {
            if (!TextUtils.isEmpty(selectedIds[i])) {
                nums++;
            }
        }
        setmTopTitle("我的视频");
        tvNoDataInfo.setText("没有找到相关视频，换个词试试吧");
        setTvRight("确定");
        setmTvRightVisible(1);
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // mDatas is still null here; onBindView reads the activity's mDatas directly, while the
        // adapter gets its own rows later through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, this, R.layout.item_my_video) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCustomRoundAngleImageView imageView = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_pic);
                ImageView img_play = (ImageView) holder.getView(R.id.video_play);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                LinearLayout llSelect = (LinearLayout) holder.getView(R.id.linear_select);
                CheckBox cbSelect = (CheckBox) holder.getView(R.id.cb_select);

                if (mDatas.get(position).getSelected() == 1) {
                    cbSelect.setChecked(true);
                } else {
                    cbSelect.setChecked(false);
                }
                tvName.setText(mDatas.get(position).getTitle());
                tvTime.setText(CoolTimeUtil.getTimeFormatText(mDatas.get(position).getPublishTime()));
                CoolGlideUtil.urlInto(MyVideosActivity.this, mDatas.get(position).getCoverImg(), imageView);

                // With nums at 3, ticking another row is refused with a toast; unticking always
                // decrements. E.g. two preselected ids plus one tap make 3, and the next unticked
                // row is blocked. Each change goes into pickStates so a later reload keeps it.
                llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDatas.get(position).getSelected() == 0) {
                            if (nums >= 3) {
                                CoolPublicMethod.Toast(MyVideosActivity.this, "最多只能选择三个作品");
                            } else {
                                nums++;
                                mDatas.get(position).setSelected(1);
                                pickStates.put(mDatas.get(position).getId(), 1);
                            }
                        } else {
                            mDatas.get(position).setSelected(0);
                            pickStates.put(mDatas.get(position).getId(), 0);
                            nums--;
                        }
                        // Rebinds all rows so each checkbox shows its row's new flag.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        //设置想要的箭头图片
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置想要的加载更多样式
        rcv.setLoadingMoreProgressStyle(22);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });
        //设置头部加载颜色
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载颜色
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载文字提示
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped video, passing its id and "skip" as
                // false.
                startActivity(new Intent(MyVideosActivity.this, MomentDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("skip", false));
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, from page 1 with the current text; the listener
                // returns true for every action, so the editor's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CoolPublicMethod.hintKbTwo(MyVideosActivity.this);
                    getList(true);
                }
                return true;
            }
        });
    }

    /**
     * Shows the progress dialog, then picks the page. A refresh resets to page 1 and captures the
     * search text. A load-more advances the page and keeps the earlier keyword, so text typed
     * since the last search does not affect later pages.
     */
    private void getList(boolean isRefresh) {
        CoolPublicMethod.showpProgressDialog("", this);
        if (isRefresh) {
            page = 1;
            keywords = etKeyword.getText().toString();
        } else {
            page++;
        }

        GetMyPublishRequest request = new GetMyPublishRequest();
        request.setKeywords(keywords);
        // The customer id comes from local storage under "uid".
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("5");
        GetMyPublish(request);
    }

    public void GetMyPublish(GetMyPublishRequest request) {
        // Posts the request as JSON to message/myPublish.app; both callbacks hide the progress
        // dialog and end the list's refresh or load-more state.
        CoolHttp.BASE(new PostRequest("message/myPublish.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO> response) {
                        CoolLogTrace.i("request onSuccess!");
                        //必须调用，否则加载进度框不会消失
                        CoolPublicMethod.hideProgressDialog();
                        // Runs before the null check so the loading indicator stops even when no
                        // response body arrives.
                        rcv.refreshComplete(pagesize);
                        if (response == null) {
                            return;
                        }
                        // An errcode equal to "00000" takes the data path; any other code rolls
                        // the page back and goes to AYHttpUtil.resultCode.
                        if (response.getErrcode().equalsIgnoreCase("00000")) {
                            if (response.getData().getMessages() != null && response.getData().getMessages().size() > 0) {
                                // Page 1 replaces the list, dropping rows from the previous
                                // search; later pages append to it.
                                if (page == 1) {
                                    mDatas = response.getData().getMessages();
                                } else {
                                    for (int i = 0; i < response.getData().getMessages().size(); i++) {
                                        mDatas.add(response.getData().getMessages().get(i));
                                    }
                                }
                                // Runs after every page over all loaded rows, so picks made on this
                                // screen and preselected ids (compared case-insensitively) are
                                // marked again, including on the fresh objects that page 1 brings in.
                                for (int i = 0; i < mDatas.size(); i++) {
                                    Integer state = pickStates.get(mDatas.get(i).getId());
                                    if (state != null) {
                                        mDatas.get(i).setSelected(state);
                                        continue;
                                    }
                                    for (int j = 0; j < selectedIds.length; j++) {
                                        if (mDatas.get(i).getId().equalsIgnoreCase(selectedIds[j])) {
                                            mDatas.get(i).setSelected(1);
                                        }
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // Stops further load-more once the current page reaches the total;
                                // e.g. with 2 total pages, loading page 2 sets no-more.
                                if (response.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page 1 shows the empty view, and tapping it retries; an
                                // empty later page leaves the list as it is.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A rejected load-more moves page back so the next attempt asks for
                            // the same page; e.g. a failed page 3 returns page to 2.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(MyVideosActivity.this, response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Same rollback for transport failures, so a retried load-more requests
                        // the page that failed.
                        if (page > 1) {
                            page--;
                        }
                        rcv.refreshComplete(pagesize);
                        //必须调用，否则加载进度框不会消失
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(MyVideosActivity.this, errCode + "", errMsg);
                    }
                });
    }

    /**
     * Tapping the empty view reruns the search from page 1; MyVideosActivity_ViewBinding routes
     * the click here.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }
}
