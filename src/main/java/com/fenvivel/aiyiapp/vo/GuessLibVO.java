/*
 * Holds a list of goods rows carrying ids, item number, barcode, names, three prices as doubles,
 * an image id and image, an audit status code and a sales count. Getters and setters copy values
 * straight through with no null mapping or checks, so unset Strings and the list read as null and
 * numeric fields read as 0.
 */
package com.fenvivel.aiyiapp.vo;

import java.util.List;

public class GuessLibVO {


    /**
     * Null until setData; the getter returns the same list object, so changes made through it
     * alter this wrapper.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int goodsInfoId;
        private int goodsId;
        /**
         * goodsInfoItemNo is a long while goodsInfoBarcode is kept as text, so a barcode keeps any
         * leading zeros, which a long cannot hold.
         */
        private long goodsInfoItemNo;
        private String goodsInfoBarcode;
        private String goodsInfoName;
        private String goodsInfoSubtitle;
        /**
         * goodsInfoAdded is a String stored as given; nothing here parses it or checks its value.
         */
        private String goodsInfoAdded;
        /**
         * The prefer, cost and market prices are independent doubles; nothing here checks their
         * order or computes a margin, so for prefer 9.9 and cost 5.0 any difference must be worked
         * out by the caller.
         */
        private double goodsInfoPreferPrice;
        private double goodsInfoCostPrice;
        private double goodsInfoMarketPrice;
        private String goodsInfoImgId;
        private String goodsInfoCreateName;
        /**
         * An int code stored without interpretation; it reads 0 when unset, the same as an
         * explicit 0.
         */
        private int auditStatus;
        private String goodsImg;
        /**
         * sellNum reads 0 both when unset and when set to 0, so the getter cannot tell the two
         * apart.
         */
        private int sellNum;

        public int getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(int goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsInfoItemNo() {
            return goodsInfoItemNo;
        }

        public void setGoodsInfoItemNo(long goodsInfoItemNo) {
            this.goodsInfoItemNo = goodsInfoItemNo;
        }

        public String getGoodsInfoBarcode() {
            return goodsInfoBarcode;
        }

        public void setGoodsInfoBarcode(String goodsInfoBarcode) {
            this.goodsInfoBarcode = goodsInfoBarcode;
        }

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public void setGoodsInfoName(String goodsInfoName) {
            this.goodsInfoName = goodsInfoName;
        }

        public String getGoodsInfoSubtitle() {
            return goodsInfoSubtitle;
        }

        public void setGoodsInfoSubtitle(String goodsInfoSubtitle) {
            this.goodsInfoSubtitle = goodsInfoSubtitle;
        }

        public String getGoodsInfoAdded() {
            return goodsInfoAdded;
        }

        public void setGoodsInfoAdded(String goodsInfoAdded) {
            this.goodsInfoAdded = goodsInfoAdded;
        }

        public double getGoodsInfoPreferPrice() {
            return goodsInfoPreferPrice;
        }

        public void setGoodsInfoPreferPrice(double goodsInfoPreferPrice) {
            this.goodsInfoPreferPrice = goodsInfoPreferPrice;
        }

        public double getGoodsInfoCostPrice() {
            return goodsInfoCostPrice;
        }

        public void setGoodsInfoCostPrice(double goodsInfoCostPrice) {
            this.goodsInfoCostPrice = goodsInfoCostPrice;
        }

        public double getGoodsInfoMarketPrice() {
            return goodsInfoMarketPrice;
        }

        public void setGoodsInfoMarketPrice(double goodsInfoMarketPrice) {
            this.goodsInfoMarketPrice = goodsInfoMarketPrice;
        }

        public String getGoodsInfoImgId() {
            return goodsInfoImgId;
        }

        public void setGoodsInfoImgId(String goodsInfoImgId) {
            this.goodsInfoImgId = goodsInfoImgId;
        }

        public String getGoodsInfoCreateName() {
            return goodsInfoCreateName;
        }

        public void setGoodsInfoCreateName(String goodsInfoCreateName) {
            this.goodsInfoCreateName = goodsInfoCreateName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public int getSellNum() {
            return sellNum;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }
    }
}
