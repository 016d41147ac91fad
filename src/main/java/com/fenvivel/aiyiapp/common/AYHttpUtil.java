/*
 * Wraps each server endpoint the app calls in a static method that turns a request bean into JSON
 * with GsonUtil, sends it through CoolHttp, and hands the outcome back as an EventBus event rather
 * than a return value, so subscribers learn which call finished from the class of the posted
 * object. A reply counts as success only when its errcode equals RIGHT_SUCCESS; the method then
 * posts either the decoded data or a newly built flag object, while other codes and transport
 * failures mostly go to resultCode, which posts FailVO and shows the message. resultCode answers
 * code "00005" by calling signOut, which clears local storage through CoolSPUtil, asks getToken
 * for a new token and calls getAllCategory and MasterType again so their cached lists are
 * refilled. getToken is the only method that changes CoolHttp's global headers, rebuilding them
 * from AiYiApplication before the request and again after a reply.
 */
package com.fenvivel.aiyiapp.common;

import android.content.Context;
import android.content.Intent;

import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.app.AiYiApplication;
import com.fenvivel.aiyiapp.request.AddAddressRequest;
import com.fenvivel.aiyiapp.request.AddCartRequest;
import com.fenvivel.aiyiapp.request.AlterPasswordRequest;
import com.fenvivel.aiyiapp.request.AlterUserEmailRequest;
import com.fenvivel.aiyiapp.request.AlterUserGenderRequest;
import com.fenvivel.aiyiapp.request.AlterUserImgRequest;
import com.fenvivel.aiyiapp.request.AlterUserNameRequest;
import com.fenvivel.aiyiapp.request.AlterUserNickRequest;
import com.fenvivel.aiyiapp.request.AlterUserPhoneRequest;
import com.fenvivel.aiyiapp.request.ApplyWithdrawRequest;
import com.fenvivel.aiyiapp.request.CancelOrderRequest;
import com.fenvivel.aiyiapp.request.ChangeAddressRequest;
import com.fenvivel.aiyiapp.request.ChangeCartNumRequest;
import com.fenvivel.aiyiapp.request.ConfirmOrderRequest;
import com.fenvivel.aiyiapp.request.CustomMyProductRequest;
import com.fenvivel.aiyiapp.request.DelCartRequest;
import com.fenvivel.aiyiapp.request.DeleteOrderRequest;
import com.fenvivel.aiyiapp.request.DoPayRequest;
import com.fenvivel.aiyiapp.request.FeedbackRequest;
import com.fenvivel.aiyiapp.request.GetArticleListRequest;
import com.fenvivel.aiyiapp.request.GetArtistListRequest;
import com.fenvivel.aiyiapp.request.GetBrandByIdRequest;
import com.fenvivel.aiyiapp.request.GetCouponListRequest;
import com.fenvivel.aiyiapp.request.GetCouponRequest;
import com.fenvivel.aiyiapp.request.GetEsListRequest;
import com.fenvivel.aiyiapp.request.GetExpressInfoRequest;
import com.fenvivel.aiyiapp.request.GetGoodsInfoByIdRequest;
import com.fenvivel.aiyiapp.request.GetInfoListRequest;
import com.fenvivel.aiyiapp.request.GetMyArtGalleryRequest;
import com.fenvivel.aiyiapp.request.GetMyCreditsRequest;
import com.fenvivel.aiyiapp.request.GetOrderListRequest;
import com.fenvivel.aiyiapp.request.GetProductlistRequest;
import com.fenvivel.aiyiapp.request.GetPromoteGoodsListRequest;
import com.fenvivel.aiyiapp.request.GetPromoterGoodsListRequest;
import com.fenvivel.aiyiapp.request.GetPromoterIncomeListRequest;
import com.fenvivel.aiyiapp.request.GetPromoterOrderListRequest;
import com.fenvivel.aiyiapp.request.GetPromoterOrdersCrmListRequest;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.GetTradeDetailRequest;
import com.fenvivel.aiyiapp.request.GetTrainRequest;
import com.fenvivel.aiyiapp.request.GetmyCustomRequest;
import com.fenvivel.aiyiapp.request.GoodsInfoListRequest;
import com.fenvivel.aiyiapp.request.LoginRequest;
import com.fenvivel.aiyiapp.request.MyAttentionRequest;
import com.fenvivel.aiyiapp.request.MyFollowArticleRequest;
import com.fenvivel.aiyiapp.request.MyFollowRequest;
import com.fenvivel.aiyiapp.request.PageRequest;
import com.fenvivel.aiyiapp.request.RechargeRequest;
import com.fenvivel.aiyiapp.request.RegisterRequest;
import com.fenvivel.aiyiapp.request.SearchProductRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.request.SetAttentionRequest;
import com.fenvivel.aiyiapp.request.SetFavoriteRequest;
import com.fenvivel.aiyiapp.request.SetFirstAddressRequest;
import com.fenvivel.aiyiapp.request.SetPayPasswordRequest;
import com.fenvivel.aiyiapp.request.SubmitApplyRequest;
import com.fenvivel.aiyiapp.request.SubmitOrderRequest;
import com.fenvivel.aiyiapp.request.ThirdLoginRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.request.UpdateClientIdRequest;
import com.fenvivel.aiyiapp.request.UpdateVersionRequest;
import com.fenvivel.aiyiapp.request.UserInfoRequest;
import com.fenvivel.aiyiapp.vo.AccountInfoVO;
import com.fenvivel.aiyiapp.vo.AddAddressVO;
import com.fenvivel.aiyiapp.vo.AddCartVO;
import com.fenvivel.aiyiapp.vo.AlterPasswordVO;
import com.fenvivel.aiyiapp.vo.AlterUserEmailVO;
import com.fenvivel.aiyiapp.vo.AlterUserGenderVO;
import com.fenvivel.aiyiapp.vo.AlterUserImgVO;
import com.fenvivel.aiyiapp.vo.AlterUserNameVO;
import com.fenvivel.aiyiapp.vo.AlterUserNickVO;
import com.fenvivel.aiyiapp.vo.AlterUserPhoneVO;
import com.fenvivel.aiyiapp.vo.ApplyWithdrawVO;
import com.fenvivel.aiyiapp.vo.AuditResultVO;
import com.fenvivel.aiyiapp.vo.CancelOrderVO;
import com.fenvivel.aiyiapp.vo.CartNumVO;
import com.fenvivel.aiyiapp.vo.ChangeCartNumVO;
import com.fenvivel.aiyiapp.vo.ChangeInfoVO;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.ConfirmOrderVO;
import com.fenvivel.aiyiapp.vo.CustomMyProductVO;
import com.fenvivel.aiyiapp.vo.DelAddressVO;
import com.fenvivel.aiyiapp.vo.DelCartVO;
import com.fenvivel.aiyiapp.vo.DeleteOrderVO;
import com.fenvivel.aiyiapp.vo.DoPayVO;
import com.fenvivel.aiyiapp.vo.DopayAbanlanceVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.FeedbackVO;
import com.fenvivel.aiyiapp.vo.GetAddressListVO;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;
import com.fenvivel.aiyiapp.vo.GetArticleListVO;
import com.fenvivel.aiyiapp.vo.GetArtistList2VO;
import com.fenvivel.aiyiapp.vo.GetArtistList3VO;
import com.fenvivel.aiyiapp.vo.GetArtistListVO;
import com.fenvivel.aiyiapp.vo.GetBankVO;
import com.fenvivel.aiyiapp.vo.GetBindCrmListVO;
import com.fenvivel.aiyiapp.vo.GetBindPromoterListVO;
import com.fenvivel.aiyiapp.vo.GetBrandByIdVO;
import com.fenvivel.aiyiapp.vo.GetCouponListVO;
import com.fenvivel.aiyiapp.vo.GetCouponVO;
import com.fenvivel.aiyiapp.vo.GetEsListVO;
import com.fenvivel.aiyiapp.vo.GetExpressInfoVO;
import com.fenvivel.aiyiapp.vo.GetGoodsInfoByIdVO;
import com.fenvivel.aiyiapp.vo.GetHomeInitVO;
import com.fenvivel.aiyiapp.vo.GetHomeTopicVO;
import com.fenvivel.aiyiapp.vo.GetInfoListVO;
import com.fenvivel.aiyiapp.vo.GetInfoTypeListVO;
import com.fenvivel.aiyiapp.vo.GetMyArtGalleryVO;
import com.fenvivel.aiyiapp.vo.GetMyCreditsVO;
import com.fenvivel.aiyiapp.vo.GetOrderListVO;
import com.fenvivel.aiyiapp.vo.GetProductlistVO;
import com.fenvivel.aiyiapp.vo.GetPromoteGoodsListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterGoodsListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterIncomeListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterOrderListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterOrdersCrmListVO;
import com.fenvivel.aiyiapp.vo.GetShareMeVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.GetSubjectListVO;
import com.fenvivel.aiyiapp.vo.GetTradeDetailVO;
import com.fenvivel.aiyiapp.vo.GetTrainVO;
import com.fenvivel.aiyiapp.vo.GetWithdrawVO;
import com.fenvivel.aiyiapp.vo.GetmyCustomVO;
import com.fenvivel.aiyiapp.vo.GoodsInfoListVO;
import com.fenvivel.aiyiapp.vo.GuessLikeGoodsVO;
import com.fenvivel.aiyiapp.vo.LoginVO;
import com.fenvivel.aiyiapp.vo.LogoutVO;
import com.fenvivel.aiyiapp.vo.ManagerCenterVO;
import com.fenvivel.aiyiapp.vo.MasterTypeVO;
import com.fenvivel.aiyiapp.vo.MyAttentionVO;
import com.fenvivel.aiyiapp.vo.MyCartListVO;
import com.fenvivel.aiyiapp.vo.MyFollowArticleVO;
import com.fenvivel.aiyiapp.vo.MyFollowVO;
import com.fenvivel.aiyiapp.vo.PlaceUtilVO;
import com.fenvivel.aiyiapp.vo.RechargeVO;
import com.fenvivel.aiyiapp.vo.RegisterVO;
import com.fenvivel.aiyiapp.vo.SearchCouponsVO;
import com.fenvivel.aiyiapp.vo.SearchProductVO;
import com.fenvivel.aiyiapp.vo.SendCodeVO;
import com.fenvivel.aiyiapp.vo.SetAttentionVO;
import com.fenvivel.aiyiapp.vo.SetFavoriteVO;
import com.fenvivel.aiyiapp.vo.SetFirstAddressVO;
import com.fenvivel.aiyiapp.vo.SetPayPasswordVO;
import com.fenvivel.aiyiapp.vo.SubmitApplyVO;
import com.fenvivel.aiyiapp.vo.SubmitOrderVO;
import com.fenvivel.aiyiapp.vo.ThirdLoginVO;
import com.fenvivel.aiyiapp.vo.TokenVO;
import com.fenvivel.aiyiapp.vo.UpdateVersion2VO;
import com.fenvivel.aiyiapp.vo.UpdateVersionVO;
import com.fenvivel.aiyiapp.vo.UserInfoVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.network.http.request.PutRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求工具类
 */

public class AYHttpUtil {
    /**
     * Errcode string that marks a successful envelope; callbacks compare the server's errcode with
     * it before using any data, and resultCode answers it with a generic bad-data toast. It is a
     * String, so an int code from onFail, formatted with no leading zeros, cannot match it: 0
     * becomes "0".
     */
    public final static String RIGHT_SUCCESS="00000";
    /**
     * 获取Token
     */
    public static void getToken(final Context context) {
        // Blanks the stored token before anything else, so a read of "token" made before the reply
        // arrives gets an empty string instead of the old value; when signOut calls here just
        // after clearing storage, this write restores the key as empty.
        CoolSPUtil.insertDataToLoacl(context, "token", "");
        // Rebuilds CoolHttp's global headers from AiYiApplication after the blanking, so the token
        // request goes out with headers built from the current stored state rather than from
        // whatever the previous session left in the configuration.
        CoolHttp.CONFIG().globalHeaders(AiYiApplication.getHeaders(context));
        // The only call in this class that uses PutRequest, and it sends no JSON body; the reply's
        // data is decoded as TokenVO.
        CoolHttp.BASE(new PutRequest("getToken.app")).request(new ACallback<BaseResulty<TokenVO>>() {
            @Override
            public void onSuccess(BaseResulty<TokenVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A null envelope returns here, before the header rebuild at the end of this
                // callback, so the headers stay as they were set just before the request.
                if (resulty == null) return;
                // Uses equals where the other methods use equalsIgnoreCase; for the all-digit code
                // "00000" both give the same result, because digits have no case.
                if (resulty.getErrcode().equals(RIGHT_SUCCESS)) {
                    // The token is written to storage before TokenVO is posted, so a subscriber
                    // that reads "token" while handling the event already sees the new value.
                    CoolSPUtil.insertDataToLoacl(context, "token", resulty.getData().getToken());
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    // A server error goes through resultCode; if that code is "00005", resultCode
                    // calls signOut, which in turn calls getToken again.
                    resultCode(context, resulty.getErrcode(), resulty.getErrmsg());
                }
                // Sits outside the if/else, so the headers are rebuilt after a success (new token
                // stored) and after a server error (token still blank); onFail below does not
                // rebuild them.
                CoolHttp.CONFIG().globalHeaders(AiYiApplication.getHeaders(context));
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Transport failure: the dialog is hidden and the int code is turned into a string
                // for resultCode, so a code such as 500 arrives as "500" and takes resultCode's
                // generic branch.
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(context, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 验证码
     */
    public static void sendCode(final Context c, SendCodeRequest bean) {
        // Turns the SendCodeRequest into JSON with the shared GsonUtil instance and sends it as
        // the POST body; the reply is typed SendCodeVO, yet its data is never read.
        CoolHttp.BASE(new PostRequest("sms/code.app").setJson(GsonUtil.gson().toJson(bean)))
                .request(new ACallback<BaseResulty<SendCodeVO>>() {
            @Override
            public void onSuccess(BaseResulty<SendCodeVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A null envelope ends the callback once the dialog is hidden and posts no event
                // at all, so a screen waiting for either CommonVO or FailVO receives neither.
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success is reported as a new CommonVO(true) rather than the server data;
                    // sendCode is the only method here that posts CommonVO, so subscribers can
                    // rely on the type alone.
                    EventBus.getDefault().post(new CommonVO(true));
                } else {
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // The int failure code becomes a string before resultCode, which then posts FailVO
                // and shows errorMsg as a toast.
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 注册
     */
    public static void Register(final Context c, RegisterRequest bean) {
        // Sends the RegisterRequest to the registration endpoint; on success the decoded
        // RegisterVO itself is posted, the same event class ThirdLoginRegister posts.
        CoolHttp.BASE(new PostRequest("customer/register.app").setJson(GsonUtil.gson().toJson(bean)))
                .request(new ACallback<BaseResulty<RegisterVO>>() {
            @Override
            public void onSuccess(BaseResulty<RegisterVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // Every onSuccess here hides the progress dialog before this null check, so the
                // dialog closes even when the envelope is missing.
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    // Any errcode other than "00000" is left to resultCode; this method stores
                    // nothing about the new account itself.
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 第三方登录注册
     */
    public static void ThirdLoginRegister(final Context c, RegisterRequest bean) {
        // Takes the same RegisterRequest type as Register but targets the third-party registration
        // endpoint; both post RegisterVO, so the event class does not tell a subscriber which of
        // the two calls produced it.
        CoolHttp.BASE(new PostRequest("customer/thirdLoginRegister.app").setJson(GsonUtil.gson().toJson(bean)))
                .request(new ACallback<BaseResulty<RegisterVO>>() {
            @Override
            public void onSuccess(BaseResulty<RegisterVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posts the server's RegisterVO unchanged; unlike getAllCategory or UserInfo,
                    // nothing is cached locally.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 登录
     */
    public static void Login(final Context c, LoginRequest bean) {
        // Sends the LoginRequest and posts the decoded LoginVO; this method writes nothing to
        // local storage and does not touch the global headers.
        CoolHttp.BASE(new PostRequest("customer/login.app").setJson(GsonUtil.gson().toJson(bean)))
                .request(new ACallback<BaseResulty<LoginVO>>() {
            @Override
            public void onSuccess(BaseResulty<LoginVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Only the data object is posted, not the envelope, so a LoginVO subscriber
                    // never sees errcode or errmsg.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 第三方登录
     */
    public static void ThirdLogin(final Context c, ThirdLoginRequest bean) {
        // Third-party login with a ThirdLoginRequest; the data is posted as ThirdLoginVO, a class
        // distinct from LoginVO, so subscribers of the two login routes do not receive each
        // other's results.
        CoolHttp.BASE(new PostRequest("customer/thirdLogin.app").setJson(GsonUtil.gson().toJson(bean)))
                .request(new ACallback<BaseResulty<ThirdLoginVO>>() {
            @Override
            public void onSuccess(BaseResulty<ThirdLoginVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // As with the other data-posting calls, the event is the envelope's data
                    // object, delivered only after the errcode check passed.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取分类
     */
    public static void getAllCategory(final Context c) {
        // Sends a POST with no JSON body; besides posting GetAllCategoryVO it caches the data
        // under the key "category", and signOut calls this method to refill that key after
        // clearing storage.
        CoolHttp.BASE(new PostRequest("base/getAllCategory.app"))
                .request(new ACallback<BaseResulty<GetAllCategoryVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetAllCategoryVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    EventBus.getDefault().post(resulty.getData());
                    // Serializes with a new default Gson rather than GsonUtil's shared instance,
                    // and writes the cache only after the post call has returned, so the stored
                    // copy holds the same object the subscribers were given.
                    CoolSPUtil.insertDataToLoacl(c, "category", new Gson().toJson(resulty.getData()));
                } else {
                    // On a server error the previous "category" cache, if any, is left in place,
                    // since only the success branch writes it.
                    resultCode(c, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(c, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取大师分类
     */
    public static void MasterType(final Context mContext) {
        // Same pattern as getAllCategory for the master list: no body, MasterTypeVO is posted and
        // then cached as JSON under "master"; signOut calls it to repopulate that key.
        CoolHttp.BASE(new PostRequest("base/masterType.app")).request(new ACallback<BaseResulty<MasterTypeVO>>() {
            @Override
            public void onSuccess(BaseResulty<MasterTypeVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    EventBus.getDefault().post(resulty.getData());
                    // The cache write follows the post, so a subscriber that reads "master" from
                    // storage while handling the event still finds the earlier value.
                    CoolSPUtil.insertDataToLoacl(mContext, "master", new Gson().toJson(resulty.getData()));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改用户头像
     */
    public static void AlterUserImg(final Context mContext, AlterUserImgRequest bean) {
        // Builds the POST body from the image change bean; the reply is decoded as AlterUserImgVO,
        // but only errcode and errmsg are read.
        PostRequest postRequest = new PostRequest("customer/alterUserImg.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AlterUserImgVO>>() {
            @Override
            public void onSuccess(BaseResulty<AlterUserImgVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts ChangeInfoVO(true), the same event AlterUserGender,
                    // AlterUserNick and AlterUserEmail post, so one subscriber can refresh the
                    // profile after any of the four.
                    EventBus.getDefault().post(new ChangeInfoVO(true));
                    // The success toast is shown here in the helper, so callers of these profile
                    // edits do not need to show their own.
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改用户性别
     */
    public static void AlterUserGender(final Context mContext, AlterUserGenderRequest bean) {
        // Gender counterpart of AlterUserImg: on success the same ChangeInfoVO event and success
        // toast, any other code through resultCode.
        PostRequest postRequest = new PostRequest("customer/alterUserGender.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AlterUserGenderVO>>() {
            @Override
            public void onSuccess(BaseResulty<AlterUserGenderVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posting the shared ChangeInfoVO instead of the server's AlterUserGenderVO
                    // means subscribers learn only that something in the profile changed, not
                    // which field.
                    EventBus.getDefault().post(new ChangeInfoVO(true));
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改昵称
     */
    public static void AlterUserNick(final Context mContext, AlterUserNickRequest bean) {
        // Nickname change; its success reaches subscribers only as ChangeInfoVO, so the nickname
        // the server may return in AlterUserNickVO is not passed on.
        PostRequest postRequest = new PostRequest("customer/alterUserNick.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AlterUserNickVO>>() {
            @Override
            public void onSuccess(BaseResulty<AlterUserNickVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Same event and toast as the other profile edits.
                    EventBus.getDefault().post(new ChangeInfoVO(true));
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改密码
     */
    public static void AlterPassword(final Context mContext, AlterPasswordRequest bean) {
        // The callback uses the raw BaseResulty type because only errcode and errmsg are read from
        // the reply.
        PostRequest postRequest = new PostRequest("customer/alterPassword.app")
                .setJson(GsonUtil.gson().toJson(bean));
        // Unlike the profile edits above, no toast is shown on success, so any confirmation after
        // a password change has to come from the subscriber.
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success is the locally built AlterPasswordVO(true); the password itself is
                    // not stored here.
                    EventBus.getDefault().post(new AlterPasswordVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改邮箱
     */
    public static void AlterUserEmail(final Context mContext, AlterUserEmailRequest bean) {
        // Email change; the reply is decoded as AlterUserEmailVO, but success is announced with
        // the shared ChangeInfoVO, like the image, gender and nickname edits.
        PostRequest postRequest = new PostRequest("customer/alterUserEmail.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AlterUserEmailVO>>() {
            @Override
            public void onSuccess(BaseResulty<AlterUserEmailVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Event first, then toast, the same order the other ChangeInfoVO posters use.
                    EventBus.getDefault().post(new ChangeInfoVO(true));
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改手机号
     */
    public static void AlterUserPhone(final Context mContext, AlterUserPhoneRequest bean) {
        // Phone change uses the raw BaseResulty, so the reply data is never decoded into a
        // particular class.
        PostRequest postRequest = new PostRequest("customer/alterUserPhone.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posts its own AlterUserPhoneVO(true) rather than ChangeInfoVO, so a
                    // subscriber listening only for ChangeInfoVO is not told the phone changed;
                    // the success toast still shows.
                    EventBus.getDefault().post(new AlterUserPhoneVO(true));
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改真实名字
     */
    public static void AlterUserName(final Context mContext, AlterUserNameRequest bean) {
        // Real-name change, again with a raw BaseResulty since the reply data goes unused.
        PostRequest postRequest = new PostRequest("customer/alterUserName.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The success event is AlterUserNameVO built with the string "ok" instead of a
                    // boolean flag, and it is not a ChangeInfoVO either.
                    EventBus.getDefault().post(new AlterUserNameVO("ok"));
                    CoolPublicMethod.Toast(mContext, "修改成功");
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 提交推广申请
     */
    public static void SubmitApply(final Context mContext, SubmitApplyRequest bean) {
        // Submits the promotion application bean; the reply is read only for its errcode.
        PostRequest postRequest = new PostRequest("promote/submitApply.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts SubmitApplyVO(true) and nothing else: no toast and no local
                    // write, so showing the outcome is left to the subscriber.
                    EventBus.getDefault().post(new SubmitApplyVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 提现入口
     */
    public static void GetWithdraw(final Context mContext, UidRequest bean) {
        // Sends the UidRequest to the withdrawal entry endpoint and posts the GetWithdrawVO data;
        // the withdrawal itself is submitted by ApplyWithdraw, a separate call.
        PostRequest postRequest = new PostRequest("myAccount/withdraw.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetWithdrawVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetWithdrawVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted only when errcode is "00000"; a server error instead leads to FailVO
                    // through resultCode.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void UserInfo(final Context mContext, UserInfoRequest bean) {
        // Fetches the user profile for the UserInfoRequest; the posted UserInfoVO is also cached
        // as JSON under "user".
        PostRequest postRequest = new PostRequest("customer/userInfo.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<UserInfoVO>>() {
            @Override
            public void onSuccess(BaseResulty<UserInfoVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    EventBus.getDefault().post(resulty.getData());
                    // Of the three lists cached by this class, "user" is the one signOut does not
                    // fetch again, so after a sign-out it stays empty until this method is called
                    // again.
                    CoolSPUtil.insertDataToLoacl(mContext, "user", new Gson().toJson(resulty.getData()));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取我的地址列表
     */
    public static void GetAddressList(final Context mContext, UidRequest bean) {
        // Posts the user's GetAddressListVO; the address edits below post their own events and do
        // not refetch this list.
        PostRequest postRequest = new PostRequest("customer/getAddressList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetAddressListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetAddressListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The whole data object is posted as-is, so an empty address list arrives as
                    // whatever the server sent for it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 设置默认地址
     */
    public static void SetFirstAddress(final Context mContext, SetFirstAddressRequest bean) {
        // Marks one address as the default; the callback is raw-typed because the reply data is
        // ignored.
        PostRequest postRequest = new PostRequest("customer/setFirstAddress.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success becomes a locally built SetFirstAddressVO("ok") rather than anything
                    // from the server.
                    EventBus.getDefault().post(new SetFirstAddressVO("ok"));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 删除地址
     */
    public static void DelAddress(final Context mContext, SetFirstAddressRequest bean) {
        // Reuses SetFirstAddressRequest as its body type, so the same bean shape names the address
        // to delete.
        PostRequest postRequest = new PostRequest("customer/delAddress.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<DelAddressVO>>() {
            @Override
            public void onSuccess(BaseResulty<DelAddressVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Unlike the other address calls, it posts the server's DelAddressVO data
                    // rather than a local flag.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 添加地址
     */
    public static void AddAddress(final Context mContext, AddAddressRequest bean) {
        // Sends the new address bean; the raw-typed callback reads only errcode and errmsg.
        PostRequest postRequest = new PostRequest("customer/addAddress.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts AddAddressVO("ok"); ChangeAddress posts the same class, so an
                    // AddAddressVO subscriber fires after an add or an edit alike.
                    EventBus.getDefault().post(new AddAddressVO("ok"));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 修改地址
     */
    public static void ChangeAddress(final Context mContext, ChangeAddressRequest bean) {
        // Sends the edited address to the alterAddress endpoint, with a raw-typed callback since
        // the reply data is unused.
        PostRequest postRequest = new PostRequest("customer/alterAddress.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Reports success with AddAddressVO, not a class of its own, so it reaches the
                    // same subscribers as AddAddress.
                    EventBus.getDefault().post(new AddAddressVO("ok"));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 品牌列表
     */
    public static void GetArtistList(final Context mContext, GetArtistListRequest bean) {
        // First of three methods sending the same GetArtistListRequest to the same brand-list
        // endpoint; they differ only in the class the data is decoded into and posted as.
        PostRequest postRequest = new PostRequest("goodsbrand/list.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetArtistListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArtistListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as GetArtistListVO, so only subscribers of this class receive it and
                    // subscribers of the 2 and 3 variants are not triggered.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 品牌列表
     */
    public static void GetArtistList2(final Context mContext, GetArtistListRequest bean) {
        // Same request and endpoint as GetArtistList; the reply is decoded into GetArtistList2VO.
        PostRequest postRequest = new PostRequest("goodsbrand/list.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetArtistList2VO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArtistList2VO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The separate class keeps this result away from GetArtistListVO and
                    // GetArtistList3VO subscribers that may be registered at the same time.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 品牌列表
     */
    public static void GetArtistList3(final Context mContext, GetArtistListRequest bean) {
        // Third variant, decoded into GetArtistList3VO; when the endpoint's reply format changes,
        // all three VO classes must keep matching it.
        PostRequest postRequest = new PostRequest("goodsbrand/list.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetArtistList3VO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArtistList3VO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Error handling is the same as in the other two variants: resultCode, then
                    // FailVO, which is a single class shared by all three.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 首页初始化
     */
    public static void GetHomeInit(final Context mContext) {
        // Takes no bean from the caller and instead serializes a newly built UidRequest, so the
        // body holds whatever that constructor fills in.
        PostRequest postRequest = new PostRequest("index/init.app")
                .setJson(GsonUtil.gson().toJson(new UidRequest()));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetHomeInitVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetHomeInitVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posts GetHomeInitVO; nothing from the home data is cached locally.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 首页专题
     */
    public static void GetHomeTopic(final Context mContext, PageRequest bean) {
        // Paged home topics; the PageRequest selects the page, and each page arrives as its own
        // GetHomeTopicVO event, with no merging of pages in this method.
        PostRequest postRequest = new PostRequest("index/topic.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetHomeTopicVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetHomeTopicVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // A failed page posts FailVO, which carries no page number, so the subscriber
                    // has to remember which page it asked for.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 商品列表
     */
    public static void GetProductlist(final Context mContext, GetProductlistRequest bean) {
        // Product list filtered by the fields of the GetProductlistRequest; the decoded
        // GetProductlistVO is the event.
        PostRequest postRequest = new PostRequest("goods/list.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetProductlistVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetProductlistVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Only the data is posted; the envelope's errmsg is dropped on success.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 关键字搜索商品
     */
    public static void SearchProduct(final Context mContext, SearchProductRequest bean) {
        // Keyword search; results are posted as SearchProductVO, a different class from
        // GetProductlistVO, so list and search subscribers do not receive each other's results.
        PostRequest postRequest = new PostRequest("goods/searchProduct.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<SearchProductVO>>() {
            @Override
            public void onSuccess(BaseResulty<SearchProductVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted once per request, so a search issued twice in a row produces two
                    // events in the order the replies arrive.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 分类商品列表
     */
    public static void GetEsList(final Context mContext, GetEsListRequest bean) {
        // The data is posted as GetEsListVO, the page FragmentStoreList reads from the same endpoint.
        PostRequest postRequest = new PostRequest("goods/esList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        // Callback typed to GetEsListVO so the shared GSON-based decoding fills that class from
        // the envelope's data.
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetEsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetEsListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                // Only an errcode equal to "00000" posts the data; any other code goes to
                // resultCode.
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 商品多参数列表
     */
    public static void GoodsInfoList(final Context mContext, GoodsInfoListRequest bean) {
        // Multi-parameter goods query whose filters all travel inside the GoodsInfoListRequest;
        // the result is posted as GoodsInfoListVO.
        PostRequest postRequest = new PostRequest("goods/infoList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GoodsInfoListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GoodsInfoListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The event is the decoded data; the request bean is not echoed back, so
                    // subscribers cannot read the filters from it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 提交订单
     */
    public static void SubmitOrder(final Context mContext, SubmitOrderRequest bean) {
        // Creates the order and posts the server's SubmitOrderVO; payment is not started here,
        // DoPay and DoPay2 are separate calls.
        PostRequest postRequest = new PostRequest("order/submitOrder.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<SubmitOrderVO>>() {
            @Override
            public void onSuccess(BaseResulty<SubmitOrderVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // A server refusal, for example a stock or price check, arrives as a
                    // non-success errcode and becomes FailVO plus the server's message.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 支付
     */
    public static void DoPay(final Context mContext, DoPayRequest bean) {
        // Sends the DoPayRequest and posts the returned DoPayVO; DoPay2 hits the same endpoint but
        // reports only a flag.
        PostRequest postRequest = new PostRequest("order/doPay.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<DoPayVO>>() {
            @Override
            public void onSuccess(BaseResulty<DoPayVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The DoPayVO subscriber receives the server's payment data as-is; this method
                    // does not interpret it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 余额支付
     */
    public static void DoPay2(final Context mContext, DoPayRequest bean) {
        // Balance payment through the same doPay endpoint as DoPay, with a raw-typed callback so
        // the reply data is never decoded.
        PostRequest postRequest = new PostRequest("order/doPay.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success becomes DopayAbanlanceVO(true), so DoPayVO subscribers are not
                    // notified of a balance payment and vice versa.
                    EventBus.getDefault().post(new DopayAbanlanceVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我的关注
     */
    public static void MyAttention(final Context mContext, MyAttentionRequest bean) {
        // Posts MyAttentionVO for the MyAttentionRequest; SetAttention is the call that changes
        // what is followed.
        PostRequest postRequest = new PostRequest("customer/myAttention.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MyAttentionVO>>() {
            @Override
            public void onSuccess(BaseResulty<MyAttentionVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered as the data object alone; paging fields, if any, travel inside it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我的关注专题
     */
    public static void MyFollow(final Context mContext, MyFollowRequest bean) {
        // Followed topics via MyFollowRequest, posted as MyFollowVO, a class separate from
        // MyAttentionVO and MyFollowArticleVO.
        PostRequest postRequest = new PostRequest("customer/myFollow.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MyFollowVO>>() {
            @Override
            public void onSuccess(BaseResulty<MyFollowVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // A server error reaches subscribers only as the shared FailVO, which does not
                    // say which of these list calls failed.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我关注的文章
     */
    public static void MyFollowArticle(final Context mContext, MyFollowArticleRequest bean) {
        // Followed articles, posted as MyFollowArticleVO; SetFavorite is the call that adds or
        // removes an article from this list.
        PostRequest postRequest = new PostRequest("customer/myFollowArticle.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MyFollowArticleVO>>() {
            @Override
            public void onSuccess(BaseResulty<MyFollowArticleVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts the server data only after the errcode check.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取绑定CRM关系列表
     */
    public static void GetBindCrmList(final Context mContext, UidRequest bean) {
        // Sends the UidRequest to the Crm binding list endpoint and posts GetBindCrmListVO.
        PostRequest postRequest = new PostRequest("promote/bindCrmList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetBindCrmListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetBindCrmListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as GetBindCrmListVO, a class separate from the promoter binding list
                    // below, so the two results do not cross.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取绑定推广者关系列表
     */
    public static void GetBindPromoterList(final Context mContext, UidRequest bean) {
        // Promoter binding list for the same UidRequest shape, posted as GetBindPromoterListVO.
        PostRequest postRequest = new PostRequest("promote/bindPromoterList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetBindPromoterListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetBindPromoterListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Same error path as every resultCode caller: FailVO and a toast of the server
                    // message.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取专题列表
     */
    public static void GetSubjectList(final Context mContext, PageRequest bean) {
        // Uses the same PageRequest type as GetHomeTopic but a different endpoint, and posts
        // GetSubjectListVO.
        PostRequest postRequest = new PostRequest("subject/getSubject.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetSubjectListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetSubjectListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Each page is a separate event; accumulating pages is left to the subscriber.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 推广商品列表
     */
    public static void GetPromoterGoodsList(final Context mContext, GetPromoterGoodsListRequest bean) {
        // Sends the GetPromoterGoodsListRequest to promote/promoterGoodsList.app;
        // GetPromoteGoodsList further down uses promote/goodsList.app and a different VO, so the
        // similar names refer to two separate calls.
        PostRequest postRequest = new PostRequest("promote/promoterGoodsList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetPromoterGoodsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetPromoterGoodsListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posts GetPromoterGoodsListVO on success.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 推广成交订单列表
     */
    public static void GetPromoterOrderList(final Context mContext, GetPromoterOrderListRequest bean) {
        // Orders closed through promotion, requested with GetPromoterOrderListRequest and posted
        // as GetPromoterOrderListVO.
        PostRequest postRequest = new PostRequest("promote/promoterOrderList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetPromoterOrderListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetPromoterOrderListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Only the decoded data is passed on; counts or totals have to be read from it
                    // by the subscriber.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 推广CRM订单列表
     */
    public static void GetPromoterOrdersCrmList(final Context mContext, GetPromoterOrdersCrmListRequest bean) {
        // The Crm order list for promoters, a separate endpoint and VO from GetPromoterOrderList.
        PostRequest postRequest = new PostRequest("promote/promoterOrdersCrmList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetPromoterOrdersCrmListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetPromoterOrdersCrmListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as GetPromoterOrdersCrmListVO, so GetPromoterOrderListVO subscribers
                    // do not receive it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 收益列表
     */
    public static void GetPromoterIncomeList(final Context mContext, GetPromoterIncomeListRequest bean) {
        // Income list for the GetPromoterIncomeListRequest, posted as GetPromoterIncomeListVO.
        PostRequest postRequest = new PostRequest("promote/promoterIncomeList.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetPromoterIncomeListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetPromoterIncomeListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success requires errcode "00000"; any other code reaches subscribers only as
                    // FailVO.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 地区同步
     */
    public static void PlaceUtil(final Context mContext) {
        // Region sync with no request body; the PlaceUtilVO is posted but, unlike the category and
        // master lists, not cached by this method.
        PostRequest postRequest = new PostRequest("utils/placeUtil.app");
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<PlaceUtilVO>>() {
            @Override
            public void onSuccess(BaseResulty<PlaceUtilVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Subscribers receive the full region data as one event.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 加入购物车
     */
    public static void AddCart(final Context mContext, AddCartRequest bean) {
        // Sends the AddCartRequest; the raw-typed callback reads only errcode and errmsg.
        PostRequest postRequest = new PostRequest("cart/addCart.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success is the local flag AddCartVO(true); the new cart count is not
                    // included, so CartNum has to be called separately for it.
                    EventBus.getDefault().post(new AddCartVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 删除购物车
     */
    public static void DelCart(final Context mContext, DelCartRequest bean) {
        // Removes cart entries named in the DelCartRequest, again reading only the envelope's
        // codes.
        PostRequest postRequest = new PostRequest("cart/delCart.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Reports success with DelCartVO(true) and no server data.
                    EventBus.getDefault().post(new DelCartVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获得购物车数量
     */
    public static void CartNum(final Context mContext, UidRequest bean) {
        // Fetches the cart count for the UidRequest and posts CartNumVO.
        PostRequest postRequest = new PostRequest("cart/cartNum.app")
                .setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<CartNumVO>>() {
            @Override
            public void onSuccess(BaseResulty<CartNumVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The count arrives inside the posted data; nothing is cached, so every read
                    // needs a new request.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获得我的购物车列表
     */
    public static void MyCartList(final Context mContext, UidRequest bean) {
        // Full cart contents for the UidRequest, posted as MyCartListVO.
        PostRequest postRequest = new PostRequest("cart/myCartList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MyCartListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MyCartListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered only on errcode "00000"; other codes go to resultCode.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 改变购物车中商品数量
     */
    public static void ChangeCartNum(final Context mContext, ChangeCartNumRequest bean) {
        // Changes the quantity of a cart line; the reply data is not decoded.
        PostRequest postRequest = new PostRequest("cart/changeCartNum.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts ChangeCartNumVO(true) without the new quantity or total, so a
                    // subscriber that needs fresh values must refetch them.
                    EventBus.getDefault().post(new ChangeCartNumVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取银行列表
     */
    public static void GetBank(final Context mContext) {
        // Bank list request with no body; the GetBankVO is posted and not cached.
        PostRequest postRequest = new PostRequest("myAccount/getBank.app");
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetBankVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetBankVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as data only after the errcode check.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取我的资金账户信息
     */
    public static void AccountInfo(final Context mContext, UidRequest bean) {
        // Account funds for the UidRequest, posted as AccountInfoVO.
        PostRequest postRequest = new PostRequest("myAccount/getInfo.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AccountInfoVO>>() {
            @Override
            public void onSuccess(BaseResulty<AccountInfoVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // No local copy is kept, so each display of the balance needs a new request.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 申请提现
     */
    public static void ApplyWithdraw(final Context mContext, ApplyWithdrawRequest bean) {
        // Submits the withdrawal described by the ApplyWithdrawRequest; the raw-typed callback
        // ignores reply data.
        PostRequest postRequest = new PostRequest("myAccount/applyWithdraw.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success becomes ApplyWithdrawVO(true); the updated balance is not included,
                    // so AccountInfo has to be called again to show it.
                    EventBus.getDefault().post(new ApplyWithdrawVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 用户订单列表
     */
    public static void GetOrderList(final Context mContext, GetOrderListRequest bean) {
        // The user's order list for the GetOrderListRequest, posted as GetOrderListVO.
        PostRequest postRequest = new PostRequest("customerOrder/orderList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetOrderListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetOrderListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Cancel, delete and confirm below post their own flags and do not refetch
                    // this list.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取文章列表
     */
    public static void GetArticleList(final Context mContext, GetArticleListRequest bean) {
        // Article list for the GetArticleListRequest, posted as GetArticleListVO.
        PostRequest postRequest = new PostRequest("theme/getArticleList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetArticleListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArticleListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered as one event per request.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 申请审核结果
     */
    public static void AuditResult(final Context mContext, UidRequest bean) {
        // Result of the promotion application for the UidRequest, posted as AuditResultVO.
        PostRequest postRequest = new PostRequest("promote/auditResult.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<AuditResultVO>>() {
            @Override
            public void onSuccess(BaseResulty<AuditResultVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The audit status is inside the posted data; this method does not branch on
                    // it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 推广中心
     */
    public static void ManagerCenter(final Context mContext, UidRequest bean) {
        // Promotion centre data for the UidRequest, posted as ManagerCenterVO.
        PostRequest postRequest = new PostRequest("promote/center.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<ManagerCenterVO>>() {
            @Override
            public void onSuccess(BaseResulty<ManagerCenterVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted only on errcode "00000".
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 按时间查交易记录详情
     */
    public static void GetTradeDetail(final Context mContext, GetTradeDetailRequest bean) {
        // Trade records over the time span carried in the GetTradeDetailRequest, posted as
        // GetTradeDetailVO.
        PostRequest postRequest = new PostRequest("myAccount/tradeDetailByTime.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetTradeDetailVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetTradeDetailVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Empty periods are passed on exactly as the server encodes them.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 取消订单
     */
    public static void CancelOrder(final Context mContext, CancelOrderRequest bean) {
        // Cancels the order named in the CancelOrderRequest; only the envelope codes are read.
        PostRequest postRequest = new PostRequest("order/cancelOrder.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts CancelOrderVO(true), a class separate from the delete and
                    // confirm flags below, so each action reaches its own subscribers.
                    EventBus.getDefault().post(new CancelOrderVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 删除订单
     */
    public static void DeleteOrder(final Context mContext, DeleteOrderRequest bean) {
        // Deletes an order; the raw-typed callback ignores any reply data.
        PostRequest postRequest = new PostRequest("order/deleteOrder.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts DeleteOrderVO(true).
                    EventBus.getDefault().post(new DeleteOrderVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 确认收货
     */
    public static void ConfirmOrder(final Context mContext, ConfirmOrderRequest bean) {
        // Confirms receipt of an order, reading only errcode and errmsg from the reply.
        PostRequest postRequest = new PostRequest("order/confirmOrder.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts ConfirmOrderVO(true).
                    EventBus.getDefault().post(new ConfirmOrderVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我的定制
     */
    public static void GetmyCustom(final Context mContext, GetmyCustomRequest bean) {
        // The user's custom orders for the GetmyCustomRequest, posted as GetmyCustomVO.
        PostRequest postRequest = new PostRequest("customer/myCustom.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetmyCustomVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetmyCustomVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as data; CustomMyProduct is the call that creates a new custom
                    // request.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 意见反馈
     */
    public static void Feedback(final Context mContext, FeedbackRequest bean) {
        // Sends the FeedbackRequest; the reply data goes unused.
        PostRequest postRequest = new PostRequest("customer/feedback.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts FeedbackVO(true) with no toast from this method.
                    EventBus.getDefault().post(new FeedbackVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取我的消息类型列表
     */
    public static void GetInfoTypeList(final Context mContext, UidRequest bean) {
        // Message category list for the UidRequest, posted as GetInfoTypeListVO.
        PostRequest postRequest = new PostRequest("customer/getInfoTypeList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetInfoTypeListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetInfoTypeListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // GetInfoList is the separate call for the messages themselves.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 获取我的消息列表
     */
    public static void GetInfoList(final Context mContext, GetInfoListRequest bean) {
        // Messages for the GetInfoListRequest, posted as GetInfoListVO.
        PostRequest postRequest = new PostRequest("customer/getInfoList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetInfoListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetInfoListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered only when errcode is "00000".
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 定制我的产品
     */
    public static void CustomMyProduct(final Context mContext, CustomMyProductRequest bean) {
        // Submits a custom product request; the raw-typed callback reads only the codes.
        PostRequest postRequest = new PostRequest("customer/customMyProduct.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts CustomMyProductVO(true); the list fetched by GetmyCustom is
                    // not refreshed here.
                    EventBus.getDefault().post(new CustomMyProductVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 充值入口
     */
    public static void Recharge(final Context mContext, RechargeRequest bean) {
        // Starts a top-up with the RechargeRequest and posts the returned RechargeVO.
        PostRequest postRequest = new PostRequest("deposit/recharge.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<RechargeVO>>() {
            @Override
            public void onSuccess(BaseResulty<RechargeVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The data posted is the server's reply, which the subscriber uses to continue
                    // the top-up; this method does nothing further with it.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我的积分
     */
    public static void GetMyCredits(final Context mContext, GetMyCreditsRequest bean) {
        // Points for the GetMyCreditsRequest, posted as GetMyCreditsVO.
        PostRequest postRequest = new PostRequest("customer/myCredits.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetMyCreditsVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetMyCreditsVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted as data only after the errcode check.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 我的藝廊
     */
    public static void GetMyArtGallery(final Context mContext, GetMyArtGalleryRequest bean) {
        // Gallery contents for the GetMyArtGalleryRequest, posted as GetMyArtGalleryVO.
        PostRequest postRequest = new PostRequest("customer/myArtGallery.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetMyArtGalleryVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetMyArtGalleryVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // One event per page or request, with no local caching.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 推广商品分页列表
     */
    public static void GetPromoteGoodsList(final Context mContext, GetPromoteGoodsListRequest bean) {
        // Paged promotion goods from promote/goodsList.app, posted as GetPromoteGoodsListVO,
        // separate from GetPromoterGoodsListVO.
        PostRequest postRequest = new PostRequest("promote/goodsList.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetPromoteGoodsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetPromoteGoodsListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Subscribers of the promoter goods list are not triggered by this event.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 培训page
     */
    public static void GetTrain(final Context mContext, GetTrainRequest bean) {
        // Training page data for the GetTrainRequest, posted as GetTrainVO.
        PostRequest postRequest = new PostRequest("promote/train.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetTrainVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetTrainVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered only on errcode "00000".
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 关注接口，包括取消关注
     */
    public static void SetAttention(final Context mContext, SetAttentionRequest bean) {
        // Follows or unfollows depending on the SetAttentionRequest; the reply data is unused.
        PostRequest postRequest = new PostRequest("customer/setAttention.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts SetAttentionVO(true), which does not say whether the action
                    // was a follow or an unfollow; the subscriber must track which one it
                    // requested.
                    EventBus.getDefault().post(new SetAttentionVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 关注文章接口，包括取消关注
     */
    public static void SetFavorite(final Context mContext, SetFavoriteRequest bean) {
        // The article counterpart of SetAttention, sent to the theme endpoint, with a raw-typed
        // callback.
        PostRequest postRequest = new PostRequest("theme/setAttention.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts SetFavoriteVO(true), again without saying which direction the
                    // toggle went.
                    EventBus.getDefault().post(new SetFavoriteVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 设置或修改支付密码
     */
    public static void SetPayPassword(final Context mContext, SetPayPasswordRequest bean) {
        // Sets or changes the payment password held in the SetPayPasswordRequest; only the codes
        // are read.
        PostRequest postRequest = new PostRequest("deposit/setPayPassword.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts SetPayPasswordVO(true); nothing is stored locally.
                    EventBus.getDefault().post(new SetPayPasswordVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 检查版本是否需要更新
     */
    public static void updateVersion(final Context mContext, UpdateVersionRequest bean) {
        // Asks for the raw body as a String instead of BaseResulty and decodes it into
        // UpdateVersionVO with GsonUtil inside the callback.
        PostRequest postRequest = new PostRequest("customer/updateVersion.app").setJson(GsonUtil.gson().toJson(bean));
        // Decoding the string here lets this method check the data for null before posting
        // anything, something the typed callbacks do not do.
        CoolHttp.BASE(postRequest).request(new ACallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Unlike the other callbacks, this one logs the whole response body.
                CoolLogTrace.i("request onSuccess!" + json);
                CoolPublicMethod.hideProgressDialog();
                if (json == null) return;

                UpdateVersionVO vo = GsonUtil.gson().fromJson(json, UpdateVersionVO.class);
                // A non-success errcode is dropped silently, without resultCode, so this automatic
                // check shows no error toast and posts no FailVO.
                if (vo.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Null data on success posts nothing here, where updateVersion2 shows an
                    // already-up-to-date toast instead.
                    if (vo.getData() != null) {
                        EventBus.getDefault().post(vo.getData());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // A transport failure still goes through resultCode, so unlike a server error it
                // does show a toast and post FailVO.
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 手动检查版本是否需要更新
     */
    public static void updateVersion2(final Context mContext, UpdateVersionRequest bean) {
        // Same endpoint and body as updateVersion, but decoded into UpdateVersion2VO, so the
        // automatic and manual checks reach different subscribers.
        PostRequest postRequest = new PostRequest("customer/updateVersion.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Logs only the success marker, not the body.
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (json == null) return;
                UpdateVersion2VO vo = GsonUtil.gson().fromJson(json, UpdateVersion2VO.class);
                if (vo.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    if (vo.getData() != null) {
                        EventBus.getDefault().post(vo.getData());
                    } else {
                        // Null data on success is reported to the user as already on the latest
                        // version, feedback that updateVersion leaves out.
                        CoolPublicMethod.Toast(mContext, "已是最新版本");
                    }
                } else {
                    // Unlike updateVersion, a server error here goes through resultCode, so the
                    // user sees the message and FailVO is posted.
                    resultCode(mContext, vo.getErrcode(), vo.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 物流
     */
    public static void GetExpressInfo(final Context mContext, GetExpressInfoRequest bean) {
        // Shipping progress for the GetExpressInfoRequest, posted as GetExpressInfoVO.
        PostRequest postRequest = new PostRequest("order/express.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty<GetExpressInfoVO>>() {
            @Override
            public void onSuccess( BaseResulty<GetExpressInfoVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The tracking data is passed on unchanged.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 获取优惠券列表
     */
    public static void GetCouponList(final Context mContext, GetCouponListRequest bean) {
        // Coupon list for the GetCouponListRequest, posted as GetCouponListVO.
        PostRequest postRequest = new PostRequest("coupon/list.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetCouponListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetCouponListVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // SearchCoupons below posts a different class, so the full list and the
                    // usable-coupon search do not reach the same subscribers.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 猜你喜欢的商品
     */
    public static void GuessLikeGoods(final Context mContext, UidRequest bean) {
        // Suggested goods for the UidRequest, posted as GuessLikeGoodsVO.
        PostRequest postRequest = new PostRequest("goods/guessLikeGoods.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GuessLikeGoodsVO>>() {
            @Override
            public void onSuccess(BaseResulty<GuessLikeGoodsVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted only on errcode "00000".
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 查询可用优惠券列表
     */
    public static void SearchCoupons(final Context mContext, UidRequest bean) {
        // Coupons usable for the UidRequest, posted as SearchCouponsVO.
        PostRequest postRequest = new PostRequest("coupon/searchCoupons.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<SearchCouponsVO>>() {
            @Override
            public void onSuccess(BaseResulty<SearchCouponsVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Delivered as one event per request.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 领取优惠券
     */
    public static void GetCoupon(final Context mContext, GetCouponRequest bean) {
        // Claims the coupon in the GetCouponRequest; the raw-typed callback reads only the codes.
        PostRequest postRequest = new PostRequest("coupon/getCoupon.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback< BaseResulty>() {
            @Override
            public void onSuccess( BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts GetCouponVO(true); the list from GetCouponList is not
                    // refreshed here.
                    EventBus.getDefault().post(new GetCouponVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 商品详情
     */
    public static void GetGoodsInfoById(final Context mContext, GetGoodsInfoByIdRequest bean) {
        // Product detail for the GetGoodsInfoByIdRequest, posted as GetGoodsInfoByIdVO.
        PostRequest postRequest = new PostRequest("goods/goodsInfoById.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetGoodsInfoByIdVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetGoodsInfoByIdVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // The detail is posted as decoded; no part of it is cached.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }


    /**
     * 品牌详情
     */
    public static void GetBrandById(final Context mContext, GetBrandByIdRequest bean) {
        // Brand detail for the GetBrandByIdRequest, posted as GetBrandByIdVO.
        PostRequest postRequest = new PostRequest("customer/getBrandById.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetBrandByIdVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetBrandByIdVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Posted only after the errcode check.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 分享
     */
    public static void GetShare(final Context mContext, GetShareRequest bean) {
        // Share content for the GetShareRequest, posted as GetShareVO.
        PostRequest postRequest = new PostRequest("base/share.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetShareVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetShareVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // GetShareMe calls the same endpoint with the same bean type but posts another
                    // class, so the two share flows do not cross.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 分享，结果以GetShareMeVO发出
     */
    public static void GetShareMe(final Context mContext, GetShareRequest bean) {
        // Same share endpoint and bean as GetShare; only the class the reply is decoded into
        // differs.
        PostRequest postRequest = new PostRequest("base/share.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<GetShareMeVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetShareMeVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Subscribers of GetShareVO are not triggered by this result.
                    EventBus.getDefault().post(resulty.getData());
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                resultCode(mContext, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * 更新clientid
     */
    public static void UpdateClientId(final Context context, UpdateClientIdRequest bean) {
        // Sends the client id bean; both callbacks only hide the dialog and log, so success, a
        // server error and a transport failure alike produce no event and no toast.
        PostRequest postRequest = new PostRequest("base/clientId.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // The null check is the last statement, so a null and a non-null envelope end the
                // same way.
                if (resulty == null) return;
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // No resultCode call, so a failed update stays invisible to the user.
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * 退出登录
     */
    public static void Logout(final Context mContext, UidRequest bean) {
        // Ends the session on the server for the UidRequest; the callback reads only the codes.
        PostRequest postRequest = new PostRequest("customer/logout.app").setJson(GsonUtil.gson().toJson(bean));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) return;
                if (resulty.getErrcode().equalsIgnoreCase(RIGHT_SUCCESS)) {
                    // Success posts LogoutVO(true); this method itself neither clears local
                    // storage nor calls signOut.
                    EventBus.getDefault().post(new LogoutVO(true));
                } else {
                    resultCode(mContext, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                // A transport failure only hides the dialog and logs: no resultCode, so no FailVO
                // and no toast.
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * 处理错误码，token过期时重新获取token并跳转登录
     *
     * @param errorCode
     * @param errorMsg
     */
    public static void resultCode(final Context context, String errorCode, String errorMsg) {
        // A success code reaching this method gets only the generic bad-data toast and no FailVO,
        // so subscribers waiting for FailVO are not told.
        if (errorCode.equalsIgnoreCase(RIGHT_SUCCESS)) {
            CoolPublicMethod.Toast(context, "返回数据有误");
        } else {
            // Example: server errcode "00005" shows the token-expired toast, runs signOut, then
            // still posts FailVO and toasts errorMsg, so the user sees two toasts; any other code,
            // such as "500" from onFail, goes straight to FailVO and errorMsg.
            if ("00005".equalsIgnoreCase(errorCode)) {
                CoolPublicMethod.Toast(context, "token过期，请重新登录");
                // signOut starts LoginActivity before FailVO is posted below, so FailVO
                // subscribers still run after the login screen has been requested.
                signOut(context);
            }
            // FailVO carries only a flag, not the code or message, so subscribers learn that some
            // call failed, not which one or why.
            EventBus.getDefault().post(new FailVO(true));
            // The message is shown verbatim, whether it came from the server envelope or from the
            // HTTP library's onFail.
            CoolPublicMethod.Toast(context, errorMsg);
        }

    }

    /**
     * Clears the stored login, asks for a new token and the cached lists again, and opens
     * LoginActivity over an emptied task: for an expired token, and after a log-out.
     */
    public static void signOut(final Context context) {
        // Storage is cleared first so that the keys written afterwards, "firstin" here and the
        // token, "category" and "master" entries stored by the callbacks, are not wiped.
        CoolSPUtil.clearDataFromLoacl(context);
        // Requests a fresh token; getToken blanks "token" and rebuilds the global headers before
        // sending.
        getToken(context);
        // Fetches the categories and the master list again, whose callbacks re-cache them under
        // "category" and "master"; "user" is not restored here.
        getAllCategory(context);
        MasterType(context);
        // Sets "firstin" to "true" in the freshly cleared storage.
        CoolSPUtil.insertDataToLoacl(context, "firstin", "true");
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application, and FLAG_ACTIVITY_CLEAR_TASK finishes the activities already in that
        // task, so Back does not return to screens from the old session.
        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
