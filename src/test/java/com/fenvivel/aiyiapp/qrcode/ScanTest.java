package com.fenvivel.aiyiapp.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CaptureActivity;
import com.fenvivel.aiyiapp.activity.CounterfeitrActivity;
import com.fenvivel.aiyiapp.activity.ResultActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.qrcode.Utils.ThreadManager;
import com.fenvivel.aiyiapp.qrcode.camera.CameraManager;
import com.fenvivel.aiyiapp.qrcode.constanst.ResultParam;
import com.fenvivel.aiyiapp.qrcode.decoding.DecodeThread;
import com.fenvivel.aiyiapp.qrcode.handler.DealHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The scanner: the camera, its frames through both decoders, the QR check's answers and the result screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJpegYuvImage.class)
public class ScanTest {

    private static final String QR_TEXT = "https://example.com/label/20240001";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();
    private CaptureActivity capture;
    private Camera camera;

    /** Opens the scanner as the app check's end does. */
    @Before
    public void openScanner() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new DealHandler(home).sendEmptyMessage(R.id.SOURCE_SUCESS);
        shadowOf(Looper.getMainLooper()).idle();
        capture = driver.start(shadowOf(home).getNextStartedActivityForResult().intent);
        camera = openCamera(capture, driver);
    }

    @After
    public void close() {
        driver.close();
    }

    /** Lets the scanner's preview surface appear: the camera it then opens. */
    static Camera openCamera(CaptureActivity capture, AppDriver driver) {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        driver.step();
        return CameraManager.get().getCamera();
    }

    /** The camera's frame of the given luminance plane (no colour). */
    static byte[] frame(byte[] luminance) {
        byte[] nv21 = Arrays.copyOf(luminance, luminance.length * 3 / 2);
        Arrays.fill(nv21, luminance.length, nv21.length, (byte) 128);
        return nv21;
    }

    /** Focuses, hands the frame to the decoder and lets its outcome reach the scanner's handler. */
    static void scan(Camera camera, byte[] frame) {
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        shadowOf(camera).invokePreviewCallback(frame);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread() instanceof DecodeThread) shadowOf(looper).idle();
        }
    }

    @Test
    public void openingTheScannerPreviewsFocusesAndTogglesTheTorch() {
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertEquals("请在光线明亮条件下进行鉴别,标签不要反光！", ShadowToast.getTextOfLatestToast());

        CheckBox flash = capture.findViewById(R.id.btnms1);
        flash.performClick();
        assertEquals("关闭闪光灯", flash.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        flash.performClick();
        assertEquals("打开闪光灯", flash.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        capture.findViewById(R.id.img_back).performClick();
        driver.step();
        assertFalse(driver.isOpen(CaptureActivity.class));
    }

    @Test
    public void aFrameWithNoCodeAsksFocusAgainAndOpensNothing() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] gray = new byte[size.width * size.height];
        Arrays.fill(gray, (byte) 120);
        scan(camera, frame(gray));
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        driver.step();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertNull(shadowOf(capture).getNextStartedActivityForResult());
    }

    @Test
    public void aFrameHoldingAQrCodeGoesToTheQrCheck() throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(QR_TEXT, BarcodeFormat.QR_CODE, 200, 200);
        byte[] luminance = new byte[size.width * size.height];
        Arrays.fill(luminance, (byte) 235);
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) luminance[(top + y) * size.width + left + x] = 16;
            }
        }
        CharSequence hint = ShadowToast.getTextOfLatestToast();
        int toasts = ShadowToast.shownToastCount();
        scan(camera, frame(luminance));
        assertTrue(capture.getHandler().hasMessages(R.id.decode_qrcode));
        driver.step();
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getNextStartedActivityForResult());
    }

    /** Hands the scanner the QR check's answer, as the check's thread does (with the code it read). */
    private void answer(String json) {
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (!map.isEmpty()) map.put("qrcode", QR_TEXT);
        Message.obtain(capture.getHandler(), R.id.decode_success_qr, map).sendToTarget();
        driver.step();
    }

    @Test
    public void theQrChecksRefusalsShowAPopupThatResumesScanning() {
        answer("{\"ret\":0}");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.tishi), ((TextView) popup.getContentView().findViewById(R.id.type_text)).getText().toString());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        popup.getContentView().findViewById(R.id.button).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        answer("{\"ret\":3}");
        popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.texttishi), ((TextView) popup.getContentView().findViewById(R.id.type_text)).getText().toString());
        popup.dismiss();

        answer("{}");
        assertEquals("服务器出现异常", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.isOpen(CounterfeitrActivity.class));
    }

    @Test
    public void aLabelTheQrCheckKnowsOpensItsPageAndExitClosesTheScan() {
        String url = AYConsts.BaseUrl + "label/check.jsp?id=7";
        answer("{\"ret\":2,\"url\":\"" + url + "\",\"rand\":\"8135720469\"}");
        CounterfeitrActivity page = driver.untilOnTop(CounterfeitrActivity.class);
        assertEquals(url, page.getIntent().getStringExtra("url"));
        assertEquals("8135720469", page.getIntent().getStringExtra("rand"));
        assertEquals(QR_TEXT, page.getIntent().getStringExtra("qrcode"));
        assertEquals("扫描结果", ((TextView) page.findViewById(com.njcool.lzccommon.R.id.cool_top_title)).getText().toString());
        // the stub server knows no such page: 404, found off the main thread
        driver.until("the page's check", () -> page.findViewById(R.id.not_tag_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.not_tag_webview).getVisibility());

        page.findViewById(R.id.btn_exit).performClick();
        driver.step();
        assertFalse(driver.isOpen(CounterfeitrActivity.class));
        assertFalse(driver.isOpen(CaptureActivity.class));
    }

    @Test
    public void aConfirmedMarkIsJudgedOnTheResultScreen() throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap mark = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        ResultParam found = new ResultParam();
        found.setResultString("2024000135");
        found.setBitmap(mark);
        found.setFullbitmap(mark);
        Message.obtain(capture.getHandler(), R.id.decode_succeeded, found).sendToTarget();
        ResultActivity result = driver.untilOnTop(ResultActivity.class);
        Intent intent = result.getIntent();
        // the camera-sized image does not ride in the intent, which must fit a binder transaction
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);
        parcel.recycle();
        assertEquals("鉴别结果", ((TextView) result.findViewById(com.njcool.lzccommon.R.id.cool_top_title)).getText().toString());
        ProgressDialog judging = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("鉴别中，请稍等...", shadowOf(judging).getMessage().toString());
        // the judging service's address is hidden, so the request fails: the dialog, which the
        // user cannot cancel, closes
        ThreadManager.getSinglePool().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(judging.isShowing());

        result.findViewById(R.id.result_jxbutton).performClick();
        assertSame(capture, driver.untilOnTop(CaptureActivity.class));
        assertTrue(shadowOf(CameraManager.get().getCamera()).isPreviewing());

        result = driver.start(intent);
        result.findViewById(R.id.result_tcbutton).performClick();
        driver.step();
        assertFalse(driver.isOpen(ResultActivity.class));
        assertFalse(driver.isOpen(CaptureActivity.class));
    }
}
