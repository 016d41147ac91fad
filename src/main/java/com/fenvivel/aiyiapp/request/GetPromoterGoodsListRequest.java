package com.fenvivel.aiyiapp.request;

/**
 * Promoted goods of the customer between beginDate and endDate.
 */
@SuppressWarnings("all")
public class GetPromoterGoodsListRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 开始日期
     */
    private String beginDate;
    /**
     * 结束日期
     */
    private String endDate;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
