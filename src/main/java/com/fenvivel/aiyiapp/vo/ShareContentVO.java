package com.fenvivel.aiyiapp.vo;

/**
 * Share content: title, summary, link, poster image and thumbnail. The two share answers share it,
 * each under its own class so that EventBus tells their subscribers apart.
 */
public abstract class ShareContentVO {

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
