/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): one page of a
 * rolling pager, a picture and where it leads. Written from its callers.
 */
package com.njcool.lzccommon.vo;

public class CoolADInfo {

    private String id;
    private String imgUrl;
    private String targetUrl;
    private String type;
    private String keyWords;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
