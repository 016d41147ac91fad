package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of follows with the paging info. The followed brands come in dataList,
 * the followed users or fans in customers.
 */
public class MyAttentionVO {

    private List<DataListBean> dataList;
    private List<CustomersBean> customers;
    private PageBeanBean pageBean;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One followed brand.
     */
    public static class DataListBean {

        private String brandId;
        private String brandName;
        private String brandNickname;
        private String brandLogo;
        private String collectionNum;

        public String getBrandId() {
            return brandId == null ? "" : brandId;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public String getBrandNickname() {
            return brandNickname == null ? "" : brandNickname;
        }

        public String getBrandLogo() {
            return brandLogo == null ? "" : brandLogo;
        }

        public String getCollectionNum() {
            return collectionNum == null ? "" : collectionNum;
        }
    }

    /**
     * One followed user or fan. isAtten is 1 when the follow is mutual.
     */
    public static class CustomersBean {

        private String customerId;
        private String customerNickName;
        private String customerImg;
        private String label;
        private String slogan;
        private String homePageUrl;
        private int isAtten;

        public String getCustomerId() {
            return customerId == null ? "" : customerId;
        }

        public String getCustomerNickName() {
            return customerNickName == null ? "" : customerNickName;
        }

        public String getCustomerImg() {
            return customerImg == null ? "" : customerImg;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public String getSlogan() {
            return slogan == null ? "" : slogan;
        }

        public String getHomePageUrl() {
            return homePageUrl == null ? "" : homePageUrl;
        }

        public int getIsAtten() {
            return isAtten;
        }

        public void setIsAtten(int isAtten) {
            this.isAtten = isAtten;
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
