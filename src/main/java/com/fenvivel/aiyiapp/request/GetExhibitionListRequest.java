package com.fenvivel.aiyiapp.request;

/**
 * One page of the exhibition list (exhibit/list.app), filtered by a keyword.
 */
@SuppressWarnings("all")
public class GetExhibitionListRequest extends GetExhibitionInfoRequest {
    /**
     * 搜索关键词
     */
    private String query;

    public void setQuery(String query) {
        this.query = query;
    }
}
