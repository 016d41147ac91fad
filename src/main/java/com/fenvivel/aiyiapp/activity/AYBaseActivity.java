package com.fenvivel.aiyiapp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.njcool.lzccommon.activity.CoolBaseActivity;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The base of the app's screens: each is registered with EventBus while it lives, so its
 * {@code @Subscribe} methods hear the answers that AYHttpUtil posts. It also holds the share
 * helpers of the share popups (WeChat, QQ, a QR code of the link) and dp2px.
 */
public class AYBaseActivity extends CoolBaseActivity {

    /** The thumbnail of what is shared to WeChat, fetched by the screen with getBitmap. */
    protected Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A request failed; screens override this to undo what waits for the answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FailVO vo) {
    }

    /** The picture at the url; runs off the main thread. */
    public Bitmap getBitmap(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Shares the link to a WeChat chat (flag 0) or the Moments (flag 1), with bmp as thumbnail. */
    public void shareUrlToWechat(int flag, String url, String title, String summary, String thumbImg) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            CoolPublicMethod.Toast(this, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = summary;
        if (bmp != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bmp, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /** Shares the link to QQ, with the picture at img. */
    public void shareToQQ(String url, String title, String summary, String img) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, img);
        Tencent.createInstance("YOUR_QQ_APP_ID", this).shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                CoolPublicMethod.Toast(AYBaseActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError error) {
                CoolPublicMethod.Toast(AYBaseActivity.this, error.errorMessage);
            }

            @Override
            public void onCancel() {
                CoolPublicMethod.Toast(AYBaseActivity.this, "取消分享");
            }
        });
    }

    /** A popup with the title, the picture and a QR code of the url, to be scanned from another phone. */
    public void initPopQrcode(String title, String img, String url) {
        View view = getLayoutInflater().inflate(R.layout.pop_qrcode, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        CoolGlideUtil.urlInto(this, img, (ImageView) view.findViewById(R.id.img));
        ((ImageView) view.findViewById(R.id.img_qrcode)).setImageBitmap(qrcode(url, dp2px(200)));
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static Bitmap qrcode(String text, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException | IllegalArgumentException e) {
            bitmap.eraseColor(Color.WHITE);
        }
        return bitmap;
    }

    public int dp2px(float dp) {
        return CoolPublicMethod.dip2px(this, dp);
    }
}
