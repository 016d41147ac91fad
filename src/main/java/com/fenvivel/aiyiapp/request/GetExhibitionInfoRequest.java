package com.fenvivel.aiyiapp.request;

/**
 * Asks for one exhibition (exhibit/getInfo.app) with one page of its works; the other exhibition
 * requests send the same fields, those they leave unset are not sent.
 */
@SuppressWarnings("all")
public class GetExhibitionInfoRequest {
    /**
     * 用户id，未登录为空
     */
    private String customerId;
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

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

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
