package com.fenvivel.aiyiapp.vo;

/**
 * Whole reply of the manual update check, parsed from the raw response. data is null
 * when the app is up to date.
 */
public class UpdateVersion2VO {

    private String errcode;
    private String errmsg;
    private bean data;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public bean getData() {
        return data;
    }

    /**
     * The offered update. No member of it is read.
     */
    public static class bean {
    }
}
