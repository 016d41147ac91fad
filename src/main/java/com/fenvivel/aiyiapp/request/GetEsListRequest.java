package com.fenvivel.aiyiapp.request;

/**
 * Paged goods of a category (type) and sub-category (tag), 0 for all.
 */
@SuppressWarnings("all")
public class GetEsListRequest extends PageRequest {
    private String keywords;
    private int type;
    private int tag;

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
