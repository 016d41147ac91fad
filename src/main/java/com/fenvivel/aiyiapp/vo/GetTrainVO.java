package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of broker training articles.
 */
public class GetTrainVO {

    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * The articles of the page and the page count.
     */
    public static class PageBeanBean {

        private List<ListBean> list;
        private int totalPages;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One training article with its author.
         */
        public static class ListBean {

            private String id;
            private String articleTitle;
            private String articleImg;
            private String articleUrl;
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

            public OAuthorBean getOAuthor() {
                return oAuthor;
            }

            /**
             * Author of an article.
             */
            public static class OAuthorBean {

                private String authorName;

                public String getAuthorName() {
                    return authorName == null ? "" : authorName;
                }
            }
        }
    }
}
