package com.fenvivel.aiyiapp.request;

/**
 * Asks for a circle's messages, hot (type 1) or newest (type 0), in pages.
 */
@SuppressWarnings("all")
public class GetMessagesByGroupRequest extends UidRequest {
    /**
     * 圈子id
     */
    private String group;
    /**
     * 1 最热 0 最新
     */
    private String type;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页条数
     */
    private int pageSize;

    public void setGroup(String group) {
        this.group = group;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
