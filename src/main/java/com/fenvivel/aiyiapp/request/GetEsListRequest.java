package com.fenvivel.aiyiapp.request;

/**
 * Paged goods of a category (type) and sub-category (tag), 0 for all.
 */
@SuppressWarnings("all")
public class GetEsListRequest {
    private String pageNo;
    private String pageSize;
    private String keywords;
    private int type;
    private int tag;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
