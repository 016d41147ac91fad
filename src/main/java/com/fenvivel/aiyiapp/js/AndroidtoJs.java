package com.fenvivel.aiyiapp.js;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.fenvivel.aiyiapp.activity.CouponCenterActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.activity.ProductDetailsActivity;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.app.AiYiApplication;
import com.fenvivel.aiyiapp.vo.ChangeCoverVO;
import com.fenvivel.aiyiapp.vo.ColseWebViewVO;
import com.fenvivel.aiyiapp.vo.InitShareJson;
import com.fenvivel.aiyiapp.vo.OpenShareVO;
import com.njcool.lzccommon.app.App;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.qcloud.im.ui.ChatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AndroidtoJs {

    /**
     * 通过webview，跳转至商品详情
     *
     * @param id  商品id
     */
    @JavascriptInterface
    public void openDetail(String id) {
        Intent intent = new Intent(App.getInstance(), ProductDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }


    @JavascriptInterface
    public void startLogin(String id) {
        Intent it = new Intent(App.getInstance(), LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(it);
    }

    /**
     * 频道详情
     *
     * @param id
     */
    @JavascriptInterface
    public void openChannelDetail(String id) {
        Intent intent = new Intent(App.getInstance(), ChannelDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    @JavascriptInterface
    public void startChat(final String id) {
        List<TIMAddFriendRequest> list = new ArrayList<>();
        TIMAddFriendRequest req = new TIMAddFriendRequest(id);
        list.add(req);
        //申请添加好友
        TIMFriendshipManagerExt.getInstance().addFriend(list, new TIMValueCallBack<List<TIMFriendResult>>() { //接口返回了好友申请的状态码
            @Override
            public void onError(int code, String desc) {
                Log.e("addFriend", "addFriend failed: " + code + " desc: " + desc);
                CoolPublicMethod.Toast(App.getInstance(), "发起私信失败");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                Log.e("addFriend", "addFriend succ");
                for (TIMFriendResult res : result) {
                    Log.e("addFriend", "identifier: " + res.getIdentifer() + " status: " + res.getStatus());
                }
                Intent intent = new Intent(App.getInstance(), ChatActivity.class);
                intent.putExtra("identify", id);
                intent.putExtra("type", TIMConversationType.C2C);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
            }
        });


    }

    /**
     * 个人主页
     *
     * @param id  创建者id
     * @param url 封面
     */
    @JavascriptInterface
    public void openHomepage(String id, String url) {
        Intent intent = new Intent(App.getInstance(), HomepagerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * 礼院
     *
     * @param id  id
     */
    @JavascriptInterface
    public void openMommentDetail(String id) {
        Intent intent = new Intent(App.getInstance(), MomentDetailActivity.class);
        intent.putExtra("id", id);
        System.out.println("id2=  " + id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     *  作品详情
     * @param id
     */
    @JavascriptInterface
    public void openWorkDetail(String id) {
        Intent intent = new Intent(App.getInstance(), WorksDetailActivity.class);
        intent.putExtra("id", id);
        System.out.println("id2=  " + id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * 优惠券跳转
     *
     * @param id
     */
    @JavascriptInterface
    public void openCard(String id) {
        String c = CoolSPUtil.getDataFromLoacl(AiYiApplication.getInstance(), "uid").toString();
        if (TextUtils.isEmpty(c)){
            Intent it = new Intent(App.getInstance(), LoginActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(it);
            return;
        }
        Intent intent = new Intent(App.getInstance(), CouponCenterActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * 修改封面
     */
    @JavascriptInterface
    public void changeCover(String id) {
        EventBus.getDefault().post(new ChangeCoverVO(true));
        Intent intent = new Intent(App.getInstance(), HomepagerActivity.class);
        intent.putExtra("changeCover", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * 扫描跳转
     */
    @JavascriptInterface
    public void scanQrcode() {
        EventBus.getDefault().post(new ColseWebViewVO(true));
    }

    /**
     * 初始化转发
     */
    @JavascriptInterface
    public void initShare(String content) {
        EventBus.getDefault().post(new InitShareJson(content));
    }

    /**
     * 打开分享
     */
    @JavascriptInterface
    public void OpenShare() {
        EventBus.getDefault().post(new OpenShareVO(true));
    }


    /**
     * 查看头像
     */
    @JavascriptInterface
    public void LookHeadImg(String image) {


        List<String> images = new ArrayList<>();
        images.add(image);
        Intent intent = new Intent();
        intent.setClass(App.getInstance(), PreviewPhotosActivity.class);
        intent.putExtra("image", (Serializable) images);
        intent.putExtra("type", 3);
        intent.putExtra("position", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
