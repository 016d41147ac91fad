package com.fenvivel.aiyiapp.request;

/**
 * A new comment on a message (type 0), a reply to a comment (type 1, replyParentId) or to a reply (type 2, replyId as well).
 */
@SuppressWarnings("all")
public class ReplyingRequest {
    /**
     * 评论人id
     */
    private String fromUserId;
    /**
     * 被回复人id
     */
    private String toUserId;
    /**
     * 动态id
     */
    private String messageId;
    /**
     * 所属评论id
     */
    private String replyParentId;
    /**
     * 被回复的回复id
     */
    private String replyId;
    /**
     * 0 评论 1 回复评论 2 回复回复
     */
    private String type;
    /**
     * 来源
     */
    private String source;
    /**
     * 内容
     */
    private String content;

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReplyParentId(String replyParentId) {
        this.replyParentId = replyParentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
