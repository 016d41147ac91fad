package com.fenvivel.aiyiapp.request;

/**
 * Likes (type 1) or unlikes (type 0) a message.
 */
@SuppressWarnings("all")
public class LikeMessageRequest extends DelMessageRequest {
    /**
     * 1 点赞 0 取消
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
