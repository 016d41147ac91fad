package com.fenvivel.aiyiapp.request;

/**
 * Searches the circles whose name holds query, in pages.
 */
@SuppressWarnings("all")
public class GetAllChannelsRequest extends UidRequest {
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页条数
     */
    private String pageSize;
    /**
     * 关键字
     */
    private String query;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
