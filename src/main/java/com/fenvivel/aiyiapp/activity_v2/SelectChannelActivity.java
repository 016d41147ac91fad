/*
 * Shows a paged, searchable list of groups from the server and lets the user pick up to three to
 * return as JSON. findViews counts the comma-separated ids passed in "select", sets up the list,
 * and calls getList, which builds a request for GetAllChannels. That request's callback either
 * replaces or extends mDatas and re-checks every item whose id is still in selectedIds. Item
 * clicks toggle the selected flag within the three-group cap, kept in nums. The right title button
 * returns the checked items, and the create button posts the search text as a new group, then
 * reloads page one.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetAllChannelsRequest;
import com.fenvivel.aiyiapp.request.InsertGroupRequest;
import com.fenvivel.aiyiapp.vo.GetAllChannelsVO;
import com.fenvivel.aiyiapp.vo.SelectChannelBean;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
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
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelActivity extends AYBaseActivity {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.tv_channel_new)
    TextView tvChannelNew;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.linear_create)
    LinearLayout linearCreate;
    @BindView(R.id.linear_no_date)
    LinearLayout linearNoDate;
    @BindView(R.id.activity_channels)
    LinearLayout activityChannels;
    /**
     * Null until the first successful load. A page-one response replaces it and later pages are
     * appended to the same list, which is then handed to the adapter with setmDatas.
     */
    private List<GetAllChannelsVO.GroupsBean> mDatas;
    /**
     * Rebuilt from scratch on every confirm tap, so it only reflects items loaded at that moment.
     */
    private List<GetAllChannelsVO.GroupsBean> selectChannels;
    private CoolCommonRecycleviewAdapter<GetAllChannelsVO.GroupsBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * The "select" extra must be present, because findViews calls split on it.
     */
    private String select;
    /**
     * Ids passed in by the caller. An entry is overwritten with "" when the user unchecks that
     * group, so later loads stop re-checking it and isPassedId stops matching it.
     */
    private String[] selectedIds;
    /**
     * Number of checked groups. It starts from the passed ids, goes up or down with item clicks,
     * goes down for checks dropped by a fresh load, and is capped at three by the click handler.
     */
    private int nums = 0;
    private PopupWindow pop;//声明一个弹出框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_channel);
        ButterKnife.bind(this);
        select = getIntent().getStringExtra("select");

        findViews();
    }

    @Override
    protected void onClickLeft(View view) {

        finish();
        super.onClickLeft(view);
    }

    /**
     * Collects every item whose selected flag is 1 into a SelectChannelBean and returns it as JSON
     * in the "channel" extra with RESULT_OK. If none are checked, it shows a toast and the screen
     * stays open.
     */
    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        selectChannels = new ArrayList<>();
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            if (mDatas.get(i).getSelected() == 1) {
                selectChannels.add(mDatas.get(i));
            }
        }
        if (selectChannels == null || selectChannels.size() == 0) {
            CoolPublicMethod.Toast(this, "未选择任何圈子");
        }
        else {
            SelectChannelBean bean = new SelectChannelBean();
            bean.setChannels(selectChannels);
            Intent intent = new Intent();
            intent.putExtra("channel", new Gson().toJson(bean));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    private void findViews() {
        setmTopTitle("选择发布圈子");
        setTvRight("确定");
        setmTvRightVisible(1);
        //统计传入的已选中圈子数量
        selectedIds = select.split(",");
        // Example: "12,,40" splits into ["12", "", "40"], so nums becomes 2. An empty string
        // splits into [""], leaving nums at 0.
        for (int i = 0; i < selectedIds.length; i++) {
            if (!TextUtils.isEmpty(selectedIds[i])) {
                ++nums;
            }
        }
        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        // Pulling down reloads from page one with the current search text.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // The adapter starts with the still-null mDatas. onBindView reads the activity's mDatas
        // field directly, so each row shows the current list.
        adapter = new CoolCommonRecycleviewAdapter<GetAllChannelsVO.GroupsBean>(this, mDatas, R.layout.item_select_channel) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                ImageView containImg = (ImageView) holder.getView(R.id.img_status);
                ImageView img_hot = (ImageView) holder.getView(R.id.img_hot);
                tv_name.setText("# " + SelectChannelActivity.this.mDatas.get(position).getName());


                // INVISIBLE rather than GONE keeps the check icon's space, so the row layout does
                // not shift when it is toggled.
                if (SelectChannelActivity.this.mDatas.get(position).getSelected() == 1) {
                    containImg.setVisibility(View.VISIBLE);
                }
                else {
                    containImg.setVisibility(View.INVISIBLE);
                }
                // A tag of 0 hides the badge. Any other value shows it and loads getTagImg into it
                // with Glide.
                if (SelectChannelActivity.this.mDatas.get(position).getTag() == 0) {
                    img_hot.setVisibility(View.GONE);
                }
                else {
                    img_hot.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto2(SelectChannelActivity.this, SelectChannelActivity.this.mDatas.get(position).getTagImg(), img_hot);
                }

            }
        };
        rcv.setAdapter(adapter);

        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Setting isLoading before the request stops the scroll listener from firing
                // again. The response clears it only when more pages remain.
                isLoading = true;
                getList(false);
            }

            @Override
            public void onScrollMore() {

            }
        };
        rcv.addOnScrollListener(coolRecycleViewLoadMoreListener);

        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and reloads page one with the typed query.
                // Every editor action returns true, so all of them are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CoolPublicMethod.hintKbTwo(SelectChannelActivity.this);
                    getList(true);
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Checking is refused once nums reaches 3. Example: with 3 checked, tapping an
                // unchecked row only shows a toast.
                if (mDatas.get(position).getSelected() == 0) {
                    if (nums >= 3) {
                        CoolPublicMethod.Toast(SelectChannelActivity.this, "最多只能选择三个圈子");
                    }
                    else {
                        nums = nums + 1;
                        mDatas.get(position).setSelected(1);
                    }
                }
                else {
                    // Unchecking also blanks a matching passed id. Without that, the next load
                    // would re-check the group and isPassedId would keep it counted.
                    mDatas.get(position).setSelected(0);
                    nums = nums - 1;
                    for (int j = 0; j < selectedIds.length; j++) {
                        if (mDatas.get(position).getGroupId().equalsIgnoreCase(selectedIds[j])) {
                            selectedIds[j] = "";
                        }
                    }
                }
                // Redraws the whole list, since only the tapped row's flag changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        getList(true);
    }

    /**
     * fresh resets to page 1; otherwise the next page is requested. The customer id comes from the
     * stored "uid", the page size is fixed at 30, and the query is the search box text.
     */
    private void getList(boolean fresh) {
        if (fresh) {
            page = 1;
        }
        else {
            ++page;
        }
        GetAllChannelsRequest request = new GetAllChannelsRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setPageNo(page);
        request.setPageSize("30");
        request.setQuery(etKey.getText().toString());
        GetAllChannels(request);
    }

    /**
     * Case-insensitive match against the passed ids. Entries blanked by an uncheck no longer
     * match.
     */
    private boolean isPassedId(String groupId) {
        for (int j = 0; j < selectedIds.length; j++) {
            if (groupId.equalsIgnoreCase(selectedIds[j])) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // Empty search text shows a toast; otherwise the text is sent as the new group's name.
        if (TextUtils.isEmpty(etKey.getText().toString())) {
            CoolPublicMethod.Toast(this, "无内容");
        }
        else {
            InsertGroup(etKey.getText().toString());
        }
    }

    /**
     * Shows a full-screen popup over the root layout. Tapping either the backdrop view or the
     * confirm text dismisses it.
     */
    public void initPop() {
        //获取布局文件的视图

        View contentView = getLayoutInflater().inflate(R.layout.pop_max_channel_select, null);
        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //点击空白处时，隐藏掉pop窗口
        pop.setFocusable(true);

        pop.setBackgroundDrawable(new BitmapDrawable());

        // Centred over the root layout with no offset.
        pop.showAtLocation(activityChannels, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the request as JSON to index/searchGroups.app and updates the list, the empty view and
     * the load-more state from the reply. It relies on page still holding the value the request
     * was sent with.
     */
    public void GetAllChannels(GetAllChannelsRequest request) {
        CoolHttp.BASE(
                new PostRequest("index/searchGroups.app")
                        .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetAllChannelsVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetAllChannelsVO> resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        // "00000" is the success code. Any other code goes to the else branch
                        // below.
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            if (resulty.getData().getGroups() != null && resulty.getData().getGroups().size() > 0) {
                                if (page == 1) {
                                    // The new first page arrives without flags, so each check made
                                    // in this session that is not a passed id is dropped from
                                    // nums. Passed ids stay counted because the loop below
                                    // re-flags them. Example: passed "5", user checked 8, nums 2;
                                    // a refresh drops 8, giving nums 1, and re-flags 5.
                                    for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
                                        if (mDatas.get(i).getSelected() == 1 && !isPassedId(mDatas.get(i).getGroupId())) {
                                            nums = nums - 1;
                                        }
                                    }
                                    mDatas = resulty.getData().getGroups();
                                }
                                else {
                                    // Later pages are appended, keeping earlier pages and their
                                    // check marks.
                                    for (int i = 0; i < resulty.getData().getGroups().size(); i++) {
                                        mDatas.add(resulty.getData().getGroups().get(i));
                                    }
                                }
                                // Runs over the whole list, not just the new page, re-flagging
                                // every item whose id is still in selectedIds.
                                for (int i = 0; i < mDatas.size(); i++) {
                                    for (int j = 0; j < selectedIds.length; j++) {
                                        if (mDatas.get(i).getGroupId().equalsIgnoreCase(selectedIds[j])) {
                                            mDatas.get(i).setSelected(1);
                                        }
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                // Allows load-more only while pages remain. Example: with
                                // totalPages 3, reaching page 3 leaves isLoading true, so no
                                // further page is requested.
                                if (resulty.getData().getPageBean().getTotalPages() > page) {
                                    coolRecycleViewLoadMoreListener.isLoading = false;
                                }
                                else {
                                    coolRecycleViewLoadMoreListener.isLoading = true;
                                }
                                swp.setVisibility(View.VISIBLE);
                                linearNoDate.setVisibility(View.GONE);
                            }
                            else {

                                // An empty first page hides the list and offers "#" plus the query
                                // as a group to create. An empty later page changes nothing, and
                                // isLoading stays true from onLoadMore.
                                if (page == 1) {
                                    swp.setVisibility(View.GONE);
                                    linearNoDate.setVisibility(View.VISIBLE);
                                    tvChannelNew.setText("#" + etKey.getText().toString());
                                }
                            }

                        }
                        else {
                            // Undoes the page increment from a failed load-more and re-enables it,
                            // so scrolling asks for the same page again.
                            if (page > 1) {
                                --page;
                                coolRecycleViewLoadMoreListener.isLoading = false;
                            }
                            AYHttpUtil.resultCode(SelectChannelActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        // Same rollback as the error-code path. The numeric code is passed to
                        // AYHttpUtil.resultCode as a string.
                        if (page > 1) {
                            --page;
                            coolRecycleViewLoadMoreListener.isLoading = false;
                        }
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(SelectChannelActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }

    /**
     * Posts the name with the stored customer id to index/insertGroup.app. On success it reloads
     * page one; the search box still holds the name, so the query targets it.
     */
    public void InsertGroup(String query) {
        InsertGroupRequest request = new InsertGroupRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setGroupName(query);
        CoolHttp.BASE(
                new PostRequest("index/insertGroup.app")
                        .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            getList(true);

                        }
                        else {
                            AYHttpUtil.resultCode(SelectChannelActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        if (swp != null) {
                            swp.setRefreshing(false);
                        }
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(SelectChannelActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }
}
