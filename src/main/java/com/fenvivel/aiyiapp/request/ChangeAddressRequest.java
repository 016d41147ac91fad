package com.fenvivel.aiyiapp.request;

/**
 * Request for editing an existing delivery address, identified by addressId. isDefault is passed
 * through as the flag "1" or "0".
 */
@SuppressWarnings("all")
public class ChangeAddressRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 省id
     */
    private String addressProvince;
    /**
     * 市id
     */
    private String addressCity;
    /**
     * 区县id
     */
    private String addressCounty;
    /**
     * 收货人姓名
     */
    private String addressName;
    /**
     * 收货人电话
     */
    private String addressMobile;
    /**
     * 详细地址
     */
    private String addressDetail;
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

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressCounty() {
        return addressCounty;
    }

    public void setAddressCounty(String addressCounty) {
        this.addressCounty = addressCounty;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressMobile() {
        return addressMobile;
    }

    public void setAddressMobile(String addressMobile) {
        this.addressMobile = addressMobile;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
