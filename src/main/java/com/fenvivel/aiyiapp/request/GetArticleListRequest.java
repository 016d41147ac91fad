package com.fenvivel.aiyiapp.request;

/**
 * Paged article list, filtered by keyWord. Paging values are sent as Strings.
 */
@SuppressWarnings("all")
public class GetArticleListRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 搜索关键字
     */
    private String keyWord;
    /**
     * 第几页
     */
    private String pageNo;
    /**
     * 每页显示条数
     */
    private String pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
}
