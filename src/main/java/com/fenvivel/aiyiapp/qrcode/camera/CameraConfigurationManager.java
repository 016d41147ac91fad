package com.fenvivel.aiyiapp.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * Reads the screen and the camera once (screen size, the preview size and format), and sets the
 * camera up for scanning: that preview size, the flash off (so the torch toggles), the zoom of the
 * scan mode. ParamType is the scan mode; it also picks the framing rect's size (getRectData).
 * Exposure steps down when a label is seen without its box, and back when none is seen.
 */
final class CameraConfigurationManager {

    private final Context context;
    int ParamType;
    private Point screenResolution;
    private Point cameraResolution;
    private int previewFormat;
    private String previewFormatString;
    private int initExposure;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /** False when the camera offers no preview size. */
    boolean initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        previewFormat = parameters.getPreviewFormat();
        previewFormatString = parameters.get("preview-format");
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenResolution = new Point(display.getWidth(), display.getHeight());
        // the largest preview the camera gives: the most pixels for the decoders
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) best = size;
            }
        }
        if (best == null) return false;
        cameraResolution = new Point(best.width, best.height);
        initExposure = parameters.getExposureCompensation();
        return true;
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        setZoom(parameters, ParamType);
        camera.setParameters(parameters);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    int getPreviewFormat() {
        return previewFormat;
    }

    String getPreviewFormatString() {
        return previewFormatString;
    }

    /** Nothing asks for the whole screen: the scan works in the framing rect. */
    boolean getFullscreen() {
        return false;
    }

    /** 0 for the small framing rect, anything else for the large one. */
    int getRectData() {
        return ParamType;
    }

    void ChangeCameraZoom(Camera camera, int mode) {
        Camera.Parameters parameters = camera.getParameters();
        setZoom(parameters, mode);
        camera.setParameters(parameters);
    }

    /** Mode 0 scans unzoomed, mode 1 one zoom step in, where the camera zooms. */
    private void setZoom(Camera.Parameters parameters, int mode) {
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.min(Math.max(mode, 0), parameters.getMaxZoom()));
        }
    }

    void LowerExposureData(Camera camera) {
        setExposure(camera, -1, false);
    }

    void IncreaseExposureData(Camera camera) {
        setExposure(camera, 1, false);
    }

    void SetInitExposureData(Camera camera) {
        setExposure(camera, 0, true);
    }

    /** Back to the exposure the camera started with, if it was changed. */
    void CheckInitExposureData(Camera camera) {
        if (camera != null && camera.getParameters().getExposureCompensation() != initExposure) {
            SetInitExposureData(camera);
        }
    }

    /** Steps the exposure compensation (or sets it back to its start), within the camera's range. */
    private void setExposure(Camera camera, int step, boolean toInit) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        int value = toInit ? initExposure : parameters.getExposureCompensation() + step;
        value = Math.max(parameters.getMinExposureCompensation(), Math.min(parameters.getMaxExposureCompensation(), value));
        parameters.setExposureCompensation(value);
        camera.setParameters(parameters);
    }
}
