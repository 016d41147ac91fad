package com.fenvivel.aiyiapp.request;

/**
 * Paged artist list, filtered by type, tag or search text. tag is an int id; the others are
 * Strings.
 */
@SuppressWarnings("all")
public class GetArtistListRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 第几页
     */
    private String pageNo;
    /**
     * 每页显示条数
     */
    private String pageSize;
    /**
     * 分类id
     */
    private String type;
    /**
     * 标签id
     */
    private int tag;
    /**
     * 搜索关键字
     */
    private String search;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
