package com.fenvivel.aiyiapp.request;

/**
 * Paged goods search with keywords, price range, brands, sort code and category type.
 */
@SuppressWarnings("all")
public class SearchProductRequest {
    /**
     * 第几页
     */
    private String pageNo;
    /**
     * 每页显示条数
     */
    private String pageSize;
    /**
     * 搜索关键字
     */
    private String keywords;
    /**
     * 最低价
     */
    private String priceMin;
    /**
     * 最高价
     */
    private String priceMax;
    /**
     * 品牌
     */
    private String brands;
    /**
     * 排序
     */
    private String sort;
    /**
     * 分类id
     */
    private String type;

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
