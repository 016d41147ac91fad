/*
 * Lets the user pick up to three of their own published works from a paged list and hands the
 * picks back to the calling screen. onCreate reads a comma-separated string of ids already chosen.
 * findViews counts those ids, builds the list adapter and sets up refresh and load-more. Both
 * paths go through getList, which fills the request for GetMyPublish; its callback merges the page
 * into mDatas and restores each new item's checked state from pickStates or from the incoming ids.
 * The confirm button collects every loaded item marked selected and returns them as JSON.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.fenvivel.aiyiapp.vo.SelectWorkBean;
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

public class MySendedWorksActivity extends AYBaseActivity {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built over mDatas while it is still null; each successful load hands it the real list
     * through setmDatas.
     */
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Holds every loaded work in display order: loading page 1 replaces it, and later pages are
     * appended to it.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    private List<MomentsListVO.MessagesBean> selectWorks;
    private String select;//已选作品ID
    private int page = 1;
    /**
     * Starts at the number of non-empty ids in select and moves with each checkbox tap; a new
     * check is refused once it reaches 3.
     */
    private int nums = 0;//已选个数
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int pagesize = 20;
    /**
     * Split from select; fetched works whose id matches one of these, ignoring case, come up
     * checked unless pickStates says otherwise.
     */
    private String[] selectedIds;
    /**
     * Keyed by work id, with 1 for checked and 0 for unchecked. It wins over selectedIds when a
     * page loads, so a refresh that brings new item objects keeps the user's taps instead of
     * re-checking a preset work that was unchecked.
     */
    private Map<String, Integer> pickStates = new HashMap<>();//本页改动过的选择状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_sended_works);
        ButterKnife.bind(this);
        // findViews splits this string on commas to seed selectedIds and nums.
        select = getIntent().getStringExtra("select");
        findViews();

    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);

        // Rebuilt on each confirm so picks never pile up; only works already loaded into mDatas
        // with selected == 1 are returned.
        selectWorks = new ArrayList<>();
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getSelected() == 1) {
                    selectWorks.add(mDatas.get(i));
                }
            }
        }
        SelectWorkBean beans = new SelectWorkBean();
        beans.setWorks(selectWorks);
        Intent intent = new Intent();
        // The caller receives the picks as a SelectWorkBean serialized to JSON under the "work"
        // extra.
        intent.putExtra("work", new Gson().toJson(beans));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void findViews() {
        setmTopTitle("我的作品");
        setTvRight("确定");
        setmTvRightVisible(1);
        selectedIds = select.split(",");
        // Empty pieces are skipped when counting. Example: "a,,b" splits into ["a","","b"] and
        // gives nums 2; String.split drops trailing empty strings, so "a,b," also gives 2.
        for (int i = 0; i < selectedIds.length; i++) {
            if (!TextUtils.isEmpty(selectedIds[i])) {
                nums++;
            }
        }
        tvNoDataInfo.setText("没有找到相关作品，换个词试试吧");
        setTvRight("确定");
        setmTvRightVisible(1);
        //设置空数据
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);

        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, this, R.layout.item_my_send_works) {
            @Override
            protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                final CoolCustomRoundAngleImageView img_pic = (CoolCustomRoundAngleImageView) helper.getView(R.id.img_pic);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_time = (TextView) helper.getView(R.id.tv_time);
                LinearLayout linear_select = (LinearLayout) helper.getView(R.id.linear_select);
                CheckBox cb_select = (CheckBox) helper.getView(R.id.cb_select);
                // Set both ways on every bind because a recycled row would otherwise keep the
                // previous item's checkbox state.
                if (mDatas.get(position).getSelected() == 1) {
                    cb_select.setChecked(true);
                } else {
                    cb_select.setChecked(false);
                }
                tv_name.setText(mDatas.get(position).getWorksName());
                tv_time.setText(CoolTimeUtil.getTimeFormatText(mDatas.get(position).getPublishTime()));
                CoolGlideUtil.urlInto(MySendedWorksActivity.this, mDatas.get(position).getCoverImg(), img_pic);
                // The listener is replaced on each bind and captures this row's position, so a tap
                // always toggles the item currently shown in the row.
                linear_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDatas.get(position).getSelected() == 0) {
                            // Example: with nums at 3, tapping an unchecked row only shows the
                            // toast; neither nums nor the item changes.
                            if (nums >= 3) {
                                CoolPublicMethod.Toast(MySendedWorksActivity.this, "最多只能选择三个作品");
                            } else {
                                nums++;
                                mDatas.get(position).setSelected(1);
                                pickStates.put(mDatas.get(position).getId(), 1);
                            }
                        } else {
                            // Unchecking always succeeds, frees a slot and is recorded in
                            // pickStates so a later load cannot re-check this work.
                            mDatas.get(position).setSelected(0);
                            pickStates.put(mDatas.get(position).getId(), 0);
                            nums--;
                        }
                        // Redraws the list so the checkbox reflects the new selected value.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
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

        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        rcv.refresh();

        // The position is used to index mDatas directly; the detail screen gets the work id and a
        // skip flag of false.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(MySendedWorksActivity.this, WorksDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("skip", false));
            }
        });

    }

    /**
     * A refresh restarts at page 1. Load-more advances page before sending, so page holds the
     * page last requested, and steps back by one when a load-more fails.
     */
    private void getList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        GetMyPublishRequest request = new GetMyPublishRequest();
        // The customer id comes from the locally stored "uid" value, and type is always "1".
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("1");
        GetMyPublish(request);
    }

    /**
     * 客户获取自己的作品列表
     */
    public void GetMyPublish(GetMyPublishRequest request) {
        // Posts the request as JSON; all list, paging and empty-view updates happen in the
        // callback below.
        CoolHttp.BASE(new PostRequest("message/myPublish.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // Called before the null check so the refresh or load-more indicator stops
                        // whatever the response holds.
                        rcv.refreshComplete(pagesize);
                        if (data == null) {
                            return;
                        }
                        // "00000" is the only code treated as success; any other code goes to
                        // AYHttpUtil.resultCode and steps the page back.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            if (data.getData().getMessages() != null && data.getData().getMessages().size() > 0) {
                                // Page 1 replaces the list, so a refresh drops everything loaded
                                // earlier.
                                if (page == 1) {
                                    mDatas = data.getData().getMessages();
                                } else {
                                    for (int i = 0; i < data.getData().getMessages().size(); i++) {
                                        mDatas.add(data.getData().getMessages().get(i));
                                    }
                                }
                                //将接口数据循环对比，已选择的样式进行回显
                                List<MomentsListVO.MessagesBean> fresh = data.getData().getMessages();
                                for (int i = 0; i < fresh.size(); i++) {
                                    // pickStates is checked first, and the continue skips the id
                                    // match, so a work the user unchecked stays unchecked even
                                    // when selectedIds contains it.
                                    Integer state = pickStates.get(fresh.get(i).getId());
                                    if (state != null) {
                                        fresh.get(i).setSelected(state);
                                        continue;
                                    }
                                    // The loop does not stop at the first match; a repeated id
                                    // only sets selected to 1 again.
                                    for (int j = 0; j < selectedIds.length; j++) {
                                        if (fresh.get(i).getId().equalsIgnoreCase(selectedIds[j])) {
                                            fresh.get(i).setSelected(1);
                                        }
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // Example: with totalPages 3, loading page 3 gives 3 <= 3, so
                                // load-more turns off.
                                if (data.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page 1 swaps the list for the empty view. An empty
                                // later page leaves the list as it is and does not step page back.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // Stepping back makes the next load-more ask for the same page again;
                            // page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(MySendedWorksActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errcode, String errinfo) {
                        // Stops the indicator and rolls back page just as the error branch of
                        // onSuccess does.
                        rcv.refreshComplete(pagesize);
                        if (page > 1) {
                            page--;
                        }
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errcode + "," + "errorMsg:" + errinfo);
                        AYHttpUtil.resultCode(MySendedWorksActivity.this, errcode + "", errinfo);

                    }
                });
    }

    /**
     * Tapping the empty view retries the list from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }
}
