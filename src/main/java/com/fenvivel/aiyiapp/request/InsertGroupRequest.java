package com.fenvivel.aiyiapp.request;

/**
 * Creates a circle under the given name for the user.
 */
@SuppressWarnings("all")
public class InsertGroupRequest extends UidRequest {
    /**
     * 圈子名称
     */
    private String groupName;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
