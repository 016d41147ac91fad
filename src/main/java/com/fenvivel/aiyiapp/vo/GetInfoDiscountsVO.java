package com.fenvivel.aiyiapp.vo;

/**
 * A page of pushed messages with a link: offers (type "1") and announcements (type "3").
 */
public class GetInfoDiscountsVO extends PushPageVO<GetInfoDiscountsVO.PushListBean> {

    /**
     * One pushed message; isRead is "1" once the customer has read it.
     */
    public static class PushListBean {

        private String id;
        private String title;
        private String content;
        private String desc;
        private String time;
        private String imgSrc;
        private String url;
        private String isRead;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getImgSrc() {
            return imgSrc == null ? "" : imgSrc;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getIsRead() {
            return isRead == null ? "" : isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
