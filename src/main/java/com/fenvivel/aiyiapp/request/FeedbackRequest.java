/*
 * Bundles a customer id, a feedback type and the feedback text. The type is a free string, so
 * nothing here limits which types can be set.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class FeedbackRequest {
    /**
     * 用户id
     */
    private String customerId;

    /**
     * 反馈类型
     */
    private String ideaType;

    /**
     * 反馈内容
     */
    private String ideaContent;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIdeaType() {
        return ideaType;
    }

    public void setIdeaType(String ideaType) {
        this.ideaType = ideaType;
    }

    public String getIdeaContent() {
        return ideaContent;
    }

    public void setIdeaContent(String ideaContent) {
        this.ideaContent = ideaContent;
    }
}
