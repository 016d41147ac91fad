package com.fenvivel.aiyiapp.request;

/**
 * Asks for one exhibition (exhibit/getInfo.app) with one page of its works; the other exhibition
 * requests send the same fields, those they leave unset are not sent (customerId too, when no one
 * is signed in).
 */
@SuppressWarnings("all")
public class GetExhibitionInfoRequest extends UidRequest {
    /**
     * 展览id
     */
    private String id;
    /**
     * 第几页
     */
    private Integer pageNo;
    /**
     * 每页条数
     */
    private Integer pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
