/*
 * Process-wide singleton, created lazily by getAppManager, holding shared app state. It keeps the
 * last location fix copied in by Location's listener, device identifiers, light readings, the USB
 * code, two bitmaps and a static stack of activities. Apart from the activity methods, every
 * member only stores or returns a value.
 */
package com.fenvivel.aiyiapp.qrcode.constanst;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Stack;

/** 
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 *  
 */  
public class AppManager {  
	/**
	 * The stack is static and is created by the first addActivity; finishActivity and
	 * finishAllActivity use it unchecked, so that call must have happened first.
	 */
	private static Stack<Activity> activityStack;  
	private String strData = "FullAddress";//地址全路径，从中解析出省、市、区  
	/**
	 * The -1 coordinates and the placeholder strings below hold until Location's listener reports
	 * a successful fix; a failed fix leaves them as they were.
	 */
	private double lat = -1;//纬度
	private double lng = -1;//经度
	private String strProvince = "Provice"; //省
	private String strCity = "City";		 //市
	private String strDistrict = "District"; //区
	private String strTime = "0";			 //当前时间
	public Location location = null;
	private Bitmap bitmap;
	private Bitmap fullbitmap;
	private String strImel;
	private String strImei;
	private String strImsi;
	private String strLBData;
	public String strUUID;
	/**
	 *所扫描的USB cash条码 
	 */
	private String strUSBCodeData = null;	 //USB cash条码
	
	/**
	 * LightCountNum and LightCountData start at 0 and both light values at -1; no method here
	 * derives one from another.
	 */
	private int LightCountNum  = 0;
	private float LightCountData = 0;
	
	private float LightData =  -1;
	private float curLightData = -1; 	
	
	private static AppManager instance;  
	 
	  
	private AppManager(){  
		 
	}  
	
	public String getStrLBData() {
		return strLBData;
	}

	public void setStrLBData(String strLBData) {
		this.strLBData = strLBData;
	}
	public int getLightCountNum()
	{
		return LightCountNum;
	}
	public void setLightCountNum(int num)
	{
		LightCountNum = num;
	}
	public float getLightCountData()
	{
		return LightCountData;
	}
	public void setLightCountData(float data)
	{
		LightCountData = data;
	}
	
	public String getStrImel() {
		return strImel;
	}

	public void setStrImel(String strImel) {
		this.strImel = strImel;
	}

	public String getStrImei() {
		return strImei;
	}

	public void setStrImei(String strImei) {
		this.strImei = strImei;
	}

	public String getStrImsi() {
		return strImsi;
	}

	public void setStrImsi(String strImsi) {
		this.strImsi = strImsi;
	}

	public float getLightData() {
		return LightData;
	}

	public void setLightData(float lightData) {
		LightData = lightData;
	}

	public float getCurLightData() {
		return curLightData;
	}

	public void setCurLightData(float curLightData) {
		this.curLightData = curLightData;
	}

	/**
	 * The first call creates the instance, and every later call returns that same one.
	 */
	public static AppManager getAppManager()
	  { 
	    if (instance==null)
	    { 
	        instance=new AppManager(); 
	     } 
	     return instance; 
	  } 
	
	public void SetFullAddress(String Full)
	{
		strData = Full;
	}
	
	public void SetLat(double Lat)
	{
		lat = Lat;
	}
	
	public void SetLng(double Lng)
	{
		lng = Lng;
	}
	
	public void SetProvince(String Province)
	{
		strProvince = Province;
	}
	
	public void SetCity(String City)
	{
		strCity = City;
	}
	
	public void SetDistrict(String District)
	{
		strDistrict = District;
	}
	
	public void SetLocTime(String LocTime)
	{
		strTime = LocTime;
	}
	
	public String GetFullAddress()
	{
		return strData;
	}
	
	public double GetLat()
	{
		return lat;
	}
	
	public double GetLng()
	{
		return lng ;
	}
	
	public String GetProvince()
	{
		return strProvince;
	}
	
	public String GetCity()
	{
		return strCity;
	}
	
	public String GetDistrict()
	{
		return strDistrict;
	}
	
	public String GetLocTime()
	{
		return strTime;
	}
	
	public void SetUSBCodeData(String data)
	{
		strUSBCodeData = data;
	}
	
	public String GetUSBCodeData()
	{
		return strUSBCodeData;
	}
	/** 
	 * 添加Activity到堆栈 
	 */  
	   
	public void addActivity(Activity activity){
		if(activityStack==null){  
		    activityStack=new Stack<>(); 
		   }  
	    activityStack.add(activity);  
	}  
	/** 
	 * 结束当前Activity
	 */  
	 
	public void finishActivity(){  
		// An empty stack is skipped, so the call does nothing once every added activity has been
		// popped.
		int nNum = activityStack.size();
		if(nNum != 0)
		{
			// Finishes the top activity and removes it from the stack.
			Activity activity=activityStack.pop();  
			if(activity!=null){ 
				activity.finish(); 
		    }  
		}

	} 
	
	/** 
	 * 结束所有Activity
	 */  
	 
	public void finishAllActivity(){  
	    int size = activityStack.size();  
	       // Activities are finished from the bottom of the stack to the top, skipping null
	       // entries, and the stack is then emptied.
	       for(int i=0;i<size;i++){ 
	         if(activityStack.get(i)!=null){ 
	            
	         activityStack.get(i).finish();
	         
	         } 
	    }  
	    activityStack.clear();  
	} 
	/**
	 * 获得bitmap
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * 设置bitmap
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * 获得全屏bitmap
	 */
	public Bitmap getFullbitmap() {
		return fullbitmap;
	}

	/**
	 * 设置全屏bitmap
	 */
	public void setFullbitmap(Bitmap fullbitmap) {
		this.fullbitmap = fullbitmap;
	}
}
