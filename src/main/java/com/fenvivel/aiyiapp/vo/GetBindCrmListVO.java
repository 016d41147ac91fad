package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The broker's customers, grouped by the first letter of their names.
 */
public class GetBindCrmListVO {

    private List<DataBean> data;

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
         * One customer in a letter group.
         */
        public static class PersonsBean {

            private String id;
            private String letter;
            private String realName;
            private String customerName;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getLetter() {
                return letter == null ? "" : letter;
            }

            public String getRealName() {
                return realName == null ? "" : realName;
            }

            /**
             * The customer's account name, which is the phone number.
             */
            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }
        }
    }
}
