package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of account flow with the paging info.
 */
public class GetTradeDetailVO {

    private List<TradeListBean> tradeList;
    private PageBeanBean pageBean;

    public List<TradeListBean> getTradeList() {
        return tradeList;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One account movement. orderType "0" is money in.
     */
    public static class TradeListBean {

        private String tradeRemark;
        private String orderType;
        private String orderPrice;
        private String time1;

        public String getTradeRemark() {
            return tradeRemark == null ? "" : tradeRemark;
        }

        public String getOrderType() {
            return orderType == null ? "" : orderType;
        }

        public String getOrderPrice() {
            return orderPrice == null ? "" : orderPrice;
        }

        public String getTime1() {
            return time1 == null ? "" : time1;
        }
    }

    /**
     * Paging info of the list.
     */
    public static class PageBeanBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
