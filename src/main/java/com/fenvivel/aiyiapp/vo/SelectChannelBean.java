package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The circles chosen in SelectChannelActivity, handed back as JSON under "channel".
 */
public class SelectChannelBean {

    private List<GetAllChannelsVO.GroupsBean> channels;

    public List<GetAllChannelsVO.GroupsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<GetAllChannelsVO.GroupsBean> channels) {
        this.channels = channels;
    }
}
