/*
 * Wraps a Baidu LocationClient to obtain a single fix with an address and publish it. The
 * constructor registers the inner listener, sets the request options and resets every field to its
 * placeholder. startlocate starts the client and requests one location, stoplocate stops it, and
 * the bLocation flag keeps the two in step. When a result arrives, the listener resets the fields,
 * fills them from a good fix, copies them into the AppManager singleton and records the outcome in
 * locationState.
 */
package com.fenvivel.aiyiapp.qrcode.constanst;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class Location  {
	public LocationClient mLocationClient = null;
	
	public String strData = "FullAddress";//地址全路径，从中解析出省、市、区
	public String strTime = "0";			 //当前时间
	/**
	 * A latitude and longitude of -1, radius 0 and the placeholder strings mean no fix;
	 * InitLocateData restores exactly these values.
	 */
	public double lat = -1;
	public double lng = -1;
	public float radius = 0; 
	public String strProvince = "Provice"; //省
	public String strCity = "City";		 //市
	public String strDistrict = "District"; //区
	public boolean bLocationOK = true;
	public boolean bLocation = false;
	
	int locationState = 0; //0:初始化，1：获取位置失败，2：获取位置成功
	/**
	 * Holds the location type of the last successful fix; InitLocateData does not reset it, so
	 * after a failure it still shows the earlier success.
	 */
	int errortype = 0;
	
	public MyLocationListenner myListener;
	public final Context activity;
	
	public Location(Context activity)
	{
		myListener = new MyLocationListenner();
		this.activity = activity;
		mLocationClient = new LocationClient(activity);
		mLocationClient.registerLocationListener(myListener);
		setLocationOption();
		InitLocateData();
	}
	public void InitLocateData()
	{
		strData = "FullAddress";//地址全路径，从中解析出省、市、区
		strTime = "0";			 //当前时间
		lat = -1;
		lng = -1;
		radius = 0; 
		strProvince = "Provice"; //省
		strCity = "City";		 //市
		strDistrict = "District"; //区
	}
	
	private void setLocationOption(){
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);
        // Coordinates are returned in Baidu's bd09ll system.
        option.setCoorType("bd09ll");
      
        option.setServiceName("com.baidu.location.service_v2.9");  
        option.setIsNeedAddress(true); //设置是否需要地址信息，默认不需要
        option.setAddrType("all"); 
        option.setPriority(2);
        option.disableCache(true); //禁止启用缓存定位
        
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        mLocationClient.setLocOption(option);
	}
	      
	public boolean startlocate() {
		// A call while already started returns false without restarting the client, and the flag
		// stays set.
		if (!bLocation) {
			bLocation = true;
			locationState = 0;
			try {
				mLocationClient.start();
				mLocationClient.requestLocation();	
                return true;
			} catch (Exception e) {
				  e.printStackTrace();
				  return false;
			}				

		}
		
		bLocation = true;
		return false;
	}
		
	public boolean stoplocate() {
	
		// Returns true only when it stopped a started client, and it also returns locationState to
		// 0.
		if (bLocation) {
			bLocation = false;
			locationState = 0;			
			mLocationClient.stop();
			return true;
		}		

		bLocation = false;	
		return false;
	}
    

	public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
        	    // Every field is reset before reading, so a null location, or one whose type reports
        	    // a failure, leaves the defaults and never a mix of old and new values.
        	    InitLocateData();
        	    // Only GPS, network and offline fix types count as success; a null location or any
        	    // other type sets locationState to 1.
        	    if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
        	            && location.getLocType() != BDLocation.TypeNetWorkLocation
        	            && location.getLocType() != BDLocation.TypeOffLineLocation)) {
        		   locationState = 1;
        	    } else {
        		   locationState = 2;
        		   strTime = location.getTime();					//获取定位时间       	       			   
        		   lat = location.getLatitude();                    //获取纬度信息
        	       lng = location.getLongitude();                   //获取经度信息
        	       radius = location.getRadius();                   //获取定位精度，默认值为0.0f
        			
        	       errortype = location.getLocType();				
        	       strProvince = location.getProvince();            //省信息
        		   strCity = location.getCity(); 					//市信息
        		   strDistrict = location.getDistrict();            //区信息
        		   strData = location.getAddrStr();    //获取详细地址信息
             
        		   // AppManager is updated only on a fix; a null or failed one keeps its previous
        		   // values.
        		   AppManager.getAppManager().SetLat(lat);
        		   AppManager.getAppManager().SetLng(lng);
        		   AppManager.getAppManager().SetFullAddress(strData);
        		   AppManager.getAppManager().SetProvince(strProvince);
        		   AppManager.getAppManager().SetCity(strCity);
        		   AppManager.getAppManager().SetDistrict(strDistrict);
        		   AppManager.getAppManager().SetLocTime(strTime);
        		   
        		   
        		   // bLocationOK starts true and is only ever set to true here.
        		   bLocationOK = true;//定位完成
        		
             System.out.println("dd="+location.getAddrStr());
        	    } 
        }
        
        public void onReceivePoi(BDLocation poiLocation) {
        }
        
	}
	

	
}
