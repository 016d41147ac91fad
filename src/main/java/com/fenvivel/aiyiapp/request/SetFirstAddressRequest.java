package com.fenvivel.aiyiapp.request;

/**
 * Address id with its isDefault flag. Used both to set the default address and to delete one.
 */
@SuppressWarnings("all")
public class SetFirstAddressRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 是否默认地址
     */
    private String isDefault;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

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
