package com.fenvivel.aiyiapp.request;

/**
 * Asks message/getMessage.app for one message as the visitor sees it.
 */
@SuppressWarnings("all")
public class GetMessageRequest {
    /**
     * 访问者id
     */
    private String visitorId;
    /**
     * 动态id
     */
    private String messageId;

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
