package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The stores the customer brought to the mini program, from indexMini/getMyPromoters.app, read
 * whole (not wrapped in BaseResulty): result code and message, and the stores grouped by the first
 * letter of their names.
 */
public class GetMyPromotersVO {

    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One letter group.
     */
    public static class DataBean {

        private String index;
        private List<PersonsBean> persons;

        public String getIndex() {
            return index == null ? "" : index;
        }

        public List<PersonsBean> getPersons() {
            return persons;
        }

        /**
         * One store: its name, picture and owner's phone, when its trial ends, its status (0
         * trial, 1 authorised, 2 first purchase) and the broker's remark.
         */
        public static class PersonsBean {

            private String id;
            private String letter;
            private String storeName;
            private String storeImg;
            private String customerUserName;
            private String expiryTime;
            private String storeStatus;
            private String remark;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getLetter() {
                return letter == null ? "" : letter;
            }

            public String getStoreName() {
                return storeName == null ? "" : storeName;
            }

            public String getStoreImg() {
                return storeImg == null ? "" : storeImg;
            }

            public String getCustomerUserName() {
                return customerUserName == null ? "" : customerUserName;
            }

            public String getExpiryTime() {
                return expiryTime == null ? "" : expiryTime;
            }

            public String getStoreStatus() {
                return storeStatus == null ? "" : storeStatus;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
