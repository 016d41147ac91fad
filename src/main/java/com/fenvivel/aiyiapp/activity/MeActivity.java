/*
 * Shows the signed-in user's profile page: avatar, name, the points, favorites, follows and fans
 * counts, and a set of entries that open other screens. GetUserInfo fetches the profile on every
 * onResume, on pull-to-refresh and whenever a ChangeInfoVO event arrives. A successful reply goes
 * through setData, which fills the views and keeps the object in mUserInfoVO for later clicks. The
 * other server calls (audit result, share info, info types) go out through AYHttpUtil, and their
 * replies come back as typed events to the @Subscribe handlers, so each click and its outcome live
 * in two separate methods. Every request reads the customer id from local storage under "uid".
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MyAddedContentActivity;
import com.fenvivel.aiyiapp.activity_v2.MyFansActivity;
import com.fenvivel.aiyiapp.activity_v2.VertifyMyLevelActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.AuditResultVO;
import com.fenvivel.aiyiapp.vo.ChangeInfoVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetInfoTypeListVO;
import com.fenvivel.aiyiapp.vo.GetShareMeVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.qcloud.im.ui.ChatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MeActivity extends AYBaseActivity {

    @BindView(R.id.img_head)
    CoolCircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scoles_num)
    TextView tvScolesNum;
    @BindView(R.id.tv_favorites_num)
    TextView tvFavoritesNum;
    @BindView(R.id.tv_attentions_num)
    TextView tvAttentionsNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.linear_scoles)
    LinearLayout linearScoles;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.activity_me)
    LinearLayout activityMe;
    @BindView(R.id.linear_manager)
    LinearLayout linearManager;
    @BindView(R.id.linear_account)
    LinearLayout linearAccount;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    @BindView(R.id.linear_my_sale)
    LinearLayout linearMySale;
    @BindView(R.id.linear_my_cat)
    LinearLayout linearMyCat;
    @BindView(R.id.linear_my_artist)
    LinearLayout linearMyArtist;
    @BindView(R.id.linear_my_favorite)
    LinearLayout linearMyFavorite;
    @BindView(R.id.linear_invite)
    LinearLayout linearInvite;
    @BindView(R.id.linear_setting)
    LinearLayout linearSetting;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.linear_my_added)
    LinearLayout linearMyAdded;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.linear_fans)
    LinearLayout linearFans;
    @BindView(R.id.linear_attention)
    LinearLayout linearAttention;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_vertify)
    TextView tvVertify;
    /**
     * Latest profile stored by setData; it stays null until the first successful GetUserInfo
     * reply. The tv_vertify and tv_homepage clicks check it for null because they read its fields,
     * while the account-center and audit-result bundles pass along whatever it holds.
     */
    private GetUserInfoVO mUserInfoVO;
    /**
     * Share popup created in initPopShare; each option's click handler dismisses it through this
     * field, which is assigned before the popup is shown and so before any option can be tapped.
     */
    private PopupWindow pop_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_me);
        // Binding must follow the content layout so the @BindView fields resolve, and findViews
        // must follow the binding because it uses swp.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    /**
     * Wires pull-to-refresh to reload the profile and sends the one info-type request. The profile
     * itself is not loaded here, because onResume runs after onCreate and loads it.
     */
    private void findViews() {
        swp.setColorSchemeColors(this.getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetUserInfo();
            }
        });
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from this page.
        GetUserInfo();
    }

    private void getList() {
        // Stops any refresh spinner before sending; the reply arrives later as a GetInfoTypeListVO
        // event.
        swp.setRefreshing(false);
        UidRequest request = new UidRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.GetInfoTypeList(this, request);
    }

    @Subscribe
    public void onEventMainThread(GetInfoTypeListVO vo) {
        if (vo.getInfoTypes() != null && vo.getInfoTypes().size() > 0) {
            for (int x = 0; x < vo.getInfoTypes().size(); x++) {
            }
        }
    }

    /**
     * Called from GetUserInfo's success path with the response data. It stops the spinner and
     * caches the object first, so click handlers see the newest profile. An empty image URL falls
     * back to the failure placeholder instead of loading through Glide.
     */
    private void setData(GetUserInfoVO data) {
        swp.setRefreshing(false);
        mUserInfoVO = data;
        if (!TextUtils.isEmpty(data.getCustomerImg()))
            CoolGlideUtil.urlInto(this, data.getCustomerImg(), imgHead);
        else
            imgHead.setImageResource(R.mipmap.img_failure);
        tvName.setText(data.getCustomerNickName() == null ? "" : data.getCustomerNickName());
        // Stores the mobile number locally under the key "phone" on each refresh.
        CoolSPUtil.insertDataToLoacl(this, "phone", data.getInfoMobile());
        // Appending "" turns each count into text, for example 12 becomes "12".
        tvScolesNum.setText(data.getInfoPointSum() + "");
        tvFavoritesNum.setText(data.getCollectNum() + "");
        tvAttentionsNum.setText(data.getAttenNum() + "");
        tvFansNum.setText(data.getFansNum() + "");
        // The sale entry is shown only when the seller flag is "1" (case-insensitive); any other
        // value hides it.
        if (data.getIsSeller().equalsIgnoreCase("1")) {
            linearMySale.setVisibility(View.VISIBLE);
        } else {
            linearMySale.setVisibility(View.GONE);
        }
        // A promotioner value of 1 labels the entry as the agent center; any other value labels it
        // as the agent application.
        if (data.getPromotioner() == 1) {
            tvManager.setText("经纪人中心");
        } else {
            tvManager.setText("经纪人申请");
        }
        // With no label, the text invites the user to apply for verification. The tv_vertify click
        // opens verification only in this same empty-label case.
        if (TextUtils.isEmpty(data.getLabel()))
            tvVertify.setText("申请认证");
        else {
            tvVertify.setText(data.getLabel());
        }


    }


    /**
     * After the base handling, a failed request stops the refresh spinner and hides the progress
     * dialog, so neither stays on screen.
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        swp.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
    }


    /**
     * Profile data changed elsewhere, so the page reloads it from the server.
     */
    @Subscribe
    public void onEventMainThread(ChangeInfoVO vo) {
        GetUserInfo();
    }

    /**
     * Reply to the invite-friends click: opens the share popup, or shows a toast saying no share
     * info was received when the event is null.
     */
    @Subscribe
    public void onEventMainThread(GetShareMeVO vo) {
        if (vo != null)
            initPopShare(vo);
        else
            CoolPublicMethod.Toast(this, "未获取到分享信息");
    }

    /**
     * Reply to the linear_manager click, chosen by the status code. 3 opens the application
     * screen. 0 shows an "under review" toast. 1 opens ManagerCenterActivity. 2 shows a "rejected,
     * please apply again" toast and then opens the application screen. Any other code does
     * nothing. Both screens receive the current profile under "user".
     */
    @Subscribe
    public void onEventMainThread(AuditResultVO vo) {
        if (vo.getData() == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", mUserInfoVO);
            startActivity(ApplyForManagerActivity.class, bundle);
        } else if (vo.getData() == 0) {
            CoolPublicMethod.Toast(this, "审核中");
        } else if (vo.getData() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", mUserInfoVO);
            startActivity(ManagerCenterActivity.class, bundle);
        } else if (vo.getData() == 2) {
            CoolPublicMethod.Toast(this, "审核被拒绝,请重新申请");
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", mUserInfoVO);
            startActivity(ApplyForManagerActivity.class, bundle);
        }
    }

    /**
     * One handler for all listed views, dispatched by view id. Cases that read fields of
     * mUserInfoVO stop early while it is still null; the rest start their screen directly.
     */
    @OnClick({R.id.img_head, 2131297567, 2131297535, 2131297649, 2131297523, R.id.linear_my_cat, R.id.linear_attention, R.id.linear_fans, R.id.linear_scoles, R.id.linear_my_added, R.id.linear_my_favorite, R.id.linear_order, R.id.linear_my_artist, R.id.linear_my_sale, R.id.linear_account, R.id.linear_manager, R.id.linear_invite, R.id.linear_setting})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_head:
                startActivity(PersonnalInfoActivity.class);
                break;
            case R.id.tv_name:
                startActivity(PersonnalInfoActivity.class);
                break;
            case R.id.tv_vertify:
                // 跳转认证
                if (mUserInfoVO == null)
                    break;
                // Verification opens only while the profile has no label; once a label exists,
                // tapping does nothing.
                if (TextUtils.isEmpty(mUserInfoVO.getLabel()))
                    startActivity(VertifyMyLevelActivity.class);
                break;
            case R.id.tv_homepage:
                if (mUserInfoVO == null)
                    break;
                // The homepage screen needs both the customer id and the homepage URL from the
                // loaded profile.
                startActivity(new Intent(this, HomepagerActivity.class)
                        .putExtra("id", mUserInfoVO.getCustomerId())
                        .putExtra("url", mUserInfoVO.getHomePageUrl()));
                break;
            case R.id.linear_manager:
                // 经纪人中心(经纪人申请)
                UidRequest request = new UidRequest();
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                AYHttpUtil.AuditResult(this, request);
                break;
            case R.id.linear_account:
                // 账户中心
                bundle = new Bundle();
                bundle.putSerializable("user", mUserInfoVO);
                startActivity(AccountCenterActivity.class, bundle);
                break;
            case R.id.linear_scoles:
                // 我的积分
                startActivity(MyScoresActivity.class);
                break;
            case R.id.linear_order:
                // Orders open with type 0 passed as an extra.
                startActivity(new Intent(this, MyOrder_V2Activity.class).putExtra("type", 0));
                break;
            case R.id.linear_my_sale:
                startActivity(MyShopSaleActivity.class);
                break;
            case R.id.linear_my_added:
                // 我的发布
                startActivity(MyAddedContentActivity.class);
                break;
            case R.id.linear_my_cat:
                startActivity(MyShopCatActivity.class);
                break;
            case R.id.linear_my_artist:
                startActivity(MyArtisRoomV2Activity.class);
                break;
            case R.id.linear_my_favorite:
                // 我的收藏
                startActivity(MyFavoriteActivity.class);
                break;
            case R.id.linear_fans:
                // 我的粉丝
                startActivity(new Intent(this, MyFansActivity.class).putExtra("type", 1));
                break;
            case R.id.linear_attention:
                // 我的关注
                startActivity(new Intent(this, MyFansActivity.class).putExtra("type", 0));
                break;
            case R.id.linear_invite:
                // 邀请好友
                GetShareRequest request1 = new GetShareRequest();
                request1.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                request1.setType("4");
                request1.setId("0");
                AYHttpUtil.GetShareMe(this, request1);
                break;
            case R.id.linear_setting:
                // 设置
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Sends a single friend request for a fixed identifier through the IM friendship manager. On
     * failure it logs the error code and shows a toast. On success it logs each result's
     * identifier and status, then opens a one-to-one (C2C) chat with that same identifier.
     */
    private void addFriend() {
        List<TIMAddFriendRequest> reqs = new ArrayList<TIMAddFriendRequest>();
        TIMAddFriendRequest req = new TIMAddFriendRequest("demo_user_01");
        reqs.add(req);
        TIMFriendshipManagerExt.getInstance().addFriend(reqs, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String msg) {
                Log.e("addFriend", "addFriend failed: " + code + " desc");
                CoolPublicMethod.Toast(MeActivity.this, "添加失败");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                Log.e("addFriend", "addFriend succ");
                for (TIMFriendResult res : result) {
                    Log.e("addFriend", "identifier: " + res.getIdentifer() + " status: " + res.getStatus());
                }
                Intent intent = new Intent(MeActivity.this, ChatActivity.class);
                intent.putExtra("identify", "demo_user_01");
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            }
        });
    }

    /**
     * A background thread loads the share thumbnail into bmp and then sleeps one second. The popup
     * is built and shown right away on the calling thread without waiting for that load. Every
     * option first dismisses the popup, then hands the share fields to the matching share action.
     */
    public void initPopShare(final GetShareMeVO getShareVO) {
        Thread myThread = new Thread() {//创建子线程
            @Override
            public void run() {
                try {
                    bmp = getBitmap(getShareVO.getThumbImg());
                    Thread.sleep(1000);
                    if (bmp == null) {
                        System.out.println("获取失败了");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO异常了");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView tv_qzone = (TextView) view.findViewById(R.id.tv_qzone);
        TextView tv_weichat = (TextView) view.findViewById(R.id.tv_weichat);
        TextView tv_circle = (TextView) view.findViewById(R.id.tv_circle);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_mini = (TextView) view.findViewById(R.id.tv_mini);
        TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
        // The mini-program and report options are hidden on this page.
        tv_mini.setVisibility(View.GONE);
        tv_report.setVisibility(View.GONE);
        // Tapping the backdrop container closes the popup without sharing.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO
                        .getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // The Qzone option opens the QR-code popup with the title, image and URL rather
                // than calling a share method.
                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl
                        ());
            }
        });
        tv_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // Both WeChat options use the same method; the first argument is 0 here and 1 for
                // the moments option below.
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO
                        .getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO
                        .getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // The copied text has the form "title,summary, url".
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), MeActivity.this);
            }
        });
        // Full-screen popup anchored at the bottom of the root layout. It is focusable and given a
        // background drawable so it takes key input such as back.
        pop_share = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(activityMe, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Posts the customer id as JSON to "mine/getUserInfo.app" directly through CoolHttp instead of
     * AYHttpUtil, so the result arrives in this callback rather than as an event. Only errcode
     * "00000" counts as success. Other codes and transport failures go to AYHttpUtil.resultCode,
     * and a null response is ignored after hiding the progress dialog.
     */
    public void GetUserInfo() {
        UidRequest uidRequest = new UidRequest();

        uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        PostRequest pr = new PostRequest("mine/getUserInfo.app").setJson(GsonUtil.gson().toJson(uidRequest));
        CoolHttp.BASE(pr)
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> mBaseResulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (mBaseResulty == null)
                            return;
                        if (mBaseResulty.getErrcode().equalsIgnoreCase("00000")) {
                            setData(mBaseResulty.getData());
                            // Also stores the whole profile locally as JSON under the key "user".
                            CoolSPUtil.insertDataToLoacl(MeActivity.this, "user", new Gson().toJson(mBaseResulty.getData()));
                        } else {
                            AYHttpUtil.resultCode(MeActivity.this, mBaseResulty.getErrcode(), mBaseResulty.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" +
                                errorCode + ",errorMsg:" + errorMsg);
                        // The numeric transport error code is turned into a string so it goes
                        // through the same resultCode path as server error codes.
                        AYHttpUtil.resultCode(MeActivity.this, errorCode + "", errorMsg);
                    }
                });
    }
}
