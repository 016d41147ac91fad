package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The user's own videos chosen in MyVideosActivity, handed back as JSON under "video".
 */
public class SelectVideoBean {

    private List<MomentsListVO.MessagesBean> videos;

    public List<MomentsListVO.MessagesBean> getVideos() {
        return videos;
    }

    public void setVideos(List<MomentsListVO.MessagesBean> videos) {
        this.videos = videos;
    }
}
