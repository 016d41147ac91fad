/*
 * Carries one decode result between components: raw result bytes, two bitmaps and a result string.
 */
package com.fenvivel.aiyiapp.qrcode.constanst;

import android.graphics.Bitmap;

/**
 * 返回结果参数，bitmap为解码区域图像，fullbitmap为全屏图像
 */
public class ResultParam {
    private byte[] result;
    private Bitmap bitmap;
    private Bitmap fullbitmap;
    private String retString;

    public Bitmap getFullbitmap() {
        return fullbitmap;
    }

    public void setFullbitmap(Bitmap fullbitmap) {
        this.fullbitmap = fullbitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }

    /**
     * Writes the same field as setRetString, so the two setters are interchangeable.
     */
    public void setResultString(String result) {
        retString= result;
    }
    
    public String getRetString(){
    	return retString;
    }
    
    public void setRetString(String sRet) {
    	retString = sRet;
    }

    public byte[] getResult() {
        return result;
    }
    public String getUploadStr(){

        // retString must be set before this call; its bytes in the platform's default charset are
        // passed to Base64.encodeBytes.
        return Base64.encodeBytes(retString.toString().getBytes());
    }
}
