package com.fenvivel.aiyiapp.request;

/**
 * Adds a message to the customer's favourites (type 1) or takes it out (type 0).
 */
@SuppressWarnings("all")
public class CollectArticleRequest extends LikeMessageRequest {
    /**
     * 动态类型
     */
    private String messageType;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
