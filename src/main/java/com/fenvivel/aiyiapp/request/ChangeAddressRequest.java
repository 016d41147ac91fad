package com.fenvivel.aiyiapp.request;

/**
 * Request for editing an existing delivery address, identified by addressId: the fields of a new
 * address, and isDefault passed through as the flag "1" or "0".
 */
@SuppressWarnings("all")
public class ChangeAddressRequest extends AddAddressRequest {
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 是否默认地址
     */
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
