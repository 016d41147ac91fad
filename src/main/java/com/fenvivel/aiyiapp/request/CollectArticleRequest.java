package com.fenvivel.aiyiapp.request;

/**
 * Adds a message to the customer's favourites (type 1) or takes it out (type 0).
 */
@SuppressWarnings("all")
public class CollectArticleRequest extends UidRequest {
    /**
     * 动态id
     */
    private String messageId;
    /**
     * 动态类型
     */
    private String messageType;
    /**
     * 1 收藏 0 取消
     */
    private String type;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
