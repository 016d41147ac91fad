/*
 * Shows the people linked to one exhibition, chosen by the "id" intent extra, as two stacked
 * lists: sponsors and artists. onCreate binds the views and reads the id, then findViews builds
 * both adapters over the still-null lists and, last, calls GetExhibitionSponsor; that request's
 * success callback swaps the server's two lists into the adapters. Each row can toggle its follow
 * state through AttenCustomer (sponsors) or AttenCustomer2 (artists). These post the opposite of
 * the current flag and change the local flag only when the server accepts. Both lists use the same
 * row layout and identical binding logic, differing only in which list field and adapter they
 * read.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.GetExhibitionSponsorRequest;
import com.fenvivel.aiyiapp.vo.GetExhibitionSponsorVO;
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
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolNestedScrollView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

public class ExhibitionPersonActivity extends AYBaseActivity {
    @BindView(R.id.rcv_official)
    RecyclerView rcvOfficial;
    @BindView(R.id.rcv_articst)
    RecyclerView rcvArticst;
    @BindView(R.id.nsv)
    CoolNestedScrollView nsv;

    /**
     * Null until the sponsor request succeeds, then replaced wholesale by the server's list; row
     * binding and click handlers index into whatever list this field holds at that moment.
     */
    private List<GetExhibitionSponsorVO.SponsorsBean> mDatas_official;
    private List<GetExhibitionSponsorVO.ArtsBean> mDatas_artis;
    private CoolCommonRecycleviewAdapter<GetExhibitionSponsorVO.SponsorsBean> adapter_official;
    private CoolCommonRecycleviewAdapter<GetExhibitionSponsorVO.ArtsBean> adapter_artist;
    private LinearLayoutManager linearLayoutManager_official;
    private LinearLayoutManager linearLayoutManager_artis;
    /**
     * Exhibition id from the intent, sent as the id of the sponsor request.
     */
    private String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_exhibition_person);
        ButterKnife.bind(this);
        // A missing or empty id closes the screen, but finish() does not leave this method, so
        // findViews and its request still run once.
        id=getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            finish();
        }
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        finish();
    }

    private void findViews() {
        setmTopTitle("机构/策展人/艺术家");
        linearLayoutManager_official=new LinearLayoutManager(this);
        rcvOfficial.setLayoutManager(linearLayoutManager_official);
        // The adapter gets mDatas_official while it is still null; the real list is passed later
        // through setmDatas in GetExhibitionSponsor.
        adapter_official = new CoolCommonRecycleviewAdapter<GetExhibitionSponsorVO.SponsorsBean>(this, mDatas_official, R.layout.item_exhibition_person_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView img_head=(CoolCircleImageView)holder.getView(R.id.img_head);
                ImageView img_level=(ImageView)holder.getView(R.id.img_level);
                TextView tv_name=(TextView)holder.getView(R.id.tv_name);
                TextView tv_user_tag=(TextView)holder.getView(R.id.tv_user_tag);
                TextView tv_slogan=(TextView)holder.getView(R.id.tv_slogan);
                final TextView tv_attention=(TextView)holder.getView(R.id.tv_attention);

                CoolGlideUtil.urlInto(ExhibitionPersonActivity.this,mDatas_official.get(position).getCustomerImg(),img_head);
                tv_name.setText(mDatas_official.get(position).getCustomerName());
                tv_slogan.setText(mDatas_official.get(position).getSlogan());
                // An isAtten of 0 shows the orange follow button; any other value, not only 1,
                // shows the grey followed state.
                if (mDatas_official.get(position).getIsAtten()==0){
                    tv_attention.setText(" + 关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.orange2));
                    // Padding is read before and restored after setBackgroundResource, because
                    // setting a background drawable can replace the view's padding with the
                    // drawable's own.
                    int l1=tv_attention.getPaddingLeft();
                    int t1=tv_attention.getPaddingTop();
                    int r1=tv_attention.getPaddingRight();
                    int b1=tv_attention.getPaddingBottom();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_orange2);
                    tv_attention.setPadding(l1,t1,r1,b1);
                }else {
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    int l1=tv_attention.getPaddingLeft();
                    int t1=tv_attention.getPaddingTop();
                    int r1=tv_attention.getPaddingRight();
                    int b1=tv_attention.getPaddingBottom();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_gray);
                    tv_attention.setPadding(l1,t1,r1,b1);
                }

                // An empty or null label hides both the tag text and the level icon. Otherwise the
                // icon depends on the label: a label containing "机构" gets the company icon, and
                // any other label gets the person icon.
                if (TextUtils.isEmpty(mDatas_official.get(position).getLabel())) {
                    tv_user_tag.setVisibility(View.GONE);
                    img_level.setVisibility(View.GONE);
                } else {
                    tv_user_tag.setVisibility(View.VISIBLE);
                    img_level.setVisibility(View.VISIBLE);
                    tv_user_tag.setText(mDatas_official.get(position).getLabel());
                    if (mDatas_official.get(position).getLabel().contains("机构")) {
                        img_level.setImageResource(R.mipmap.icon_level_company);
                    } else {
                        img_level.setImageResource(R.mipmap.icon_level_person);
                    }
                }
                // Listeners are set again on every bind, so a recycled row always acts on the
                // position it was last bound to.
                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AttenCustomer(position);
                    }
                });

                // Tapping the avatar opens HomepagerActivity with the customer id turned into a
                // string and the row's homepage URL as extras.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",""+mDatas_official.get(position).getCustomerId());
                        bundle.putString("url",mDatas_official.get(position).getHomePageUrl());
                        startActivity(HomepagerActivity.class,bundle);
                    }
                });
            }
        };
        rcvOfficial.setAdapter(adapter_official);
        // With nested scrolling off, both lists move together inside the outer scroll view instead
        // of scrolling on their own.
        rcvOfficial.setNestedScrollingEnabled(false);

        linearLayoutManager_artis=new LinearLayoutManager(this);
        rcvArticst.setLayoutManager(linearLayoutManager_artis);
        // Same row binding as the sponsor adapter, reading mDatas_artis instead.
        adapter_artist = new CoolCommonRecycleviewAdapter<GetExhibitionSponsorVO.ArtsBean>(this, mDatas_artis, R.layout.item_exhibition_person_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView img_head=(CoolCircleImageView)holder.getView(R.id.img_head);
                ImageView img_level=(ImageView)holder.getView(R.id.img_level);
                TextView tv_name=(TextView)holder.getView(R.id.tv_name);
                TextView tv_user_tag=(TextView)holder.getView(R.id.tv_user_tag);
                TextView tv_slogan=(TextView)holder.getView(R.id.tv_slogan);
                final TextView tv_attention=(TextView)holder.getView(R.id.tv_attention);

                CoolGlideUtil.urlInto(ExhibitionPersonActivity.this,mDatas_artis.get(position).getCustomerImg(),img_head);
                tv_name.setText(mDatas_artis.get(position).getCustomerName());
                tv_slogan.setText(mDatas_artis.get(position).getSlogan());
                if (mDatas_artis.get(position).getIsAtten()==0){
                    tv_attention.setText(" + 关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.orange2));
                    int l1=tv_attention.getPaddingLeft();
                    int t1=tv_attention.getPaddingTop();
                    int r1=tv_attention.getPaddingRight();
                    int b1=tv_attention.getPaddingBottom();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_orange2);
                    tv_attention.setPadding(l1,t1,r1,b1);
                }else {
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    int l1=tv_attention.getPaddingLeft();
                    int t1=tv_attention.getPaddingTop();
                    int r1=tv_attention.getPaddingRight();
                    int b1=tv_attention.getPaddingBottom();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_gray);
                    tv_attention.setPadding(l1,t1,r1,b1);
                }


                if (TextUtils.isEmpty(mDatas_artis.get(position).getLabel())) {
                    tv_user_tag.setVisibility(View.GONE);
                    img_level.setVisibility(View.GONE);
                } else {
                    tv_user_tag.setVisibility(View.VISIBLE);
                    img_level.setVisibility(View.VISIBLE);
                    tv_user_tag.setText(mDatas_artis.get(position).getLabel());
                    if (mDatas_artis.get(position).getLabel().contains("机构")) {
                        img_level.setImageResource(R.mipmap.icon_level_company);
                    } else {
                        img_level.setImageResource(R.mipmap.icon_level_person);
                    }
                }

                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Artist rows route to AttenCustomer2 so the artist list and adapter, not
                        // the sponsor ones, are updated.
                        AttenCustomer2(position);
                    }
                });

                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",""+mDatas_artis.get(position).getCustomerId());
                        bundle.putString("url",mDatas_artis.get(position).getHomePageUrl());
                        startActivity(HomepagerActivity.class,bundle);
                    }
                });
            }
        };
        rcvArticst.setAdapter(adapter_artist);
        rcvArticst.setNestedScrollingEnabled(false);
        // Called only after both adapters exist, since the success callback calls setmDatas on
        // each.
        GetExhibitionSponsor();
    }

    /**
     * Toggles the follow state of the sponsor at position. With no stored "uid" it opens
     * LoginActivity and sends nothing.
     */
    public void AttenCustomer(final int position) {
        String pwd = CoolSPUtil.getDataFromLoacl(ExhibitionPersonActivity.this, "uid").toString();
        if (TextUtils.isEmpty(pwd)) {
            startActivity(new Intent(ExhibitionPersonActivity.this, LoginActivity.class));
            return;
        }

        AttenCustomerRequest request=new AttenCustomerRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setAttenCustomerId(mDatas_official.get(position).getCustomerId());
        // The target state is fixed before the request so the callback applies exactly what was
        // asked. For example, isAtten 0 sends type "1" and later stores 1, while isAtten 1 sends
        // type "0" and stores 0.
        final int newAtten=mDatas_official.get(position).getIsAtten()==0?1:0;
        if (mDatas_official.get(position).getIsAtten()==0){
            request.setType("1");
        }else {
            request.setType("0");
        }

        // The request object is serialized to JSON with Gson and posted to the follow endpoint.
        PostRequest postRequest = new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(request));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty response) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (response == null) return;
                // The local flag is set to the requested state only after the server returns
                // "00000". Any other code, or a network failure, leaves the button as it was.
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    mDatas_official.get(position).setIsAtten(newAtten);
                    // Rebinds every sponsor row, so the tapped button redraws from the new flag.
                    adapter_official.notifyDataSetChanged();
                } else {
                    // Any other server code is handed with its message to AYHttpUtil.resultCode.
                    AYHttpUtil.resultCode(ExhibitionPersonActivity.this, response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // Transport failures are passed through the same handler, with the numeric code
                // turned into a string, so the user sees one error path for both kinds of failure.
                AYHttpUtil.resultCode(ExhibitionPersonActivity.this, "" + errorCode, errorMsg);
            }
        });
    }

    /**
     * Same flow as AttenCustomer, but on mDatas_artis and adapter_artist.
     */
    public void AttenCustomer2(final int position) {
        String pwd = CoolSPUtil.getDataFromLoacl(ExhibitionPersonActivity.this, "uid").toString();
        if (TextUtils.isEmpty(pwd)) {
            startActivity(new Intent(ExhibitionPersonActivity.this, LoginActivity.class));
            return;
        }

        AttenCustomerRequest request=new AttenCustomerRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setAttenCustomerId(mDatas_artis.get(position).getCustomerId());
        final int newAtten=mDatas_artis.get(position).getIsAtten()==0?1:0;
        if (mDatas_artis.get(position).getIsAtten()==0){
            request.setType("1");
        }else {
            request.setType("0");
        }

        PostRequest postRequest = new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(request));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty response) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (response == null) return;
                // "00000" is the success code here, compared without regard to case, as in the
                // other requests.
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    mDatas_artis.get(position).setIsAtten(newAtten);
                    adapter_artist.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(ExhibitionPersonActivity.this, response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ExhibitionPersonActivity.this, "" + errorCode, errorMsg);
            }
        });
    }

    /**
     * Loads both lists for the exhibition. The stored "uid" is sent as the customer id without the
     * login check the follow methods make, so the isAtten flags that come back refer to whatever
     * uid is stored.
     */
    public void GetExhibitionSponsor() {
        GetExhibitionSponsorRequest request=new GetExhibitionSponsorRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(ExhibitionPersonActivity.this,"uid").toString());
        request.setId(id);

        PostRequest postRequest = new PostRequest("exhibit/sponsor.app").setJson(GsonUtil.gson().toJson(request));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetExhibitionSponsorVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetExhibitionSponsorVO> response) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (response == null) return;
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    // The field and the adapter get the same list object, so the click handlers,
                    // which read the field, see the rows the adapter shows.
                    mDatas_official=response.getData().getSponsors();
                    adapter_official.setmDatas(mDatas_official);
                    adapter_official.notifyDataSetChanged();

                    mDatas_artis=response.getData().getArts();
                    adapter_artist.setmDatas(mDatas_artis);
                    adapter_artist.notifyDataSetChanged();
                } else {
                    // On a failure code the old lists stay in place; on the first load that means
                    // both remain null.
                    AYHttpUtil.resultCode(ExhibitionPersonActivity.this, response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(ExhibitionPersonActivity.this, "" + errorCode, errorMsg);
            }
        });
    }
}
