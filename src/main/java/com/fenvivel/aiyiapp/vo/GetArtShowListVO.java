package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the art shows (index/artShow.app).
 */
public class GetArtShowListVO {

    private List<ArtShowsBean> artShows;
    private MomentsListVO.PageBeanBean pageBean;

    public List<ArtShowsBean> getArtShows() {
        return artShows;
    }

    public MomentsListVO.PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One art show: its title, dates, place and cover, and the page that tells of it.
     */
    public static class ArtShowsBean implements Serializable {

        private String id;
        private String title;
        private String startTime;
        private String endTime;
        private String address;
        private String coverImg;
        private String showUrl;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public String getShowUrl() {
            return showUrl == null ? "" : showUrl;
        }
    }
}
