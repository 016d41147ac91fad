package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages: moments (messageType 0), works (1), articles (2) and videos (5); the home
 * feed also holds the art shows' banner (3) and the exhibitions' strip (4).
 */
public class MomentsListVO {

    private List<MessagesBean> messages;
    private PageBeanBean pageBean;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One message with its author and its first comments, as the visitor sees it: isLike and
     * isCollect are 1 when the visitor liked or kept it; selected is 1 while it is chosen to link.
     */
    public static class MessagesBean extends LikesBean {

        private String id;
        private String messageType;
        private String messageUrl;
        private String title;
        private String subTitle;
        private String content;
        private String coverImg;
        private List<String> pics;
        private String worksName;
        private String author;
        private CateBean cate;
        private String worksLong;
        private String worksWidth;
        private String worksHeight;
        private String worksDia;
        private String videoUrl;
        private String videoTime;
        private String publishTime;
        private int isCollect;
        private int commentNum;
        private List<CommentsBean> comments;
        private CustomerBean customer;
        private int selected;
        private List<GroupsBean> groups;
        private List<GetArtShowListVO.ArtShowsBean> artShows;
        private List<ExhibitionsBean> exhibitions;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMessageType() {
            return messageType == null ? "" : messageType;
        }

        public String getMessageUrl() {
            return messageUrl == null ? "" : messageUrl;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getWorksName() {
            return worksName == null ? "" : worksName;
        }

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public CateBean getCate() {
            return cate == null ? new CateBean() : cate;
        }

        public String getWorksLong() {
            return worksLong == null ? "" : worksLong;
        }

        public String getWorksWidth() {
            return worksWidth == null ? "" : worksWidth;
        }

        public String getWorksHeight() {
            return worksHeight == null ? "" : worksHeight;
        }

        public String getWorksDia() {
            return worksDia == null ? "" : worksDia;
        }

        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        public String getVideoTime() {
            return videoTime == null ? "" : videoTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        /** The circles the message is in. */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        /** The art shows of a banner card. */
        public List<GetArtShowListVO.ArtShowsBean> getArtShows() {
            return artShows;
        }

        /** The exhibitions of a strip card. */
        public List<ExhibitionsBean> getExhibitions() {
            return exhibitions;
        }

        /**
         * A circle a message is in.
         */
        public static class GroupsBean implements Serializable {

            private String groupId;
            private String name;

            public String getGroupId() {
                return groupId == null ? "" : groupId;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }

        /**
         * An exhibition on a strip card, with its time and place.
         */
        public static class ExhibitionsBean extends GetExhibitionListVO.ListBean {
        }

        /**
         * A work's category.
         */
        public static class CateBean implements Serializable {

            private String cateName;

            public String getCateName() {
                return cateName == null ? "" : cateName;
            }
        }

        /**
         * A comment: who wrote it and what, and its likes.
         */
        public static class CommentsBean extends LikesBean {

            private CustomerBean customer;
            private String content;

            public CustomerBean getCustomer() {
                return customer;
            }

            public String getContent() {
                return content == null ? "" : content;
            }
        }

        /**
         * A user as the lists show one: isAtten is 1 when the visitor follows them.
         */
        public static class CustomerBean implements Serializable {

            private String customerId;
            private String userName;
            private String userImg;
            private String homePageUrl;
            private String slogan;
            private String label;
            private int isAtten;

            public String getCustomerId() {
                return customerId == null ? "" : customerId;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public String getUserImg() {
                return userImg == null ? "" : userImg;
            }

            public String getHomePageUrl() {
                return homePageUrl == null ? "" : homePageUrl;
            }

            public String getSlogan() {
                return slogan == null ? "" : slogan;
            }

            public String getLabel() {
                return label == null ? "" : label;
            }

            public int getIsAtten() {
                return isAtten;
            }

            public void setIsAtten(int isAtten) {
                this.isAtten = isAtten;
            }
        }
    }

    /**
     * What users like: how many did (likeNum) and whether the visitor did (isLike 1).
     */
    public static class LikesBean implements Serializable {

        private int likeNum;
        private int isLike;

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

    }

    public static class PageBeanBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
