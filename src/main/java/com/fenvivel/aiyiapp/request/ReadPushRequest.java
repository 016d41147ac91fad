package com.fenvivel.aiyiapp.request;

/**
 * Marks one pushed message of a type read for the customer.
 */
@SuppressWarnings("all")
public class ReadPushRequest extends UidRequest {
    /**
     * 消息类型
     */
    private String type;
    /**
     * 消息id
     */
    private String id;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
