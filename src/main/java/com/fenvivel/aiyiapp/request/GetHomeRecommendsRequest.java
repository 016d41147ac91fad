package com.fenvivel.aiyiapp.request;

/**
 * One page of the home feed: the recommended messages (message/getMessages.app) or the newest
 * (message/getNewMessages.app), as the customer sees them.
 */
@SuppressWarnings("all")
public class GetHomeRecommendsRequest extends UidRequest {
    /**
     * 第几页
     */
    private int pageNo;
    /**
     * 每页条数
     */
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
