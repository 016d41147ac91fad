package com.fenvivel.aiyiapp.vo;

/**
 * A page of notices (pushed messages of type "0"): each names what it is about by its infoType
 * ("0" an order, "1" its logistics, "2" the balance, "3" the points, else its page).
 */
public class GetInfoNoticeVO extends PushPageVO<GetInfoNoticeVO.PushListBean> {

    /**
     * One notice: the order code, the logistics number or the page it is about.
     */
    public static class PushListBean extends GetInfoDiscountsVO.PushListBean {

        private String infoType;
        private String orderNo;
        private String expressNo;
        private String noticeUrl;

        public String getInfoType() {
            return infoType == null ? "" : infoType;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public String getExpressNo() {
            return expressNo == null ? "" : expressNo;
        }

        public String getNoticeUrl() {
            return noticeUrl == null ? "" : noticeUrl;
        }
    }
}
