package com.fenvivel.aiyiapp.request;

/**
 * Asks index/reply.app for one comment with its replies and likers.
 */
@SuppressWarnings("all")
public class GetReplyListRequest extends UidRequest {
    /**
     * 评论id
     */
    private String replyId;

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
