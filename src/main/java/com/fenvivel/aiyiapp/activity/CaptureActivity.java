/*
 * Runs a camera scan screen. onCreate loads a stored mode number, binds views and initialises
 * CameraManager with that mode. Each onResume opens the camera once the preview surface exists,
 * either at once or from surfaceCreated. initCamera opens the driver, creates a
 * CaptureActivityHandler when none exists, and posts one decode_lightless message to it per
 * activity instance; onPause quits that handler and closes the driver. A context menu picks mode 0
 * or 1, which is only flagged here and is applied, saved and passed to CameraManager when
 * checkModeSwitch runs.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.camera.CameraManager;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.decoding.CaptureActivityHandler;
import com.fenvivel.aiyiapp.view.ViewfinderView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 二维码扫描界面
 */
public class CaptureActivity extends AYBaseActivity implements SurfaceHolder.Callback {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btnms1)
    CheckBox btnms1;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether onResume can open the
     * camera at once or must wait for the callback.
     */
    private boolean hasSurface;
    /**
     * Created in initCamera only while null, and set back to null when onPause quits it, so each
     * resume after a pause builds a new one.
     */
    private CaptureActivityHandler handler;


    /**
     * Camera mode, 0 or 1 from the context menu; defaults to 1 when mode.txt cannot be read.
     */
    int ParamType;
    /**
     * Set by onContextItemSelected when a different mode is picked and cleared by checkModeSwitch,
     * which carries out the switch.
     */
    boolean bswitchMode = false;


    /**
     * Reads all of zznew/mode.txt under external storage as one string, or returns null if the
     * file is missing or any read fails.
     */
    String ReadMode() {

        File file1 = new File(Environment.getExternalStorageDirectory(), "zznew");

        File file2 = new File(file1, "mode.txt");

        FileInputStream out = null;

        try {

            out = new FileInputStream(file2);

            // The buffer is sized from available(), which for a local file is its remaining
            // length, so one read takes the full contents.
            byte[] data = new byte[out.available()];

            out.read(data);

            out.close();

            String strRe = new String(data);

            return strRe;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Overwrites zznew/mode.txt with the string's bytes in the default charset, and returns false
     * if opening or writing fails.
     */
    boolean WriteMode(String str) {

        File file1 = new File(Environment.getExternalStorageDirectory(), "zznew");
        // The folder is created first so the first save also works on a device that has never
        // stored a mode.
        file1.mkdirs();
        File file2 = new File(file1, "mode.txt");
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file2);
            byte[] buf = str.getBytes();
            out.write(buf);
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    Camera camera;

    SensorManager sensorManager = null;

    /**
     * An instance field, so initCamera sends the light message only once per activity instance,
     * not on every resume.
     */
    boolean bShowLightMsg = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.capture);
        ButterKnife.bind(this);

        btnms1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label only mirrors the box; flashHandler takes no argument, so the checked
                // state is not passed to CameraManager.
                if (isChecked == true) {

                    btnms1.setText("关闭闪光灯");
                } else {

                    btnms1.setText("打开闪光灯");
                }
                CameraManager.get().flashHandler();
            }
        });
        hasSurface = false;

        String strType = ReadMode();
        // The stored text must parse as an integer such as "0"; when no file can be read, the mode
        // defaults to 1.
        if (strType == null)
            ParamType = 1;
        else {

            ParamType = Integer.parseInt(strType);
        }

        // CameraManager must be initialised here, before the lifecycle methods below call
        // CameraManager.get().
        CameraManager.init(getApplication(), ParamType);

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes every activity that AppManager tracks, not just this one.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View sender,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1 ("模式1") stands for mode 0 and id 2 for mode 1; the item for the current mode
        // is disabled.
        if (ParamType == 0) {
            menu.add(0, 1, 0, "模式1").setEnabled(false);
            menu.add(0, 2, 0, "模式2").setEnabled(true);
        } else {
            menu.add(0, 1, 0, "模式1").setEnabled(true);
            menu.add(0, 2, 0, "模式2").setEnabled(false);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int nNew = 0;
        switch (item.getItemId()) {
            case 1:
                nNew = 0;
                break;
            case 2:
                nNew = 1;
                break;
            default:
                nNew = -1;
                break;
        }
        // Picking the current mode changes nothing. An unknown id gives -1, which differs from
        // both 0 and 1 and so still flags a switch.
        if (ParamType != nNew) {
            bswitchMode = true;
        } else
            return true;

        ParamType = nNew;
        return true;
    }

    /**
     * Applies a pending mode change by saving ParamType to mode.txt and passing it to
     * CameraManager.setParam. It returns true only while a switch is pending, so a repeat call
     * with nothing new returns false.
     */
    public boolean checkModeSwitch() {

        if (bswitchMode) {
            bswitchMode = false;

            WriteMode(String.valueOf(ParamType));

            CameraManager.get().setParam(ParamType);
            return true;

        }
        return false;
    }

    /**
     * The same camera teardown as onPause, without touching the light sensor.
     */
    private void pauseSwitchMode() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * The same camera start-up as the end of onResume.
     */
    private void resumeSwitchMode() {

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

    }

    @Override
    protected void onResume() {

        if (camera != null)
            camera.release();

        // Listens to the first light sensor, if the device has one, at UI rate; onPause
        // unregisters it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_LIGHT);
        if (list != null && list.size() > 0) {
            sensorManager.registerListener(sensorListener, list.get(0), SensorManager.SENSOR_DELAY_UI);
        }

        // Starts the shared location lookup unless it is already running.
        if (AppManager.getAppManager().location != null) {
            if (!AppManager.getAppManager().location.bLocation)
                AppManager.getAppManager().location.startlocate();
        }

        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        super.onPause();
        // The handler is stopped and dropped before the driver closes. Because initCamera only
        // builds a handler when the field is null, the next resume creates a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated surfaceCreated from opening the camera again while the
        // surface is already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that no longer exists.
        hasSurface = false;
    }

    private boolean initCamera(SurfaceHolder surfaceHolder) {
        boolean bok = false;

        try {
            // A false result and a thrown exception are handled the same way.
            bok = CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception ioe) {
            bok = false;
        }
        // On failure the driver is closed, a toast is shown and the activity finishes; the false
        // result tells the caller not to go on.
        if (!bok) {
            CameraManager.get().closeDriver();

            Toast.makeText(this, R.string.camera_close, Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }

        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }

        if (!bShowLightMsg) {
            bShowLightMsg = true;

            // getHandler returns the handler ensured just above, so the message has a target; with
            // a null handler, sendToTarget would fail.
            Message m = Message.obtain(this.getHandler(), R.id.decode_lightless);
            m.sendToTarget();
        }

        return true;


    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    public Handler getHandler() {
        return handler;
    }

    public void handleDecode(Bitmap bmp) {
        // Shows the decoded bitmap in the viewfinder overlay.
        viewfinderView.drawResultBitmap(bmp);
    }

    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            float value = event.values[0];
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity();
    }
}
