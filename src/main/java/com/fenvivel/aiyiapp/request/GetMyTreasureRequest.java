/*
 * Holds a customer id and separate paging values for two lists, art items and life-hall items, so
 * each list can be paged on its own. The page numbers and sizes are ints that stay 0 until they
 * are set, and nothing here checks that they are positive.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class GetMyTreasureRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 艺术品类 第几页
     */
    private int artPageNo;
    /**
     * 艺术品类 每页显示条数
     */
    private int artPageSize;
    /**
     * 生活馆类 第几页
     */
    private int lifePageNo;
    /**
     * 生活馆类 每页显示条数
     */
    private int lifePageSize;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * The art page values and the life page values never affect each other; set both pairs when
     * both lists are needed.
     */
    public int getArtPageNo() {
        return artPageNo;
    }

    public void setArtPageNo(int artPageNo) {
        this.artPageNo = artPageNo;
    }

    public int getArtPageSize() {
        return artPageSize;
    }

    public void setArtPageSize(int artPageSize) {
        this.artPageSize = artPageSize;
    }

    public int getLifePageNo() {
        return lifePageNo;
    }

    public void setLifePageNo(int lifePageNo) {
        this.lifePageNo = lifePageNo;
    }

    public int getLifePageSize() {
        return lifePageSize;
    }

    public void setLifePageSize(int lifePageSize) {
        this.lifePageSize = lifePageSize;
    }
}
