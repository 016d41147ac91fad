package com.fenvivel.aiyiapp.request;

/**
 * Asks index/getGroupInfo.app for a circle as the customer sees it.
 */
@SuppressWarnings("all")
public class GetGroupInfoRequest extends UidRequest {
    /**
     * 圈子id
     */
    private String group;

    public void setGroup(String group) {
        this.group = group;
    }
}
