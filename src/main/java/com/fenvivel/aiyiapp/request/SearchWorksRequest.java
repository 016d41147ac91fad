package com.fenvivel.aiyiapp.request;

/**
 * One page of the works whose name or author holds the words (index/searchWorks.app).
 */
@SuppressWarnings("all")
public class SearchWorksRequest extends GetHomeRecommendsRequest {
    /**
     * 搜索关键词
     */
    private String query;

    public void setQuery(String query) {
        this.query = query;
    }
}
