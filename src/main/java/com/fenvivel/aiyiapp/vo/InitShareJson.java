/*
 * Wraps a single shareData String set through the constructor or setter; getShareData returns ""
 * in place of null.
 */
package com.fenvivel.aiyiapp.vo;

public class InitShareJson {

    private String shareData;

    public InitShareJson(String shareData) {
        this.shareData = shareData;
    }

    public String getShareData() {
        return shareData==null?"":shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

}
