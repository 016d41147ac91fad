package com.fenvivel.aiyiapp.request;

/**
 * Asks for a circle's messages, hot (type 1) or newest (type 0), in pages.
 */
@SuppressWarnings("all")
public class GetMessagesByGroupRequest extends GetHomeRecommendsRequest {
    /**
     * 圈子id
     */
    private String group;
    /**
     * 1 最热 0 最新
     */
    private String type;

    public void setGroup(String group) {
        this.group = group;
    }

    public void setType(String type) {
        this.type = type;
    }
}
