/*
 * Takes a scanned code, a random value and a URL from the intent extras, builds an encrypted post
 * body from them and shows the server's reply in a WebView. onCreate splits the URL at '?' into a
 * base address and a query, sets up the views, then dealdata encrypts and packs the data. A
 * background thread first sends a GET to the base address. A 4xx or 5xx status swaps the WebView
 * for a fallback text; otherwise the packed body is posted to that address on the UI thread. Two
 * button handlers close either this screen or all activities through AppManager.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.Utils.DES;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EncodingUtils;

public class CounterfeitrActivity extends AYBaseActivity {
	private WebView webview;
	private String subUrl;
	private String url;
	private String postdata;
	private TextView not_tag_tv;
	private String rand;
	private String code;
	/**
	 * Serves as both key and initial vector for the outer DES layer and for encrypting rand.
	 */
	String strDesMiYue="YOUR_KEY";
	private String strDesSendData;
	private String strMW;
	private String randnum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.activity_counterfeitr);
		AppManager.getAppManager().addActivity(this);
		// All three extras must be present and must have been put as strings for these casts to
		// hold.
		url = (String)getIntent().getExtras().get("url");
		rand = (String)getIntent().getExtras().get("rand");
		code = (String)getIntent().getExtras().get("qrcode");
		// url must contain '?': with none, indexOf returns -1 and substring(0, -1) throws. For
		// example, "base?a=1" gives subUrl "base" and postdata "a=1".
		int index = url.indexOf("?");
		subUrl = url.substring(0, index);
		postdata = url.substring(index+1);
		intiaview();
		dealdata();
	}
	
	@Override
	protected void onClickLeft(View view) {
		finish();
		super.onClickLeft(view);
	}

	@SuppressWarnings("deprecation")
	private void dealdata() {
		//特征值为rand的后八位
    	String strRand=rand;
    	// rand needs at least 8 characters or substring throws; for a 12-character rand this keeps
    	// characters 4 to 11.
    	String desRandom=strRand.substring(strRand.length()-8,strRand.length());
    	try {
			// If encryption fails, randnum stays null and is joined into backSign as the text
			// "null".
			randnum=DES.encryptDES(strRand, strDesMiYue,strDesMiYue);
		} catch (Exception e) {
		}
    	
    	try {
			strMW=DES.encryptDES(code, desRandom,desRandom);    //使用特征值加密得到密文
		} catch (Exception e) {
		}
    	
		// The three parts are joined with four commas between each.
		String backSign = code + ",,,," + randnum + ",,,," + strMW;
		
		try {
			strDesSendData=DES.encryptDES(backSign, strDesMiYue,strDesMiYue);    //使用密钥加密得到密文    strDesSendData
		} catch (Exception e) {
			// Falling back to "" lets the replace calls below run without a null.
			strDesSendData = "";
		}
		// Percent-escapes URL-reserved characters in the ciphertext. The order does not matter,
		// because no replacement inserts a character that a later one matches; "a+b/c" becomes
		// "a%2Bb%2Fc".
		strDesSendData = strDesSendData.replaceAll("\\+", "%2B");
    	strDesSendData = strDesSendData.replaceAll(" ", "%20");
    	strDesSendData = strDesSendData.replaceAll("/", "%2F");
    	strDesSendData = strDesSendData.replaceAll("\\?", "%3F");
    	strDesSendData = strDesSendData.replaceAll("#", "%23");
    	strDesSendData = strDesSendData.replaceAll("&", "%26");
    	strDesSendData = strDesSendData.replaceAll("=", "%3D");
    	
    	//组成data数据
        DataPreProcess pre=new DataPreProcess();
        // Each byte array goes with a length taken from String.length, which matches the byte
        // count only for text that is single-byte in the default charset.
        String data = pre.getParmas(
        		postdata.getBytes(),
        		code.getBytes(),
        		"4.1".getBytes(),
        		strDesSendData.getBytes(),
        		postdata.length(),
        		code.length(),
        		"4.1".length(),
        		strDesSendData.length());  
		
        // From here on postdata holds the packed body, not the query split off in onCreate; the
        // thread below reads this value.
        postdata = data;
       
		// The page is checked off the main thread, where Android allows no network; what the
		// check finds is shown back on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpGet get = new HttpGet(subUrl);
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpResponse res = client.execute(get);
					String statusStr = String.valueOf(res.getStatusLine().getStatusCode());
					// The status class is read from the first digit; 404 becomes "404", which
					// starts with "4".
					if(statusStr.startsWith("4") || statusStr.startsWith("5")){
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								webview.setVisibility(View.GONE);
								not_tag_tv.setVisibility(View.VISIBLE);
							}
						});
						return;
					}
					
				} catch (Exception e) {
					// A failed GET is only logged; control then reaches the post below, so the
					// page is still requested.
					e.printStackTrace();
				} finally {
					// Runs on every path, including the early return, and releases the client's
					// connections.
					client.getConnectionManager().shutdown();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webview.postUrl(subUrl,EncodingUtils.getBytes(postdata,"BASE64"));
					}
				});
			}
		}).start();
		// The client is set after the thread starts, yet the post goes through runOnUiThread and
		// so runs only after onCreate returns on the UI thread, by which time the client is in
		// place.
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				// Returning true after loadUrl keeps every followed link inside this WebView.
				view.loadUrl(url);	
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// A load error shows the same fallback text as an HTTP error status.
				webview.setVisibility(View.GONE);
				not_tag_tv.setVisibility(View.VISIBLE);
			}		
		});
	}

	private void intiaview() {
		setmTopTitle("扫描结果");
		
		webview = (WebView) findViewById(R.id.not_tag_webview);
		WebSettings settings = webview.getSettings();
		webview.requestFocusFromTouch();
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);
		settings.setDomStorageEnabled(true);
		settings.setAppCacheEnabled(true);

		not_tag_tv = (TextView) findViewById(R.id.not_tag_tv);
		// Stays hidden until the status check or a load error shows it.
		not_tag_tv.setVisibility(View.GONE);
	}
	public void continueJb(View view){
		// Only a present location with bLocationOK closes just this screen; in every other case a
		// toast appears and all activities are finished.
		if(AppManager.getAppManager().location != null){
			if(AppManager.getAppManager().location.bLocationOK){
				finish();
			}else {
				Toast.makeText(this, R.string.location_close, 0).show();
				AppManager.getAppManager().finishAllActivity();
			}
		}else{
			Toast.makeText(this, R.string.location_close, 0).show();
			AppManager.getAppManager().finishAllActivity();
		}
		
	}
	public void exitJb(View view){
		// Same call as the failure path of continueJb.
		AppManager.getAppManager().finishAllActivity();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the addActivity call in onCreate.
		AppManager.getAppManager().finishActivity();
	}
}
