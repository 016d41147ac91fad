/*
 * Holds a customer id and a promoter id for a promoter order list query. Both are strings with
 * plain accessors, and either may be left null.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class GetPromoterOrderListRequest {
    /**
     * 用户id
     */
    private String customerId;
    private String promoterId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }
}
