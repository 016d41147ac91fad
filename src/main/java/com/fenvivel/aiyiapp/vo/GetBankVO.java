package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Banks a withdrawal can go to.
 */
public class GetBankVO {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One bank.
     */
    public static class DataListBean {

        private int id;
        private String bankName;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName == null ? "" : bankName;
        }
    }
}
