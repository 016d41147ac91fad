package com.fenvivel.aiyiapp.vo;

/**
 * Payment data: the signed Alipay order string or the WeChat Pay request. Paying an order and
 * topping up share it, each under its own class so that EventBus tells their subscribers apart.
 */
public abstract class PayDataVO {

    private String alipayStr;
    private WxPayDataBean wxPayData;

    public String getAlipayStr() {
        return alipayStr == null ? "" : alipayStr;
    }

    public WxPayDataBean getWxPayData() {
        return wxPayData;
    }

    /**
     * Signed WeChat Pay request values, copied into a PayReq.
     */
    public static class WxPayDataBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageVal;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId == null ? "" : appId;
        }

        public String getPartnerId() {
            return partnerId == null ? "" : partnerId;
        }

        public String getPrepayId() {
            return prepayId == null ? "" : prepayId;
        }

        public String getPackageVal() {
            return packageVal == null ? "" : packageVal;
        }

        public String getNonceStr() {
            return nonceStr == null ? "" : nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp == null ? "" : timeStamp;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }
    }
}
