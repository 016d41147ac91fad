package com.fenvivel.aiyiapp.request;

import com.fenvivel.aiyiapp.vo.PrepareGoodsBean;

import java.util.List;

/**
 * A message to publish: a moment (messageType 0: content, pics), a work (1: the artwork's fields
 * of PrepareGoodsBean, intro, cover, pics, linked videos) or a video (5: title, content, cover,
 * video address and time, linked works), each in the circles of group (ids joined by commas).
 */
@SuppressWarnings("all")
public class PublishMessageRequest extends PrepareGoodsBean {

    private String content;
    private String title;
    private String intro;
    private String group;
    private List<String> pics;
    private String coverImg;
    private String videoUrl;
    private String videoTime;
    private List<Integer> videoArray;
    private List<Integer> worksArray;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoArray(List<Integer> videoArray) {
        this.videoArray = videoArray;
    }

    public void setWorksArray(List<Integer> worksArray) {
        this.worksArray = worksArray;
    }
}
