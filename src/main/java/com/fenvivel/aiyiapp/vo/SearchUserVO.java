package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the users found (index/searchUser.app).
 */
public class SearchUserVO {

    private List<CustomersBean> customers;
    private MomentsListVO.PageBeanBean pageBean;

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public MomentsListVO.PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * A user found, named customerName here, with how many moments, articles and works they
     * published and how many fans they have; isLike is 1 when the visitor follows them.
     */
    public static class CustomersBean extends MyAttentionVO.CustomersBean {

        private String customerName;
        private int messagesNum;
        private int articleNum;
        private int worksNum;
        private int likeNum;
        private int isLike;

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public int getMessagesNum() {
            return messagesNum;
        }

        public int getArticleNum() {
            return articleNum;
        }

        public int getWorksNum() {
            return worksNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
