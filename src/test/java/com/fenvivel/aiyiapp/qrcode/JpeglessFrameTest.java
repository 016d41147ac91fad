package com.fenvivel.aiyiapp.qrcode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A frame whose JPEG step gives no image, as Robolectric's own YuvImage does (it writes none): the
 * decoder counts it as failed and the scanner goes on (without ShadowJpegYuvImage).
 */
@RunWith(RobolectricTestRunner.class)
public class JpeglessFrameTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void aFrameWithoutAnImageCountsAsFailed() {
        CaptureActivity capture = driver.start(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        Camera camera = ScanTest.openCamera(capture, driver);
        Camera.Size size = camera.getParameters().getPreviewSize();
        ScanTest.scan(camera, ScanTest.frame(new byte[size.width * size.height]));
        driver.step();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }
}
