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
     * One circle: isJoin is 1 when the customer joined it; tag is not 0 when tagImg marks it (as
     * hot, new, ...); selected is 1 while it is chosen to publish in.
     */
    public static class GroupsBean {

        private String groupId;
        private String name;
        private String desc;
        private String img;
        private int isJoin;
        private int tag;
        private String tagImg;
        private int selected;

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

        public int getTag() {
            return tag;
        }

        public String getTagImg() {
            return tagImg == null ? "" : tagImg;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
