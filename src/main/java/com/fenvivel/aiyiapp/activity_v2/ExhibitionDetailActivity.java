/*
 * Shows the details of one exhibition handed in through the launching Intent under "exhibition",
 * filling text fields from it and loading two horizontal lists from the server. onCreate reads
 * that bean and closes the screen at once when it is absent; otherwise findViews builds both
 * adapters, fills the text views, then fires two POST requests whose callbacks swap a non-empty
 * result into the matching adapter. Tapping the location row opens a map, the more-photos link
 * opens the full photo list, a photo opens a preview, and a recommended item opens that exhibition
 * and closes this screen.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetExhibitionImgsRequest;
import com.fenvivel.aiyiapp.request.GetExhibitionRecommendedRequest;
import com.fenvivel.aiyiapp.vo.GetExhibitionImgsVO;
import com.fenvivel.aiyiapp.vo.GetExhibitionInfoVO;
import com.fenvivel.aiyiapp.vo.GetExhibitionRecommendedVO;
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
import com.njcool.lzccommon.view.CoolNestedScrollView;

import java.io.Serializable;
import java.util.List;

/**
 * 展览详情
 *
 */

public class ExhibitionDetailActivity extends AYBaseActivity {

    /**
     * Exhibition passed in by the caller; every text field, click handler and request id reads
     * from it, so it must be set before findViews runs.
     */
    private GetExhibitionInfoVO.OExhibitionBean oExhibitionBean;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.linear_location)
    LinearLayout linearLocation;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_more_photos)
    TextView tvMorePhotos;
    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.nsv)
    CoolNestedScrollView nsv;
    @BindView(R.id.tv_photos_num)
    TextView tvPhotosNum;

    // recycleview
    private LinearLayoutManager linearLayoutManager_photos;
    /**
     * Photo URL list, null until GetExhibitionImgs gets a non-empty list, which then replaces it
     * wholesale and is handed to the adapter.
     */
    private CoolCommonRecycleviewAdapter<String> adapter_photos;
    private List<String> mDatas_photos;

    private LinearLayoutManager linearLayoutManager_recommend;
    /**
     * Recommended exhibitions, filled the same way by GetExhibitionRecommended.
     */
    private CoolCommonRecycleviewAdapter<GetExhibitionRecommendedVO.ExhibitionsBean> adapter_recommend;
    private List<GetExhibitionRecommendedVO.ExhibitionsBean> mDatas_recommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_exhibition_detail);
        ButterKnife.bind(this);

        // A missing extra finishes the screen, and the return keeps findViews from reading the
        // null bean.
        oExhibitionBean = (GetExhibitionInfoVO.OExhibitionBean) getIntent().getSerializableExtra("exhibition");
        if (oExhibitionBean == null) {
            this.finish();
            return;
        }
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        // The left title button closes this screen after the base handling.
        this.finish();
    }

    private void findViews() {
        setmTopTitle("详细信息");

        linearLayoutManager_photos = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvPhotos.setLayoutManager(linearLayoutManager_photos);
        // The adapter starts with the still-null list; the real list arrives later through
        // setmDatas in the request callback.
        adapter_photos = new CoolCommonRecycleviewAdapter<String>(ExhibitionDetailActivity.this, mDatas_photos, R.layout.item_single_pic_margin) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout linearPic = (LinearLayout) holder.getView(R.id.linear_pic);
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                ViewGroup.LayoutParams param = linearPic.getLayoutParams();
                // Each cell is a square a quarter of the screen width, multiplied before the
                // integer division: a 1082 px wide screen gives 1082 / 4 = 270 px per side.
                param.width = dm.widthPixels * 1 / 4;
                param.height = dm.widthPixels * 1 / 4;
                linearPic.setLayoutParams(param);
                // Binds by position into mDatas_photos, the same list last handed to the adapter,
                // so the two must stay in step.
                CoolGlideUtil.urlInto(ExhibitionDetailActivity.this, mDatas_photos.get(position), imgPic);
                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole list goes along with the tapped position, cast to Serializable
                        // so it fits into the Bundle as one extra.
                        bundle.putSerializable("image", (Serializable) mDatas_photos);
                        bundle.putInt("position", position);
                        bundle.putInt("type", 3);
                        startActivity(PreviewPhotosActivity.class, bundle);
                    }
                });
            }
        };
        rcvPhotos.setAdapter(adapter_photos);
        // Stops the list dispatching nested scroll events to its parents.
        rcvPhotos.setNestedScrollingEnabled(false);

        linearLayoutManager_recommend = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvRecommend.setLayoutManager(linearLayoutManager_recommend);
        adapter_recommend = new CoolCommonRecycleviewAdapter<GetExhibitionRecommendedVO.ExhibitionsBean>(ExhibitionDetailActivity.this, mDatas_recommend, R.layout.item_recommend_exhibition) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                CoolGlideUtil.urlInto(ExhibitionDetailActivity.this, mDatas_recommend.get(position).getCoverImg(), imgPic);
                tvName.setText(mDatas_recommend.get(position).getTitle());
                // The status text is whatever getIsOpen returns, shown as is.
                tvStatus.setText(mDatas_recommend.get(position).getIsOpen());
            }
        };
        rcvRecommend.setAdapter(adapter_recommend);
        rcvRecommend.setNestedScrollingEnabled(false);
        adapter_recommend.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDatas_recommend.get(position).getId());
                startActivity(ExhibitionActivity.class, bundle);
                // Finishing here means Back from the newly opened exhibition does not return to
                // this detail screen.
                ExhibitionDetailActivity.this.finish();
            }

            @Override
            public void onItemLongClick(View mView, int position) {

            }
        });

        tvTime.setText(oExhibitionBean.getTime());
        tvOpenTime.setText(oExhibitionBean.getOpenTime());
        tvAddress.setText(oExhibitionBean.getAddress());
        tvLocation.setText(oExhibitionBean.getAddressInfo());
        tvFee.setText(oExhibitionBean.getPrice());
        // The count comes from the bean, not from the loaded list, which holds at most one page of
        // ten.
        tvPhotosNum.setText("相关图片/视频(" + oExhibitionBean.getImgNum() + ")");

        // Both requests start only after the adapters exist, because their callbacks call
        // setmDatas on them.
        GetExhibitionImgs();
        GetExhibitionRecommended();
    }

    /**
     * Bound to both views by the generated ViewBinding, which wraps it in a debouncing listener.
     */
    @OnClick({R.id.linear_location, R.id.tv_more_photos})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_location:
                // Both coordinates are required; if either is empty the tap is silently ignored.
                if (TextUtils.isEmpty(oExhibitionBean.getLat())) {
                    return;
                }
                if (TextUtils.isEmpty(oExhibitionBean.getLng())) {
                    return;
                }
                // Longitude goes under "x" and latitude under "y"; text that is not a number makes
                // Double.valueOf throw NumberFormatException.
                bundle.putDouble("x", Double.valueOf(oExhibitionBean.getLng()));
                bundle.putDouble("y", Double.valueOf(oExhibitionBean.getLat()));
                bundle.putString("address", oExhibitionBean.getAddress());
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.tv_more_photos:
                // Appending "" turns the id into a string whatever type getId returns.
                bundle.putString("id", oExhibitionBean.getId() + "");
                startActivity(ExhibitionPhotosActivity.class, bundle);
                break;
        }
    }

    //获取展览图片或预览视频
    public void GetExhibitionImgs() {
        GetExhibitionImgsRequest request = new GetExhibitionImgsRequest();
        // Only the first page of ten is fetched here; the rest are reached through
        // ExhibitionPhotosActivity.
        request.setPageNo(1);
        request.setPageSize(10);
        request.setId(oExhibitionBean.getId() + "");
        // The request object is serialized with Gson and posted as the JSON body to
        // exhibit/imgs.app.
        CoolHttp.BASE(new PostRequest("exhibit/imgs.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetExhibitionImgsVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetExhibitionImgsVO> bean) {
                CoolLogTrace.i("request onSuccess!");
                // The progress dialog is hidden on every outcome, including a null response.
                CoolPublicMethod.hideProgressDialog();
                if (bean == null) {
                    return;
                }
                // Only an errcode matching this literal, ignoring case, is handled as data; any
                // other code goes with its message to AYHttpUtil.resultCode.
                if (bean.getErrcode().equalsIgnoreCase("00000")) {

                    // A missing or empty list leaves whatever the adapter already shows.
                    if (bean.getData().getImgs() != null && bean.getData().getImgs().size() > 0) {
                        mDatas_photos = bean.getData().getImgs();
                        adapter_photos.setmDatas(mDatas_photos);
                        adapter_photos.notifyDataSetChanged();
                    }
                } else {
                    AYHttpUtil.resultCode(ExhibitionDetailActivity.this, bean.getErrcode(), bean.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errString) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errString);
                // The numeric failure code is turned into a string so the same handler covers
                // server and transport errors.
                AYHttpUtil.resultCode(ExhibitionDetailActivity.this, errCode + "", errString);
            }
        });
    }

    //获取推荐展览
    public void GetExhibitionRecommended() {
        GetExhibitionRecommendedRequest request = new GetExhibitionRecommendedRequest();
        // Only the exhibition id is sent; there is no paging for recommendations.
        request.setId(oExhibitionBean.getId() + "");
        CoolHttp.BASE(new PostRequest("exhibit/recommended.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetExhibitionRecommendedVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetExhibitionRecommendedVO> bean) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (bean == null) {
                    return;
                }
                if (bean.getErrcode().equalsIgnoreCase("00000")) {

                    // As with photos, an empty or missing list keeps the current contents.
                    if (bean.getData().getExhibitions() != null && bean.getData().getExhibitions().size() > 0) {
                        mDatas_recommend = bean.getData().getExhibitions();
                        adapter_recommend.setmDatas(mDatas_recommend);
                        adapter_recommend.notifyDataSetChanged();
                    }
                } else {
                    AYHttpUtil.resultCode(ExhibitionDetailActivity.this, bean.getErrcode(), bean.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errString) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errString);
                AYHttpUtil.resultCode(ExhibitionDetailActivity.this, errCode + "", errString);
            }
        });
    }
}
