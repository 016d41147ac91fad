/*
 * Single shared owner of the Android camera for scanning. It opens and configures the device,
 * tracks whether preview is running, and passes caller handlers to the preview and autofocus
 * callbacks. init must run before get returns anything, and openDriver must succeed before the
 * preview, focus, flash and rectangle methods can work. The scan window is computed in screen
 * coordinates, mapped into preview coordinates and cached; buildLuminanceSource crops every raw
 * frame to that mapped rectangle. Sizes, preview format, zoom and exposure are delegated to
 * CameraConfigurationManager.
 */
package com.fenvivel.aiyiapp.qrcode.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.fenvivel.aiyiapp.qrcode.decoding.DecodeThread;

import java.io.IOException;

/**
 * The manager of the camera.
 */
public class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MIN_FRAME_HEIGHT = 240;
    private static final int MAX_FRAME_WIDTH = 480;
    private static final int MAX_FRAME_HEIGHT = 360;

    private static CameraManager cameraManager;
    static final int SDK_INT;

    static {
    	// If Build.VERSION.SDK does not parse as a number, SDK_INT falls back to 10000.
    	int sdkInt=10000;
	    	try{
	    		sdkInt = Integer.parseInt(Build.VERSION.SDK);
	    	}catch(NumberFormatException e){
	    		sdkInt = 10000;
	    	}
      SDK_INT = sdkInt;
    }

    private final Context context;
    private final CameraConfigurationManager configManager;
    private Camera camera;
    private final PreviewCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private int cutPreWidth=300;
    private int cutPreHeight=300;
    private final boolean useOneShotPreviewCallback;
    private boolean initialized = false;//是否进行过初始化
    private boolean previewing;
    static int ParamType;
    private Rect framingRect;
    private Rect framingRectInPreview;

    /**
     * ParamType is overwritten on every call, but the manager is built only on the first call.
     * Only the constructor copies ParamType into configManager, so later calls change the static
     * field without updating that copy.
     */
    public static void init(Context context, int RectData){
    	ParamType = RectData;
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfigurationManager(context);
        configManager.ParamType = ParamType;
        // One-shot callbacks are used on API levels above 3, so each requestPreviewFrame delivers
        // at most one frame; otherwise the callback stays registered for every frame.
        if (Integer.parseInt(Build.VERSION.SDK) > 3) {
            useOneShotPreviewCallback = true;
        } else {
            useOneShotPreviewCallback = false;
        }
        previewCallback = new PreviewCallback(configManager, this.useOneShotPreviewCallback);
        autoFocusCallback = new AutoFocusCallback();
    }
    
    
   public Resources getResources(){
	     return context.getResources();
    }

   /**
    * 打开Camera
    */
    public boolean openDriver(SurfaceHolder holder) throws IOException {
        // When a camera is already open this returns true and changes nothing, so a second call
        // keeps the first camera and its settings.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            Log.d("SO_3", "camera="+camera);
            boolean result = false;
            try
            {
            	camera.setPreviewDisplay(holder);
            	result = false;
            }catch(IOException ex)
            {
            	result = true;
            }            	
            // After a failed setPreviewDisplay the method returns false, but the opened camera
            // stays in the field until closeDriver releases it.
            if(result){
            	return false;
            }
            // Values are read from the camera parameters once per manager (again after a failed
            // read), but the desired parameters are applied on every open.
            if (!initialized) {
                initialized = true;
                if(!configManager.initFromCameraParameters(camera)) {
                	initialized = false;
                	return false;
                }
            }
            configManager.setDesiredCameraParameters(camera);
        }
        return true;
    }
    
    public void  resetCameraParam(){
       
    	configManager.setDesiredCameraParameters(camera);
    
    }

    /**
     * The flash is switched off before release, and nulling the field lets the next openDriver
     * open the device again.
     */
    public void closeDriver() {
        if (camera != null) {
            FlashlightManager.disableFlashlight();
            camera.release();
            camera = null;
        }
    }

    /**
     * 初始化预览
     */
    public void startPreview() {
        // The previewing flag makes repeated calls harmless, and requestPreviewFrame and
        // requestAutoFocus check it before acting.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            // Only the repeating callback needs to be removed explicitly; a one-shot callback is
            // already gone once it has fired.
            if (!useOneShotPreviewCallback) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0, null);
            previewing = false;
        }
    }

    /**
     * 开始解码，只标记预览状态，不启动相机预览
     */
    public void startDecode() {
        if (camera != null && !previewing) {
            previewing = true;
        }
    }
    /**
     * 结束解码，清除预览和对焦回调，不停止预览
     */
    public void endDecode() {
    	// Unlike stopPreview, this leaves previewing true, so frame and focus requests work again
    	// as soon as new handlers are supplied.
    	if (camera != null && previewing) {
    		if (!useOneShotPreviewCallback) {
    			camera.setPreviewCallback(null);
    		}
    		previewCallback.setHandler(null, 0);
    		autoFocusCallback.setHandler(null, 0, null);
    	}
    }
    
    /**
     *预览后回调
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // AutoFocusCallback calls this after each successful focus; in one-shot mode every call
        // registers for one more frame.
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            if (useOneShotPreviewCallback) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    /**
     * 自动对焦
     */
    public void requestAutoFocus(Handler handler, int message, DecodeThread decodeThread) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message, decodeThread);
            camera.autoFocus(autoFocusCallback);
        }
    }

    public Rect getCameraRect() {
        Point cameraResolution = configManager.getCameraResolution();
        return new Rect( 0, 0, cameraResolution.x, cameraResolution.y);
    }
    
    /**
     * 获取 取景器框
     */
    public Rect getFramingRect() 
    {
        Point screenResolution = configManager.getScreenResolution();
        // The rectangle is computed once and cached, so later changes to fullscreen or rectData do
        // not move it; before the first computation it returns null while no camera is open.
        if (framingRect == null) 
        {
            if (camera == null) 
            {
                return null;
            }
            if(configManager.getFullscreen())
            {
            	 framingRect = new Rect(0, 
            			 				0, 
            			 				screenResolution.x, 
            			 				screenResolution.y);
            }
            else
            {
            	    // rectData 0 gives a 300-unit window; any other value gives 360.
            	    if(configManager.getRectData() == 0){
            	    	cutPreWidth = 300;
            	    	cutPreHeight = 300;
            	    }else{    	    	
            	    	cutPreWidth = 360;
            	    	cutPreHeight = 360;
            	    }
                Point cameraResolution = configManager.getCameraResolution();
                // The axes are crossed: screen width is scaled by camera height, and screen height
                // by camera width. With screen 1080x1920, camera 1920x1080 and cut 300, width is
                // 300*1080/1080 = 300 and height is 300*1920/1920 = 300; integer division
                // truncates.
                int width = cutPreHeight * screenResolution.x / cameraResolution.y;
                int height = cutPreWidth * screenResolution.y / cameraResolution.x;
         	    
                // This centres the window: left = (1080-300)/2 = 390 and top = (1920-300)/2 = 810,
                // giving (390, 810, 690, 1110).
                int leftOffset = (screenResolution.x - width) / 2;
                int topOffset = (screenResolution.y - height) / 2;
                framingRect = new Rect(leftOffset,
                		 topOffset, 
                 leftOffset + width,
                 topOffset + height);
            }
            
            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        Log.d(TAG, "Calculated framing rect: " + framingRect);
        return framingRect;
    }
    
    /**
     * 从屏幕坐标到相机坐标的转化 Like {@link #getFramingRect} but coordinates are in terms of
     * the preview frame, not UI / screen.
     */
    public Rect getFramingRectInPreview() 
    {
        // The result is cached; the first call needs an open camera, because the framing rect
        // returned by getFramingRect is dereferenced without a null check.
        if (framingRectInPreview == null) {
     	   Log.d("SO_3", "getFramingRectInPreview getFramingRect");
            Rect framingRect = getFramingRect();

            Rect rect = new Rect();
            // x and y are swapped to match the preview frame's axes, so (390, 810, 690, 1110)
            // becomes left 810, top 390, right 1110, bottom 690.
            rect.left = framingRect.top;
            rect.top = framingRect.left;
            
            rect.right = rect.left + framingRect.height();
            rect.bottom = rect.top + framingRect.width();

            Point cameraResolution = configManager.getCameraResolution();
            Point screenResolution = configManager.getScreenResolution();
          

            // Each axis is then scaled from screen size to camera size; for a 1920x1080 camera and
            // 1080x1920 screen both factors are 1, leaving (810, 390, 1110, 690).
            rect.left = rect.left * cameraResolution.x / screenResolution.y;
            rect.right = rect.right * cameraResolution.x / screenResolution.y;
            rect.top = rect.top * cameraResolution.y / screenResolution.x;
            rect.bottom = rect.bottom * cameraResolution.y / screenResolution.x;

            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }
    
	    /**
	     * 像素矩阵源
	     */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width,int height) 
	{
	    // Every frame is cropped to the cached preview-space rectangle, so data, width and height
	    // must describe a camera preview frame.
	    Rect rect = getFramingRectInPreview();
	    
	    int PreviewFormat = configManager.getPreviewFormat();
	    
	    String PreviewFormatString = configManager.getPreviewFormatString();
	    
	    // The two semi-planar YCbCr formats are matched by number, and planar yuv420p only by its
	    // format string; anything else throws IllegalArgumentException naming both.
	    switch (PreviewFormat) 
	    {
	    	case PixelFormat.YCbCr_422_SP: 
	    	case PixelFormat.YCbCr_420_SP:
	    		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
	    											rect.width(), rect.height());
	    	default:
	    		if ("yuv420p".equals(PreviewFormatString)) 
	    		{
    			    return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
								rect.width(), rect.height());
	    			
	    		}
	    		throw new IllegalArgumentException("Unsupported picture format: " +PreviewFormat + '/' + PreviewFormatString);
    	}
	}

	public Camera getCamera()
	{
		return this.camera;
	}

	public boolean getbFullscreen()
	{
		return this.configManager.getFullscreen();
	}
	
	public int getrectData(){
		return this.configManager.getRectData();
	}
	
	public void setParam(int nParam)
	{
		 this.ParamType = nParam;
		 get().configManager.ChangeCameraZoom(this.camera, nParam);
	}
	
	public void LowerExposureData()
	{
		get().configManager.LowerExposureData(this.camera);
	}
	
	public void IncreaseExposureData()
	{
		get().configManager.IncreaseExposureData(this.camera);
	}


	public void SetInitExposureData()
	{
		get().configManager.SetInitExposureData(this.camera);
	}

	public void CheckInitExposureData()
	{
		get().configManager.CheckInitExposureData(this.camera);
	}

	public void flashHandler() {
    	Camera.Parameters CameraParam=camera.getParameters(); 
    	// The flash toggles only between off and torch; any other mode, or a null mode, leaves it
    	// unchanged.
    	if (Camera.Parameters.FLASH_MODE_OFF.equals(CameraParam.getFlashMode())) {
    		turnOn(CameraParam);

    	} else if (Camera.Parameters.FLASH_MODE_TORCH.equals(CameraParam.getFlashMode())) {
    		turnOff(CameraParam);
    	}
    }
	
	private void turnOn(Camera.Parameters CameraParam) {
		CameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		// getParameters returns a copy, so the change takes effect only once it is written back
		// with setParameters.
		camera.setParameters(CameraParam);
	}
	
	private void turnOff(Camera.Parameters CameraParam) {
		CameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(CameraParam);
	}
 
 
}
