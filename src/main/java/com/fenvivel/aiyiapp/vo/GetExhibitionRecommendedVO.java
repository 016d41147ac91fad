package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The exhibitions recommended beside one (exhibit/recommended.app).
 */
public class GetExhibitionRecommendedVO {

    private List<ExhibitionsBean> exhibitions;

    public List<ExhibitionsBean> getExhibitions() {
        return exhibitions;
    }

    /**
     * An exhibition in a list: its cover, title and whether it is open now.
     */
    public static class ExhibitionsBean implements Serializable {

        private String id;
        private String title;
        private String coverImg;
        private String isOpen;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}
