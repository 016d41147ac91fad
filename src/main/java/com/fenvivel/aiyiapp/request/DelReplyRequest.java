package com.fenvivel.aiyiapp.request;

/**
 * Names one comment or reply of the customer: index/delReply.app deletes it, index/reportReply.app reports it.
 */
@SuppressWarnings("all")
public class DelReplyRequest extends UidRequest {
    /**
     * 评论id
     */
    private String replyId;

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
