package com.RenviRia;

import android.graphics.Bitmap;

/**
 * What DataPreProcess.AnayDecodeData judges of a decoded mark: ret 1 for a confirmed mark with its
 * text (strRet) and cropped image (retBmp), else 0 with the native error code in erData.
 */
public class DataClass {

    private int ret;
    private int erData;
    private String strRet;
    private Bitmap retBmp;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getErData() {
        return erData;
    }

    public void setErData(int erData) {
        this.erData = erData;
    }

    public String getStrRet() {
        return strRet;
    }

    public void setStrRet(String strRet) {
        this.strRet = strRet;
    }

    public Bitmap getRetBmp() {
        return retBmp;
    }

    public void setRetBmp(Bitmap retBmp) {
        this.retBmp = retBmp;
    }
}
