package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;

/**
 * The advert shown at start: its image, and the page a tap on it opens.
 */
public class GetAdvertVO implements Serializable {
    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
