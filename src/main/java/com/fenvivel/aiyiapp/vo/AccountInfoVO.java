package com.fenvivel.aiyiapp.vo;

/**
 * Account summary: nickname, avatar, balance, withdrawable amount and withdrawal status.
 */
public class AccountInfoVO {

    private String customerNickName;
    private String customerImg;
    private double balanceSum;
    private String amount;
    private String withdrawStatus;

    public String getCustomerNickName() {
        return customerNickName == null ? "" : customerNickName;
    }

    public String getCustomerImg() {
        return customerImg == null ? "" : customerImg;
    }

    public double getBalanceSum() {
        return balanceSum;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getWithdrawStatus() {
        return withdrawStatus == null ? "" : withdrawStatus;
    }
}
