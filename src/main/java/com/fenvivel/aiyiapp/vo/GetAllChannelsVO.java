package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A page of circles found.
 */
public class GetAllChannelsVO {

    private List<GroupsBean> groups;
    private MomentsListVO.PageBeanBean pageBean;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public MomentsListVO.PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One circle: isJoin is 1 when the customer joined it.
     */
    public static class GroupsBean {

        private String groupId;
        private String name;
        private String desc;
        private String img;
        private int isJoin;

        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }
    }
}
