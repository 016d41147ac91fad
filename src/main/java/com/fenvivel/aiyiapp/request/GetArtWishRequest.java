package com.fenvivel.aiyiapp.request;

/**
 * One page of the customer's wish list.
 */
@SuppressWarnings("all")
public class GetArtWishRequest extends UidRequest {
    /**
     * 第几页
     */
    private String pageNo;
    /**
     * 每页显示条数
     */
    private String pageSize;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
