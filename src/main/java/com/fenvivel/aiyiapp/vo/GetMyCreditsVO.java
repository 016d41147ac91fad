package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the user's points history with the paging info.
 */
public class GetMyCreditsVO {

    private List<CreditsListBean> creditsList;
    private PageBeanBean pageBean;

    public List<CreditsListBean> getCreditsList() {
        return creditsList;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One points change. pointType "1" is a gain, anything else a spend.
     */
    public static class CreditsListBean {

        private String pointType;
        private String point;
        private String pointDetail;
        private String time1;

        public String getPointType() {
            return pointType == null ? "" : pointType;
        }

        public String getPoint() {
            return point == null ? "" : point;
        }

        public String getPointDetail() {
            return pointDetail == null ? "" : pointDetail;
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
