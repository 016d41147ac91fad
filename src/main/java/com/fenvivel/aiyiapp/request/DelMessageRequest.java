package com.fenvivel.aiyiapp.request;

/**
 * Deletes one of the customer's own messages.
 */
@SuppressWarnings("all")
public class DelMessageRequest extends UidRequest {
    /**
     * 动态id
     */
    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
