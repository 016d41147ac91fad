/*
 * Runs the scan screen's capture loop on the UI thread. The constructor starts the camera preview
 * and a DecodeThread, then requests autofocus; results come back as messages, and each message's
 * what field picks a branch in handleMessage. The State field gates this loop: autofocus is
 * re-armed, and a decode success is acted on, only while it is PREVIEW. For a QR result, the image
 * is posted to a server on a worker thread, and the parsed reply comes back as another message
 * that opens a screen or shows a popup. Closing that popup resumes decoding. quitSynchronously
 * stops the preview and waits for the decode thread to end.
 */
package com.fenvivel.aiyiapp.qrcode.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CaptureActivity;
import com.fenvivel.aiyiapp.activity.CounterfeitrActivity;
import com.fenvivel.aiyiapp.activity.ResultActivity;
import com.fenvivel.aiyiapp.qrcode.camera.CameraManager;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.Base64;
import com.fenvivel.aiyiapp.qrcode.constanst.ResultParam;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.njcool.lzccommon.utils.CoolPublicMethod;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public class CaptureActivityHandler extends Handler {

	/**
	 * Hosting screen, used as the context for toasts, popups and intents, and asked to redraw the
	 * viewfinder or check a mode switch.
	 */
	public final CaptureActivity activity;
	/**
	 * Assigned only in showPopuwindow, so the button and the dismiss message act on the most
	 * recent popup.
	 */
	private PopupWindow popupWindow;
	/**
	 * Passed to every autofocus request and joined in quitSynchronously.
	 */
	private final DecodeThread decodeThread;
	private State state;

	/**
	 * True while a popup is open; the timer task reads it on its own thread and posts a dismiss
	 * only while it is still true.
	 */
	private boolean popshow;

	public CaptureActivityHandler(CaptureActivity activity) {
		this.activity = activity;
		// Starts at SUCCESS so that restartPreviewAndDecode below passes its guard and moves the
		// state to PREVIEW.
		state = State.SUCCESS;

		CameraManager.get().startPreview();

		// 启动解码线程
		decodeThread = new DecodeThread(activity);
		decodeThread.start();

		// 开启自动对焦
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// 循环对焦
			if (state == State.PREVIEW) {
				// Each autofocus message requests the next one, which makes a focus loop; the loop
				// stops as soon as the state leaves PREVIEW.
				CameraManager.get().requestAutoFocus(this, R.id.auto_focus, decodeThread);
			}
		} else if (message.what == R.id.decode_succeeded) {
			// 解析成功
			if (state == State.PREVIEW) { // 仅在预览的时候才会走这个
				// 只保留更暗的光线强度
				float curLightData = AppManager.getAppManager().getCurLightData();
				float lightData = AppManager.getAppManager().getLightData();
				// -1.0f means no level is stored yet. Otherwise the lower value wins: with 120
				// stored, a current 80 replaces it, while a current 150 leaves 120.
				if (lightData == -1.0f) {
					AppManager.getAppManager().setLightData(curLightData); // 第一次解析条码，记录该条码的光线强度
				} else {

					if (curLightData < lightData) {
						// 更新条码光线强度
						AppManager.getAppManager().setLightData(curLightData);
					}

				}

				// Leaving PREVIEW makes later decode_succeeded messages fall through, so only one
				// result screen opens per scan.
				state = State.SUCCESS;

				ResultParam resultParam = (ResultParam) message.obj;

				String resultJsonStr = resultParam.getUploadStr();
				Bitmap bitmap = resultParam.getBitmap();
				Bitmap fullbitmap = resultParam.getFullbitmap();

				// 匹配成功，要求停止定位
				if (AppManager.getAppManager().location != null) {
					AppManager.getAppManager().location.stoplocate();
				}

				// The images go to the result screen through AppManager: as intent extras a
				// camera-sized image passes the binder's transaction limit.
				AppManager.getAppManager().setBitmap(bitmap);
				// ResultActivity reads these images back from AppManager; only the box code text
				// travels in the intent.
				AppManager.getAppManager().setFullbitmap(fullbitmap);
				Intent intent = new Intent(activity, ResultActivity.class);
				intent.putExtra("boxcode", resultJsonStr);
				activity.startActivity(intent);
			}

		} else if (message.what == R.id.decode_failed) {
			// We're decoding as fast as possible, so when one decode fails,
			// start another.
			CameraManager.get().startDecode();
			// A failed decode puts the handler back into PREVIEW, restarts decoding and re-arms
			// autofocus in one step.
			state = State.PREVIEW;
			activity.checkModeSwitch();
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus, decodeThread);

		} else if (message.what == R.id.decode_showmsg) {
			CoolPublicMethod.Toast(activity, "请将二维码和方框特征区同时置于扫描区域！");
		} else if (message.what == R.id.decode_showmsg1) {
			CoolPublicMethod.Toast(activity, "请保持标签平整，扫描图像不要倾斜，标签不要反光！");
		} else if (message.what == R.id.decode_Rereadusb) {
			CoolPublicMethod.Toast(activity, "再次读取USBDecodeData完成！");
		} else if (message.what == R.id.decode_lightless) {

			float curLightData = AppManager.getAppManager().getCurLightData();
			float lightData = AppManager.getAppManager().getLightData();

			CoolPublicMethod.Toast(activity, "请在光线明亮条件下进行鉴别,标签不要反光！");
		} else if (message.what == R.id.decode_FindLBNoRect) {
			// 降低曝光量
			CameraManager.get().LowerExposureData();

		} else if (message.what == R.id.decode_NoFindLB) {
			// 检查并初始化曝光
			CameraManager.get().CheckInitExposureData();
		} else if (message.what == R.id.decode_showmsg_labeledge) {
			CoolPublicMethod.Toast(activity, "请将标签置于扫描区域的中间！");
		} else if (message.what == R.id.decode_showmsg_labelsmall) {
			// 标签太小，提示靠近
			CoolPublicMethod.Toast(activity, "请将手机靠近标签！");
		} else if (message.what == R.id.decode_qrcode) {
			// 判断二维码是否有效
			ResultParam resultParam = (ResultParam) message.obj;
			String result = resultParam.getRetString();
			// An empty string means no usable code was read, so nothing is sent to the server.
			if (!TextUtils.isEmpty(result)) {
				Bitmap bitmap = resultParam.getBitmap();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// JPEG at quality 90, then Base64, so the image can travel as the text form field
				// qrimg.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
				byte[] array = baos.toByteArray();
				String baseFile = Base64.encodeBytes(array);
				dealQRdata(result, baseFile);
			} else {
				CoolPublicMethod.Toast(activity, "这不是中准标签");
			}
		} else if (message.what == R.id.decode_success_qr) {
			// 服务器返回信息
			Map<String, Object> map = (Map<String, Object>) message.obj;
			if (map != null && map.size() > 0) {
				String rand;
				String qrcode;
				String url;
				String qrcodestr = (String) map.get("qrcode");
				Double ret = (Double) map.get("ret");
				// Gson reads JSON numbers in an Object-typed map as Double. A ret of 2 arrives as
				// 2.0, and the text before the dot, "2", parses to 2.
				String temp = String.valueOf(ret).substring(0, String.valueOf(ret).indexOf("."));
				int retCode = Integer.parseInt(temp);
				// Code 2 opens CounterfeitrActivity when a url is present. Code 0 shows the tishi
				// popup, and any other code shows the texttishi popup.
				switch (retCode) {
				case 2:
					url = (String) map.get("url");
					if (!TextUtils.isEmpty(url)) {
						rand = (String) map.get("rand");
						qrcode = (String) map.get("qrcode");
						String nrand = String.valueOf(rand);
						Intent intent = new Intent(activity,
								CounterfeitrActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("rand", nrand);
						intent.putExtra("qrcode", qrcode);
						activity.startActivity(intent);
					}
					break;

				case 0:
					showPopuwindow(1);
					break;
				default:
					showPopuwindow(2);
					break;
				}
			} else {
				CoolPublicMethod.Toast(activity, "服务器出现异常");
			}

		} else if (message.what == R.id.decode_popu_dismiss) {
			// Posted by the popup's timer task after 15 seconds.
			popupWindow.dismiss();
		}

	}

	/**
	 * position 1 selects the tishi text; any other value selects texttishi. The same text is shown
	 * in both the popup and a toast.
	 */
	private void showPopuwindow(int position) {
		popshow = true;
		View popview = View.inflate(activity, R.layout.popupwindow, null);
		TextView text = (TextView) popview.findViewById(R.id.type_text);
		if (position == 1) {
			text.setText(R.string.tishi);
			Toast.makeText(activity, R.string.tishi, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, R.string.texttishi, Toast.LENGTH_SHORT)
			.show();
			text.setText(R.string.texttishi);
		}
		View rootView = LayoutInflater.from(activity).inflate(
				R.layout.capture, null);

		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// The popup takes 80% of the screen width and 60% of its height; a 1080x1920 display gives
		// 864x1152.
		int popWidth = (int) BigDecimal.valueOf(screenWidth)
				.multiply(BigDecimal.valueOf(0.8)).doubleValue();
		int popHeight = (int) BigDecimal.valueOf(screenHeight)
				.multiply(BigDecimal.valueOf(0.6)).doubleValue();
		popupWindow = new PopupWindow(popview, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWidth(popWidth);
		popupWindow.setHeight(popHeight);
		popupWindow.setContentView(popview);
		// Together with setOutsideTouchable, this background lets a touch outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		popupWindow.setOutsideTouchable(true);
		Button buttonpop = (Button) popview.findViewById(R.id.button);
		// Each popup gets its own timer, which onDismiss cancels.
		final Timer timer = new Timer();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Every way of closing the popup (button, outside touch, timer) ends here, so this
				// listener is the one place that cancels the timer and resumes preview decoding.
				popshow = false;
				timer.cancel();
				CameraManager.get().startDecode();
				state = State.PREVIEW;
				activity.checkModeSwitch();
				CameraManager.get().requestAutoFocus(CaptureActivityHandler.this,
                        R.id.auto_focus, decodeThread);

			}
		});
		popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		buttonpop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

			}
		});
		// 15秒后自动关闭弹窗
		// TimerTask runs on the timer's own thread. It therefore posts a message, and the popup is
		// closed on this handler's thread.
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				if (popshow) {
					Message msg = Message.obtain(CaptureActivityHandler.this,
							R.id.decode_popu_dismiss);
					msg.sendToTarget();
				}
			}
		};
		// 15000 ms, so an unanswered popup closes itself after 15 seconds.
		timer.schedule(task, 15000);
	}

	/**
	 * 判断该二维码的有效性
	 */
	private void dealQRdata(final String result, final String baseFile) {

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(result.getBytes("UTF-8"));
			StringBuilder qrmd5 = new StringBuilder(bytes.length * 2);

			for (byte b : bytes) {
				// Masking with 0xff treats the byte as 0 to 255. Values below 0x10 get a leading
				// zero so every byte yields two hex digits: 0x0a becomes "0a", not "a".
				int value = b & 0xff;

				if (value < 0x10)
					qrmd5.append("0");

				qrmd5.append(Integer.toHexString(value));
			}

			final String strmd5 = qrmd5.toString();
			DataPreProcess dataPreProcess = new DataPreProcess();
			final String urlstr = dataPreProcess.getQRCheck();

			// Android forbids network calls on the main thread, so the request runs here and
			// reports back through a message.
			new Thread(new Runnable() {
				@Override
				public void run() {

					Map<String, Object> temp = null;
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpPost request = new HttpPost(urlstr);
					AppManager appManager = AppManager.getAppManager();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("qrcode", result));
					params.add(new BasicNameValuePair("qrimg", baseFile));
					params.add(new BasicNameValuePair("txtposition",
							appManager.GetFullAddress()));
					params.add(new BasicNameValuePair("imei", appManager
							.getStrImei()));
					params.add(new BasicNameValuePair("imsi", appManager
							.getStrImsi()));
					params.add(new BasicNameValuePair("iccid", appManager
							.getStrImel()));
					params.add(new BasicNameValuePair("longitude", ""
							+ appManager.GetLng()));
					params.add(new BasicNameValuePair("latitude", ""
							+ appManager.GetLat()));
					params.add(new BasicNameValuePair("version", "4.1"));
					params.add(new BasicNameValuePair("qrmd5", strmd5));
					try {
						request.setEntity(new UrlEncodedFormEntity(
								params, "UTF-8"));
						HttpResponse httpResponse = httpClient
								.execute(request);
						// Only a 200 reply posts a message; other statuses and exceptions send
						// nothing back.
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							String body = EntityUtils.toString(httpResponse.getEntity());
							Gson gson = new Gson();

							Type type = new TypeToken<Map<String, Object>>() {
							}.getType();
							temp = gson.fromJson(body, type);

							// Adds the scanned text under qrcode so that the handler can forward
							// it to the next screen.
							temp.put("qrcode", result);
							Message msg = Message.obtain(CaptureActivityHandler.this,
									R.id.decode_success_qr, temp);
							msg.sendToTarget();
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs after success and after failure alike, releasing the client's
						// connections.
						httpClient.getConnectionManager().shutdown();
					}

				}
			}).start();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void quitSynchronously() {
		// DONE stops the autofocus loop and the handling of decode successes before the preview
		// stops.
		state = State.DONE;
		CameraManager.get().stopPreview();
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			// Blocks until the decode thread has taken the quit message and finished. An interrupt
			// ends the wait early and is ignored.
			decodeThread.join();
		} catch (InterruptedException e) {
			// continue
		}
	}

	private void restartPreviewAndDecode() {
		// Acts only from SUCCESS, so a call while already previewing does nothing.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			// 开启自动对焦
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus, decodeThread);
			activity.drawViewfinder();
		}
	}

	public void swtichModePreviewAndDecode() {
		// Unlike restartPreviewAndDecode, this sets PREVIEW whatever the current state is.
		state = State.PREVIEW;
		CameraManager.get().requestAutoFocus(this, R.id.auto_focus, decodeThread);
		activity.drawViewfinder();
	}

	/**
	 * 标识做解析工作(解析、成功、完成)
	 */
	public enum State {
		PREVIEW, // 解析
		SUCCESS, // 成功
		DONE, DECODE // 完成
	}

}
