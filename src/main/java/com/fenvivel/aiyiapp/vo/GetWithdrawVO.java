package com.fenvivel.aiyiapp.vo;

/**
 * Result of a withdrawal request.
 */
public class GetWithdrawVO {

    private ODepositBean oDeposit;

    public ODepositBean getODeposit() {
        return oDeposit;
    }

    /**
     * The withdrawal. withdrawStatus runs from "0" to "4"; createTime is a timestamp.
     */
    public static class ODepositBean {

        private String tradeNo;
        private String withdrawStatus;
        private String amount;
        private String bankName;
        private String bankNo;
        private String accountName;
        private String remark;
        private String createTime;

        public String getTradeNo() {
            return tradeNo == null ? "" : tradeNo;
        }

        public String getWithdrawStatus() {
            return withdrawStatus == null ? "" : withdrawStatus;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public String getBankNo() {
            return bankNo == null ? "" : bankNo;
        }

        public String getAccountName() {
            return accountName == null ? "" : accountName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
