/*
 * Takes the camera's autofocus result and starts the next scanning step. After a successful focus
 * it requests a preview frame for decoding; after a failed one it posts a delayed retry message.
 */
package com.fenvivel.aiyiapp.qrcode.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.decoding.DecodeThread;

/**
 * 自动对焦
 */
public class AutoFocusCallback implements Camera.AutoFocusCallback {
	

    private static final String TAG = AutoFocusCallback.class.getSimpleName();

    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;//自动对焦handler
    private int autoFocusMessage;//自动对焦消息
    private DecodeThread decodeThread;

    AutoFocusCallback() {
    }

    /**
     * CameraManager calls this with real targets in requestAutoFocus, and with nulls in
     * stopPreview and endDecode, which makes onAutoFocus do nothing.
     */
    void setHandler(Handler autoFocusHandler, int autoFocusMessage,
            DecodeThread decodeThread) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
        this.decodeThread = decodeThread;
    }

    /**
     * 自动对焦回调后的判断，开始解码
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            if (success) {
                // decodeThread must be non-null whenever a handler is set; the frame is sent to
                // that thread's handler tagged R.id.decode.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
                        R.id.decode);
            } else {
                Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
                autoFocusHandler.sendMessageDelayed(message, 50L);
                // Clearing the handler stops a second failure from posting the retry again until
                // setHandler re-arms it; the success path keeps the handler.
                autoFocusHandler = null;
            }
        }
    }

}
