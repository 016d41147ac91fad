package com.fenvivel.aiyiapp.qrcode.camera;

import android.hardware.Camera;

/**
 * The scan camera's torch.
 */
final class FlashlightManager {

    /** Turns the torch off, if the open camera has it on. */
    static void disableFlashlight() {
        Camera camera = CameraManager.get().getCamera();
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
