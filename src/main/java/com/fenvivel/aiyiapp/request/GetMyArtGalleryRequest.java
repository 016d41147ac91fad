package com.fenvivel.aiyiapp.request;

/**
 * Paged list of the user's art gallery. isSeller is "0" for buyer, "1" for shop; productType "0"
 * all, "1" collected, "2" bought, "3" published.
 */
@SuppressWarnings("all")
public class GetMyArtGalleryRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 第几页
     */
    private String pageNo;
    /**
     * 每页显示条数
     */
    private String pageSize;
    /**
     * 0-买家，1-店铺
     */
    private String isSeller;
    /**
     * 图片分类（0所有,1收藏,2购买,3发布）
     */
    private String productType;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getIsSeller() {
        return isSeller;
    }

    public void setIsSeller(String isSeller) {
        this.isSeller = isSeller;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
