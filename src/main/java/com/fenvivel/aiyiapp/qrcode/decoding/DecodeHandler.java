/*
 * Takes camera preview frames on a decode thread and reports the outcome to the capture screen's
 * handler. An NV21 frame becomes a JPEG and then a Bitmap, and DataPreProcess derives a smaller
 * working bitmap from it. ZXing is tried first on the full bitmap. If that fails, CodeDecJni tries
 * the working bitmap as it is, then mirrored left-right, then mirrored top-bottom. Each outcome is
 * sent to the activity as a message, and failure counters on this instance persist across frames
 * to trigger hint messages. Error code 4 starts getNetData, whose worker thread reports back
 * through the inner handler field.
 */
package com.fenvivel.aiyiapp.qrcode.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.RenviRia.DataClass;
import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CaptureActivity;
import com.fenvivel.aiyiapp.qrcode.Utils.ImageUtils;
import com.fenvivel.aiyiapp.qrcode.camera.CameraManager;
import com.fenvivel.aiyiapp.qrcode.camera.PlanarYUVLuminanceSource;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.ResultParam;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torletro.CodeDecJni;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

public class DecodeHandler extends  Handler {
	
	private static final String TAG = DecodeHandler.class.getSimpleName();

	/**
	 * Every result, failure and hint message goes to this activity's handler.
	 */
	private final CaptureActivity activity;
	private MultiFormatReader multiFormatReader;
	/**
	 * preWidth and preHeight are reset on each frame to 300 or 360, depending on CameraManager's
	 * rect setting, and are passed to both BmpData and AnayDecodeData.
	 */
	private int preWidth = 300;
	private int preHeight = 300;
	
	/**
	 * These counters add up across frames and are not cleared on success. Each one is cleared only
	 * when it reaches ER_COUNT_NUM (3), which also posts its hint message.
	 */
	private int ErCount1 = 0;
	private int ErCount2 = 0;
	private int ER_COUNT_NUM = 3;
	private int ErCount3 = 0;
	private int ErCount4 = 0;
	private int ER_COUNT_NUM1 = 5;

	/**
	 * ErCountEdge counts native error code 9 and ErCountArea counts error code 10. Both use the
	 * same threshold of 3.
	 */
	private int ErCountEdge = 0;
	private int ErCountArea = 0;

	
	private final class MyPictureCallback implements Camera.PictureCallback	
	{
		@Override
		public void onPictureTaken(byte[] data, Camera camera) 
		{			
		}
		
	}
	
	
	/**
	 * The reader is limited to five 2D formats and reads text as UTF-8. The hints are set once
	 * here and reused for every frame.
	 */
	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
		multiFormatReader = new MultiFormatReader();

		Vector<com.google.zxing.BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
		decodeFormats.add(com.google.zxing.BarcodeFormat.QR_CODE);
		decodeFormats.add(com.google.zxing.BarcodeFormat.AZTEC);
		decodeFormats.add(com.google.zxing.BarcodeFormat.MAXICODE);
		decodeFormats.add(com.google.zxing.BarcodeFormat.PDF_417);
		decodeFormats.add(com.google.zxing.BarcodeFormat.DATA_MATRIX);
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		// A decode message carries the NV21 bytes in obj, the width in arg1 and the height in
		// arg2. A quit message stops this thread's Looper, so no later frames are handled.
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			Looper.myLooper().quit();			
		}
	}


	private void decode(byte[] data, int width, int height) {
		Bitmap bmp = null;
		
		try	{
			CameraManager.get().endDecode();			
			
			// The frame goes through JPEG at quality 100 to produce an ARGB Bitmap. If any step
			// throws, or BitmapFactory returns null, decode_failed is posted and the frame is
			// dropped.
			YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);

	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	       
	        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);  
	        byte[] imagebyte = stream.toByteArray();	       
	        bmp = BitmapFactory.decodeByteArray(imagebyte,	 0, imagebyte .length);
	        if (bmp == null) throw new IOException("the frame gave no image");
	         
	        stream.close();
		}catch(Exception e)	{
			if (bmp != null) {
				bmp.recycle();
			}
			Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
			return;
		}
		
		DataPreProcess DPP = new DataPreProcess(activity);
		
		boolean bFullscreen = CameraManager.get().getbFullscreen();
		int nSize = CameraManager.get().getrectData();
		// For example, a rect setting of 0 gives a 300x300 working size, and any other value gives
		// 360x360.
		if(nSize==0){
			preWidth = 300;
			preHeight = 300;
		}else{
			preWidth = 360;
			preHeight = 360;
		}
		
		Bitmap bmpPre = DPP.BmpData(bmp,preWidth,preHeight,bFullscreen);
		
		// ZXing reads the full-size bmp, re-encoded as YUV420sp, not the preprocessed bmpPre.
		// bmpPre is only attached to the result as its picture.
		byte[] data_yuv = ImageUtils.getYUV420sp(bmp.getWidth(), bmp.getHeight(), bmp);
		
		try	{
			PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data_yuv,
					bmp.getWidth(), bmp.getHeight());	 
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			Result rawResult = multiFormatReader.decode(bitmap);

			// Only non-empty text counts as a hit. An empty result, or the NotFoundException that
			// ZXing throws when it finds no code, falls through to the native decoder.
			if (rawResult != null) {
				String strRS = rawResult.getText();
				if(!TextUtils.isEmpty(strRS))
				{
					ResultParam RP = new ResultParam();
					RP.setResultString(strRS);
					RP.setBitmap(bmpPre);
					
					Message.obtain(activity.getHandler(), R.id.decode_qrcode,
							RP).sendToTarget();
					return;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		
		Object[] results = null;


		CodeDecJni utClass = new CodeDecJni();
		try
		{
			// Only OutOfMemoryError is caught here. The returned array is read as: index 0 marks a
			// hit, index 1 holds bytes, and index 2 is an int array whose first element is the
			// byte count.
			results = utClass.decode(bmpPre);
		}
		catch (java.lang.OutOfMemoryError e) 
		{
			Runtime.getRuntime().freeMemory();
			bmpPre.recycle();			
            
			Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
			return;
		}
		
		// A hit needs results[0] to be non-null and to have non-empty string text.
		if(results[0]!=null&&results[0].toString().length()!=0)
		{							
			byte[] tmparray = (byte[]) results[1];
			int[] tmplen = (int[]) results[2];

			ResultParam RP = new ResultParam();

			// Each byte is appended as its signed decimal value with no separator. For example,
			// the bytes {12, -3} with tmplen[0] = 2 give "12-3".
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < tmplen[0]; j++) {
				sb.append(tmparray[j]);
			}

			AppManager.getAppManager().setStrLBData(sb.toString());
			
			// A getRet() of 1 means success. On any other value, getErData() chooses which failure
			// path runs.
			DataClass DC = DPP.AnayDecodeData(tmplen,tmparray,bmpPre,preWidth,preHeight);	
			
			if(DC.getRet()==1)
			{			
				// The preview is stopped so no more frames arrive. The same bitmap from DC is
				// stored as both the bitmap and the full bitmap of the result.
				CameraManager.get().stopPreview();
				RP.setBitmap(DC.getRetBmp());			
				RP.setResultString(DC.getStrRet());		
				RP.setFullbitmap(DC.getRetBmp());
				
				Message message = Message.obtain(activity.getHandler(),
						R.id.decode_succeeded);
				message.obj = RP;
				message.sendToTarget();	
				

				
				bmpPre.recycle();				
			}
			else
			{
				bmpPre.recycle();
				
				// Code 4 starts the network fetch and posts nothing now, because decode_failed
				// comes later from the inner handler. Code -1 skips the counters. Code 1 posts
				// decode_FindLBNoRect at once, 9 counts as edge, 10 counts as area, and any other
				// code counts toward ErCount2.
				int nErData = DC.getErData();
				
				if(nErData==4)
					getNetData();					
				else 
				{
					if(nErData!=-1)
					{
						if(nErData==1)
						{	
							ErCount1++;
							Message.obtain(activity.getHandler(), R.id.decode_FindLBNoRect).sendToTarget();
						}
						else if(nErData==9){
							ErCountEdge++;
						}
						else if(nErData==10){
							ErCountArea++;
							String str = "ErCountArea="+String.valueOf(ErCountArea);
						}else
						{
							ErCount2++;
						}
							
							
						// Each threshold is checked on its own. For example, three frames
						// returning code 1 raise ErCount1 through 1, 2 and 3; the third posts
						// decode_showmsg and resets it to 0.
						if(ErCount1>=ER_COUNT_NUM)
						{								
							ErCount1 = 0;
							
							Message.obtain(activity.getHandler(), R.id.decode_showmsg).sendToTarget();
						}
						
						if(ErCount2>=ER_COUNT_NUM)
						{				
							ErCount2 = 0;
							Message.obtain(activity.getHandler(), R.id.decode_showmsg1).sendToTarget();
						}

						if(ErCountEdge>=ER_COUNT_NUM)
						{
							ErCountEdge = 0;
							Message.obtain(activity.getHandler(), R.id.decode_showmsg_labeledge).sendToTarget();
						}

						if(ErCountArea>=ER_COUNT_NUM)
						{
							ErCountArea = 0;
							Message.obtain(activity.getHandler(), R.id.decode_showmsg_labelsmall).sendToTarget();
						}

					}
					// decode_failed is posted after any hint messages, so it is queued behind
					// them.
					Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
				}	
							
			}			
		}
		else
		{		
			int w = bmpPre.getWidth();
			int h = bmpPre.getHeight();
			 
			// Retry with the image mirrored horizontally
			Matrix m = new Matrix();
			// A scale of (-1, 1) passed to createBitmap flips the image left to right while
			// keeping its w by h size.
			m.postScale(-1, 1);
			
			// bmpPre is kept alive because the top-bottom retry below is also built from it.
			Bitmap bmpPre1 = Bitmap.createBitmap(bmpPre, 0, 0, w, h, m, true);			
			
			try
			{
				results = utClass.decode(bmpPre1);
			}
			catch (java.lang.OutOfMemoryError e) 
			{
				Runtime.getRuntime().freeMemory();
				bmpPre1.recycle();	
				bmpPre.recycle();				
	            
				Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
				return;
			}
			
			// The handling matches the unmirrored attempt, but AnayDecodeData receives the
			// mirrored bitmap.
			if(results[0]!=null&&results[0].toString().length()!=0)
			{							
				byte[] tmparray = (byte[]) results[1];
				int[] tmplen = (int[]) results[2];

				ResultParam RP = new ResultParam();

				StringBuffer sb = new StringBuffer();
				for (int j = 0; j < tmplen[0]; j++) {
					sb.append(tmparray[j]);
				}

				AppManager.getAppManager().setStrLBData(sb.toString());
				
				DataClass DC = DPP.AnayDecodeData(tmplen,tmparray,bmpPre1,preWidth,preHeight);
				
				if(DC.getRet()==1)
				{
					CameraManager.get().stopPreview();					
					RP.setBitmap(DC.getRetBmp());			
					RP.setResultString(DC.getStrRet());		
					RP.setFullbitmap(DC.getRetBmp());
					
					Message message = Message.obtain(activity.getHandler(),
							R.id.decode_succeeded);
					message.obj = RP;
					message.sendToTarget();	
					
					bmpPre1.recycle();		
					bmpPre.recycle();					
				}
				else
				{
					bmpPre1.recycle();		
					bmpPre.recycle();	
					
					int nErData = DC.getErData();
					if(nErData==4)
						getNetData();	
					else
					{
						if(nErData!=-1)
						{
							if(nErData==1)
							{	
								ErCount1++;
								Message.obtain(activity.getHandler(), R.id.decode_FindLBNoRect).sendToTarget();
							}
							else if(nErData==9){
								ErCountEdge++;
							}
							else if(nErData==10){
								ErCountArea++;
							}else
							{
								ErCount2++;
							}
								
								
							if(ErCount1>=ER_COUNT_NUM)
							{								
								ErCount1 = 0;
								
								Message.obtain(activity.getHandler(), R.id.decode_showmsg).sendToTarget();
							}
							
							if(ErCount2>=ER_COUNT_NUM)
							{				
								ErCount2 = 0;
								Message.obtain(activity.getHandler(), R.id.decode_showmsg1).sendToTarget();
							}

							if(ErCountEdge>=ER_COUNT_NUM)
							{
								ErCountEdge = 0;
								Message.obtain(activity.getHandler(), R.id.decode_showmsg_labeledge).sendToTarget();
							}

							if(ErCountArea>=ER_COUNT_NUM)
							{
								ErCountArea = 0;
								Message.obtain(activity.getHandler(), R.id.decode_showmsg_labelsmall).sendToTarget();
							}

						}
						Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();						
					}
				}							
			}
			else
			{
				// The left-right copy is freed before the next copy is made, so at most two
				// working bitmaps exist at once.
				bmpPre1.recycle();
				
				// Retry with the image mirrored vertically
				Matrix m1 = new Matrix();
				// The top-bottom flip is built from the unmirrored bmpPre, not from the left-right
				// copy.
				m1.postScale(1,-1);
				Bitmap bmpPre2 = Bitmap.createBitmap(bmpPre, 0, 0, w, h, m1, true);
				
				try
				{
					results = utClass.decode(bmpPre2);
				}
				catch (java.lang.OutOfMemoryError e) 
				{
					Runtime.getRuntime().freeMemory();
					bmpPre2.recycle();		
					bmpPre.recycle();	
		            
					Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
					return;
				}
				
				// The third attempt uses the same hit test and error-code dispatch as the first
				// two.
				if(results[0]!=null&&results[0].toString().length()!=0)
				{							
					byte[] tmparray = (byte[]) results[1];
					int[] tmplen = (int[]) results[2];

					ResultParam RP = new ResultParam();

					StringBuffer sb = new StringBuffer();
					for (int j = 0; j < tmplen[0]; j++) {
						sb.append(tmparray[j]);
					}

					AppManager.getAppManager().setStrLBData(sb.toString());
					
					DataClass DC = DPP.AnayDecodeData(tmplen,tmparray,bmpPre2,preWidth,preHeight);	
					
					if(DC.getRet()==1)
					{					
						CameraManager.get().stopPreview();								
						RP.setBitmap(DC.getRetBmp());			
						RP.setResultString(DC.getStrRet());		
						RP.setFullbitmap(DC.getRetBmp());
						
						Message message = Message.obtain(activity.getHandler(),
								R.id.decode_succeeded);
						message.obj = RP;
						message.sendToTarget();	
						
						bmpPre2.recycle();	
						bmpPre.recycle();		
					}
					else
					{		
						bmpPre2.recycle();	
						bmpPre.recycle();	
						
						int nErData = DC.getErData();
						if(nErData==4)
							getNetData();
						else
						{
							if(nErData!=-1)
							{
								if(nErData==1)
								{	
									ErCount1++;
									Message.obtain(activity.getHandler(), R.id.decode_FindLBNoRect).sendToTarget();
								}
								else if(nErData==9){
									ErCountEdge++;
								}
								else if(nErData==10){
									ErCountArea++;
								}else
								{
									ErCount2++;
								}
									
									
								if(ErCount1>=ER_COUNT_NUM)
								{								
									ErCount1 = 0;
									
									Message.obtain(activity.getHandler(), R.id.decode_showmsg).sendToTarget();
								}
								
								if(ErCount2>=ER_COUNT_NUM)
								{				
									ErCount2 = 0;
									Message.obtain(activity.getHandler(), R.id.decode_showmsg1).sendToTarget();
								}

								if(ErCountEdge>=ER_COUNT_NUM)
								{
									ErCountEdge = 0;
									Message.obtain(activity.getHandler(), R.id.decode_showmsg_labeledge).sendToTarget();
								}

								if(ErCountArea>=ER_COUNT_NUM)
								{
									ErCountArea = 0;
									Message.obtain(activity.getHandler(), R.id.decode_showmsg_labelsmall).sendToTarget();
								}
							}	
							Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();								
						}
					}
				}
				else
				{	
					bmpPre2.recycle();
		
					bmpPre.recycle();	
					
					// All three native attempts found nothing, so every working bitmap has now
					// been recycled.
					System.gc();						
					

					// Warn about low light after repeated misses in a dark scene
					if(AppManager.getAppManager().getLightData()!=-1)
					{
						// The check runs only when a reference light level is set, meaning it is
						// not -1. For example, with a reference of 100, a current level of 109
						// counts toward ErCount3 and a level of 110 does not. Three counted frames
						// post decode_lightless.
						if(AppManager.getAppManager().getCurLightData()<AppManager.getAppManager().getLightData()*1.1)
						{
							
							ErCount3++;
							
							if(ErCount3>=ER_COUNT_NUM)
							{
								ErCount3 = 0;
								Message.obtain(activity.getHandler(), R.id.decode_lightless).sendToTarget();																
							}
						}
					}
					
					// This branch always posts decode_failed and then decode_NoFindLB, in that
					// order.
					Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();	
					
					Message.obtain(activity.getHandler(),
							R.id.decode_NoFindLB).sendToTarget();
				}
			}			
		}		
		String str ="ErCount1="+String.valueOf(ErCount1);
		str+=",ErCount2=";
		str+=String.valueOf(ErCount2);
		str+=",ErCountEdge=";
		str+=String.valueOf(ErCountEdge);
		str+=",ErCountArea=";
		str+=String.valueOf(ErCountArea);
	}
	
	
	/**
	 * The no-argument constructor runs during field initialization, so this handler is bound to
	 * the Looper of the thread that constructs DecodeHandler. It stores the fetched text in
	 * AppManager and only then posts the decode_failed that code 4 held back.
	 */
	private Handler handler = new Handler(){
	  @Override
	  public void handleMessage(Message msg) {
	    String strData = msg.obj.toString();
	    
	    AppManager.getAppManager().SetUSBCodeData(strData);	    
	    
	    Message.obtain(activity.getHandler(),
				R.id.decode_failed).sendToTarget();
	  }
	};
	
	/**
	 * The URL comes from GetUSBCodeData, and the body is fetched on a new thread so this decode
	 * thread is not blocked. Lines are joined without separators, so "ab" and "cd" give "abcd".
	 * After an IOException, whatever was read so far is still sent, which may be an empty string.
	 */
	public void getNetData() {
	    new Thread(){
	      @Override
	      public void run() { 
	        DataPreProcess DP = new DataPreProcess();
	        String strNetData = DP.GetUSBCodeData();
	        HttpURLConnection connection = null;
	        String strResult = "";
	        StringBuffer sb = new StringBuffer();
	        BufferedReader reader = null;
	        
	        try {   
	          URL url = new URL(strNetData);
	          connection = (HttpURLConnection) url.openConnection();          
	          InputStream in = connection.getInputStream();
	          
	          reader = new BufferedReader(new InputStreamReader(in));
	          String line;
	          while ((line = reader.readLine()) != null) {
	            sb.append(line);
	          }
	        } catch (IOException e) {
	          e.printStackTrace();
	        } finally {
	          try {
	            reader.close();
	          } catch (Exception e) {
	            e.printStackTrace();
	          }
	        }
	        strResult = sb.toString();
	     
	        // The message uses what = 1 and carries the text in obj. Sending it through the
	        // handler moves the AppManager update off the worker thread.
	        Message msg = handler.obtainMessage(1, strResult);
	        handler.sendMessage(msg);
	      }
	    }.start();
	  }
	  
}
