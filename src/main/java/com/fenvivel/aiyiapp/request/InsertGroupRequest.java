package com.fenvivel.aiyiapp.request;

/**
 * Creates a circle under the given name for the user.
 */
@SuppressWarnings("all")
public class InsertGroupRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 圈子名称
     */
    private String groupName;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
