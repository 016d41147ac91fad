package com.fenvivel.aiyiapp.request;

/**
 * One page of the user's own messages of a type ("0" moments, "1" works, "2" articles, "5"
 * videos).
 */
@SuppressWarnings("all")
public class GetMyPublishRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 第几页
     */
    private int pageNo;
    /**
     * 每页显示条数
     */
    private int pageSize;
    /**
     * 内容类型
     */
    private String type;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
