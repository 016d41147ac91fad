package com.fenvivel.aiyiapp.vo;

/**
 * Share content for inviting friends: title, summary, link, poster image and
 * thumbnail.
 */
public class GetShareMeVO {

    private String title;
    private String summary;
    private String url;
    private String img;
    private String thumbImg;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getThumbImg() {
        return thumbImg == null ? "" : thumbImg;
    }
}
