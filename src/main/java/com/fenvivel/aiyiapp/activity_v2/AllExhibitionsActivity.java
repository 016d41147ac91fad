/*
 * Lists exhibitions in pages, filtered by the keyword typed into a search field. findViews sets
 * the title and empty-state text, builds the row adapter and the refresh and load-more listeners,
 * then calls rcv.refresh(). Refresh, load-more, the keyboard search action and a tap on the empty
 * view all go through getList, which sets the shared page counter and builds the request from the
 * current keyword. The response callback replaces or appends rows, switches between the list and
 * the empty view, and rolls page back on failure. Tapping a row opens ExhibitionActivity with that
 * exhibition's id.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.fenvivel.aiyiapp.request.GetExhibitionListRequest;
import com.fenvivel.aiyiapp.vo.GetExhibitionListVO;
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

import java.util.List;

public class AllExhibitionsActivity extends AYBaseActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv)
    LRecyclerView rcv;

    /**
     * One-based page number shared by getList and the response callback.
     */
    private int page=1;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first non-empty page 1 arrives; later pages are added to that list in place.
     */
    private List<GetExhibitionListVO.ListBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetExhibitionListVO.ListBean> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    /**
     * Only passed to refreshComplete; getList sends its own literal 30 as the page size, so both
     * must change together.
     */
    private int pagesize=30;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_all_exhibitions);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        finish();
    }

    private void findViews(){
        setmTopTitle("所有展览");
        // The empty view is shared by the first load and keyword searches, so one message covers
        // both.
        tvNoDataInfo.setText("没有找到相关活动，换个词试试吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        adapter=new CoolCommonRecycleviewAdapter<GetExhibitionListVO.ListBean>(mDatas,this,R.layout.item_all_exhibitions_item) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int i) {
                ImageView imgPic=holder.getView(R.id.img_pic);
                TextView tvName=holder.getView(R.id.tv_name);
                TextView tvTime=holder.getView(R.id.tv_time);
                TextView tvAddress=holder.getView(R.id.tv_address);
                tvName.setText(mDatas.get(i).getTitle());
                tvTime.setText(mDatas.get(i).getTime());
                tvAddress.setText(mDatas.get(i).getAddress());
                CoolGlideUtil.urlInto(AllExhibitionsActivity.this,mDatas.get(i).getCoverImg(),imgPic);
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
        //是否可以上拉刷新 回调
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

        // Sends the tapped row's id as the string extra "id" through the base class's
        // startActivity(Class, Bundle).
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",mDatas.get(position).getId()+"");
                startActivity(ExhibitionActivity.class,bundle);
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, but true is returned for every action, so the
                // editor event is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the reload so the list is not covered while
                    // results arrive.
                    CoolPublicMethod.hintKbTwo(AllExhibitionsActivity.this);//隐藏键盘
                    getList(true);
                }
                return true;
            }
        });


    }

    /**
     * Tapping the empty view repeats a page-1 search with whatever keyword is in the field.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }
    /**
     * The keyword is read on every call, so a load-more uses the field's current text, even if it
     * was edited after the last search.
     */
    private void getList(boolean isrefresh){
        if (isrefresh){
            page=1;
        }else{
            page++;
        }
        GetExhibitionListRequest request=new GetExhibitionListRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setPageNo(page);
        // Any keyword text, including an empty string, is sent as the query.
        request.setPageSize(30);
        request.setQuery(etKeyword.getText().toString());
        GetExhibitionList(request);
    }

    /**
     * 搜索
     */
    public void GetExhibitionList(GetExhibitionListRequest request){
        // The request is serialised to JSON with Gson and posted to exhibit/list.app.
        CoolHttp.BASE(new PostRequest("exhibit/list.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetExhibitionListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetExhibitionListVO> responseData) {
                        CoolLogTrace.i("request onSuccess!");
                        // Stops the indicator before the null check so it never keeps spinning on
                        // an empty response.
                        rcv.refreshComplete(pagesize);
                        CoolPublicMethod.hideProgressDialog();
                        if (responseData == null) {
                            return;
                        }
                        // "00000" marks success; other codes go to AYHttpUtil.resultCode with the
                        // server's message.
                        if (responseData.getErrcode().equalsIgnoreCase("00000")) {
                            /**添加数据*/
                            if (responseData.getData().getList()!=null&&responseData.getData().getList().size()>0){
                                // Page 1, from a refresh or a new search, replaces the list so old
                                // results never mix with new ones.
                                if (page == 1) {
                                    mDatas = responseData.getData().getList();
                                }else{
                                    for (int i = 0; i <responseData.getData().getList().size() ; i++) {
                                        mDatas.add(responseData.getData().getList().get(i));
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // With 4 total pages, no-more is set once page 4 loads.
                                if(responseData.getData().getPageBean().getTotalPages() <= page)
                                    rcv.setNoMore(true);
                                // Any non-empty page brings the list back if an earlier empty
                                // search had hidden it.
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            }else{
                                // An empty page after page 1 leaves the current list and the empty
                                // view unchanged, and sets no-more.
                                if (page==1){
                                    // An empty first page, such as a keyword with no match, swaps
                                    // the list for the empty view and its message.
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }else{
                                    rcv.setNoMore(true);
                                }
                            }

                        }else{
                            // Stepping back lets the next load-more request the same page again;
                            // page 1 is never lowered below 1.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(AllExhibitionsActivity.this,responseData.getErrcode(),responseData.getErrmsg());
                        }
                    }
                    @Override
                    public void onFail(int errCode, String errMessage) {
                        // Failures get the same indicator stop and page rollback as an error code,
                        // with errCode turned into a string for resultCode.
                        CoolPublicMethod.hideProgressDialog();
                        rcv.refreshComplete(pagesize);
                        if (page > 1) {
                            page--;
                        }
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMessage);
                        AYHttpUtil.resultCode(AllExhibitionsActivity.this,errCode+"",errMessage);

                    }
                });
    }
}
