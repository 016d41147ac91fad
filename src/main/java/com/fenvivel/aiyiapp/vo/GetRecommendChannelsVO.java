package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The circles recommended on the home page (index/groups.app).
 */
public class GetRecommendChannelsVO {

    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    /**
     * One circle: its picture, name and id. One made empty stands for "more" at the strip's end.
     */
    public static class GroupsBean extends GetAllChannelsVO.GroupsBean {
    }
}
