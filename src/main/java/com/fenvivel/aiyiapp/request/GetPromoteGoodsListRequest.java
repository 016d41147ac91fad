package com.fenvivel.aiyiapp.request;

/**
 * Paged list of goods to promote, with keywords and sort code. Paging values are ints here.
 */
@SuppressWarnings("all")
public class GetPromoteGoodsListRequest {
    /**
     * 搜索关键字
     */
    private String keywords;
    /**
     * 第几页
     */
    private int pageNo;
    /**
     * 每页显示条数
     */
    private int pageSize;
    /**
     * 排序
     */
    private String sort;
    /**
     * 筛选：最低价、最高价、品牌（逗号连接）
     */
    private String priceMin;
    private String priceMax;
    private String brands;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }
}
