package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The sponsors and the artists of an exhibition (exhibit/sponsor.app).
 */
public class GetExhibitionSponsorVO {

    private List<SponsorsBean> sponsors;
    private List<ArtsBean> arts;

    public List<SponsorsBean> getSponsors() {
        return sponsors;
    }

    public List<ArtsBean> getArts() {
        return arts;
    }

    /**
     * A sponsor, with slogan, label and whether the signed-in user follows.
     */
    public static class SponsorsBean extends GetExhibitionInfoVO.OExhibitionBean.CustomerBean {
    }

    /**
     * An artist, shown as a sponsor is.
     */
    public static class ArtsBean extends SponsorsBean {
    }
}
