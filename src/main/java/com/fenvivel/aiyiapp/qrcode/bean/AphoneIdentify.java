/*
 * Mutable value holder with seven String fields and two int fields, each read and written through
 * a plain getter and setter that do no checking or conversion.
 */
package com.fenvivel.aiyiapp.qrcode.bean;

/**
 * 二维码产品信息对象 
 *
 */

public class AphoneIdentify {
    /**
     * Strings that are never set read back as null and the two ints read back as 0, so code
     * reading a partly filled record must handle both defaults.
     */
    private String boxcode16h;

    private int cmd;

    private int cpcode;

    private String data;

    private String ercode;

    private String fir;

    private String labeltype;

    private String rand;

    private String sed;

    public String getBoxcode16h() {
        return boxcode16h;
    }

    public void setBoxcode16h(String boxcode16h) {
        this.boxcode16h = boxcode16h;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCpcode() {
        return cpcode;
    }

    public void setCpcode(int cpcode) {
        this.cpcode = cpcode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErcode() {
        return ercode;
    }

    public void setErcode(String ercode) {
        this.ercode = ercode;
    }

    public String getFir() {
        return fir;
    }

    public void setFir(String fir) {
        this.fir = fir;
    }

    public String getLabeltype() {
        return labeltype;
    }

    public void setLabeltype(String labeltype) {
        this.labeltype = labeltype;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getSed() {
        return sed;
    }

    public void setSed(String sed) {
        this.sed = sed;
    }
}
