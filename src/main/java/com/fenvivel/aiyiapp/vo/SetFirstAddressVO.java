package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the default address was set.
 */
public class SetFirstAddressVO {

    private String result;

    public SetFirstAddressVO(String result) {
        this.result = result;
    }
}
