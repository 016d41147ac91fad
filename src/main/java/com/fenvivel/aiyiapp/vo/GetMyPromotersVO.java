package com.fenvivel.aiyiapp.vo;

import com.njcool.lzccommon.network.http.mode.BaseResulty;

import java.util.List;

/**
 * The whole answer of indexMini/getMyPromoters.app (the envelope itself, read as it comes): result
 * code and message, and the stores the customer brought to the mini program, grouped by the first
 * letter of their names.
 */
public class GetMyPromotersVO extends BaseResulty<List<GetMyPromotersVO.DataBean>> {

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
