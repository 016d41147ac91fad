package com.fenvivel.aiyiapp.vo;

/**
 * Counters of the broker center: income, customers and orders.
 */
public class ManagerCenterVO {

    private String income;
    private String crmCount;
    private String orderCount;

    public String getIncome() {
        return income == null ? "" : income;
    }

    public String getCrmCount() {
        return crmCount == null ? "" : crmCount;
    }

    public String getOrderCount() {
        return orderCount == null ? "" : orderCount;
    }
}
