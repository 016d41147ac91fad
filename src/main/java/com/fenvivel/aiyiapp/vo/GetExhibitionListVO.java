package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the exhibition list (exhibit/list.app).
 */
public class GetExhibitionListVO {

    private List<ListBean> list;
    private GetExhibitionInfoVO.PageBean pageBean;

    public List<ListBean> getList() {
        return list;
    }

    public GetExhibitionInfoVO.PageBean getPageBean() {
        return pageBean;
    }

    /**
     * A row of the list, with the exhibition's time and place.
     */
    public static class ListBean extends GetExhibitionRecommendedVO.ExhibitionsBean {

        private String time;
        private String address;

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }
    }
}
