package com.fenvivel.aiyiapp.request;

/**
 * One page of the user's own messages of a type ("0" moments, "1" works, "2" articles, "5"
 * videos), those holding the keywords if any are given.
 */
@SuppressWarnings("all")
public class GetMyPublishRequest extends GetHomeRecommendsRequest {
    /**
     * 内容类型
     */
    private String type;
    /**
     * 搜索关键字
     */
    private String keywords;

    public void setType(String type) {
        this.type = type;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
