package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an address was added or edited.
 */
public class AddAddressVO {

    private String result;

    public AddAddressVO(String result) {
        this.result = result;
    }
}
