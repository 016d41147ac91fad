package com.fenvivel.aiyiapp.request;

/**
 * Withdrawal request. The amount is the raw text typed by the user, sent as a String.
 */
@SuppressWarnings("all")
public class ApplyWithdrawRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 账户姓名
     */
    private String accountName;
    /**
     * 账号
     */
    private String bankNo;
    /**
     * 提现金额
     */
    private String amount;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 联系电话
     */
    private String contactMobile;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
