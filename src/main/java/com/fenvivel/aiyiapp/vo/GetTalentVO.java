package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the recommended users (index/talent.app).
 */
public class GetTalentVO {

    private List<CustomersBean> customers;
    private MomentsListVO.PageBeanBean pageBean;

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public MomentsListVO.PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * A recommended user (isAtten 1 when the visitor follows them) with how many moments,
     * articles and works they published and how many fans they have.
     */
    public static class CustomersBean {

        private MyAttentionVO.CustomersBean user;
        private int messageNum;
        private int articleNum;
        private int worksNum;
        private int fansNum;

        public MyAttentionVO.CustomersBean getUser() {
            return user;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public int getArticleNum() {
            return articleNum;
        }

        public int getWorksNum() {
            return worksNum;
        }

        public int getFansNum() {
            return fansNum;
        }
    }
}
