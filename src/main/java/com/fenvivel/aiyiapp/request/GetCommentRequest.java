package com.fenvivel.aiyiapp.request;

/**
 * Asks index/comment.app for a message's comments (type 1) or its likers (type 2), each list in its own pages.
 */
@SuppressWarnings("all")
public class GetCommentRequest extends DelMessageRequest {
    /**
     * 1 评论 2 点赞
     */
    private String type;
    /**
     * 评论页码
     */
    private int commentPageNo;
    /**
     * 评论每页条数
     */
    private int commentPageSize;
    /**
     * 点赞页码
     */
    private int likePageNo;
    /**
     * 点赞每页条数
     */
    private int likePageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setCommentPageNo(int commentPageNo) {
        this.commentPageNo = commentPageNo;
    }

    public void setCommentPageSize(int commentPageSize) {
        this.commentPageSize = commentPageSize;
    }

    public void setLikePageNo(int likePageNo) {
        this.likePageNo = likePageNo;
    }

    public void setLikePageSize(int likePageSize) {
        this.likePageSize = likePageSize;
    }
}
