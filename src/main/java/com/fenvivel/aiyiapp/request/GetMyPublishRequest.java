package com.fenvivel.aiyiapp.request;

/**
 * One page of the user's own messages of a type ("0" moments, "1" works, "2" articles, "5"
 * videos).
 */
@SuppressWarnings("all")
public class GetMyPublishRequest extends GetHomeRecommendsRequest {
    /**
     * 内容类型
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
