package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A page of interactions (pushed messages of type "2"): who did what (interactType, "4" a follow)
 * about which of the customer's messages; exist is 1 while that message is still there.
 */
public class GetPushListActivitiesVO extends PushPageVO<GetPushListActivitiesVO.PushListBean> {

    public static class PushListBean {

        private String id;
        private String pushTime;
        private String isRead;
        private String interactType;
        private int exist;
        private String content;
        private PusherBean pusher;
        private PushContentBean pushContent;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getPushTime() {
            return pushTime == null ? "" : pushTime;
        }

        public String getIsRead() {
            return isRead == null ? "" : isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getInteractType() {
            return interactType == null ? "" : interactType;
        }

        public int getExist() {
            return exist;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public PusherBean getPusher() {
            return pusher;
        }

        public PushContentBean getPushContent() {
            return pushContent;
        }
    }

    /**
     * The user who did it.
     */
    public static class PusherBean {

        private String pushId;
        private String pushImg;
        private String homePageUrl;

        public String getPushId() {
            return pushId == null ? "" : pushId;
        }

        public String getPushImg() {
            return pushImg == null ? "" : pushImg;
        }

        public String getHomePageUrl() {
            return homePageUrl == null ? "" : homePageUrl;
        }
    }

    /**
     * The message it is about.
     */
    public static class PushContentBean {

        private String id;
        private String messageType;
        private String content;
        private String worksName;
        private String title;
        private String coverImg;
        private List<String> pics;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMessageType() {
            return messageType == null ? "" : messageType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getWorksName() {
            return worksName == null ? "" : worksName;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
