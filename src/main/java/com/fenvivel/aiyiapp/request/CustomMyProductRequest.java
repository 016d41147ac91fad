package com.fenvivel.aiyiapp.request;

/**
 * Custom product order. customerType "1" (company) uses the company fields, "0" (person) the single
 * fields.
 */
@SuppressWarnings("all")
public class CustomMyProductRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 定制数量
     */
    private String num;
    /**
     * 产品id
     */
    private String productId;
    /**
     * 客户类型 1-企业 0-个人
     */
    private String customerType;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 公司地址
     */
    private String companyAddress;
    /**
     * 联系人
     */
    private String contactName;
    /**
     * 联系电话
     */
    private String contactPhone;
    /**
     * 个人姓名
     */
    private String singleName;
    /**
     * 个人电话
     */
    private String singlePhone;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSingleName() {
        return singleName;
    }

    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }

    public String getSinglePhone() {
        return singlePhone;
    }

    public void setSinglePhone(String singlePhone) {
        this.singlePhone = singlePhone;
    }
}
