package com.fenvivel.aiyiapp.request;

/**
 * Joins a circle (type 1) or leaves it (type 0).
 */
@SuppressWarnings("all")
public class JoinGroupRequest extends UidRequest {
    /**
     * 圈子id
     */
    private String groupId;
    /**
     * 1 加入 0 退出
     */
    private String type;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
