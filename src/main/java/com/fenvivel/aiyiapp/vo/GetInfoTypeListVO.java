package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Message types of the message center, each with its latest message.
 */
public class GetInfoTypeListVO {

    private List<InfoTypesBean> infoTypes;

    public List<InfoTypesBean> getInfoTypes() {
        return infoTypes;
    }

    /**
     * One message type with its icon url.
     */
    public static class InfoTypesBean {

        private String infoTypeId;
        private String name;
        private String url;
        private OInformationBean oInformation;

        public String getInfoTypeId() {
            return infoTypeId == null ? "" : infoTypeId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public OInformationBean getOInformation() {
            return oInformation;
        }

        /**
         * Latest message of a type. time is a timestamp string.
         */
        public static class OInformationBean {

            private String title;
            private String time;

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getTime() {
                return time == null ? "" : time;
            }
        }
    }
}
