package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An exhibition (exhibit/getInfo.app) with one page of its works. The exhibition travels to the
 * detail and schedule screens as a Serializable extra.
 */
public class GetExhibitionInfoVO {

    private OExhibitionBean oExhibition;
    private PageBean pageBean;

    public OExhibitionBean getOExhibition() {
        return oExhibition;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    /**
     * The paging of a list: all its rows, besides its number of pages.
     */
    public static class PageBean extends MomentsListVO.PageBeanBean {

        private int rows;

        public int getRows() {
            return rows;
        }
    }

    /**
     * The exhibition as the page shows it; isLike and isPlan are the signed-in user's.
     */
    public static class OExhibitionBean extends GetExhibitionListVO.ListBean {

        private String openTime;
        private String price;
        private String addressInfo;
        private String lat;
        private String lng;
        private String imgNum;
        private String likeNum;
        private int isLike;
        private String isPlan;
        private String intro;
        private String introUrl;
        private List<TagsBean> tags;
        private List<ExhibitorsBean> exhibitors;
        private List<CommentsBean> comments;
        private List<WorksBean> works;
        private CustomerBean customer;

        public String getOpenTime() {
            return openTime;
        }

        public String getPrice() {
            return price;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getImgNum() {
            return imgNum;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        /** "1" when the exhibition is in the user's plan. */
        public String getIsPlan() {
            return isPlan == null ? "" : isPlan;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public List<ExhibitorsBean> getExhibitors() {
            return exhibitors;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public static class TagsBean implements Serializable {

            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }

        /**
         * A person shown on an exhibition: an exhibitor (an artist).
         */
        public static class ExhibitorsBean extends CustomerBean {
        }

        /**
         * A comment: its writer and text.
         */
        public static class CommentsBean extends MomentsListVO.MessagesBean.CommentsBean {
        }

        public static class WorksBean implements Serializable {

            private String id;
            private String worksName;
            private String worksImg;
            private String author;

            public String getId() {
                return id;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getWorksImg() {
                return worksImg;
            }

            public String getAuthor() {
                return author;
            }
        }

        /**
         * A user as the exhibition pages show one (the organiser, a person of the exhibition), also
         * under the names the person lists read, with chat id and cover.
         */
        public static class CustomerBean extends MomentsListVO.MessagesBean.CustomerBean {

            private String customerName;
            private String customerImg;
            private String coverimg;
            private String chatuuid;

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerImg() {
                return customerImg;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getChatuuid() {
                return chatuuid;
            }
        }
    }
}
