package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of articles with the paging info.
 */
public class GetArticleListVO {

    private List<DatalistBean> datalist;
    private PageBeanBean pageBean;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One article with its author. myAttention is 1 when the user liked it.
     */
    public static class DatalistBean {

        private String id;
        private String articleTitle;
        private String articleImg;
        private String articleUrl;
        private int myAttention;
        private int attentionNum;
        private OAuthorBean oAuthor;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getArticleTitle() {
            return articleTitle == null ? "" : articleTitle;
        }

        public String getArticleImg() {
            return articleImg == null ? "" : articleImg;
        }

        public String getArticleUrl() {
            return articleUrl == null ? "" : articleUrl;
        }

        public int getMyAttention() {
            return myAttention;
        }

        public void setMyAttention(int myAttention) {
            this.myAttention = myAttention;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public OAuthorBean getOAuthor() {
            return oAuthor;
        }

        /**
         * Author of an article.
         */
        public static class OAuthorBean {

            private String authorName;
            private String authorImg;

            public String getAuthorName() {
                return authorName == null ? "" : authorName;
            }

            public String getAuthorImg() {
                return authorImg == null ? "" : authorImg;
            }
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
