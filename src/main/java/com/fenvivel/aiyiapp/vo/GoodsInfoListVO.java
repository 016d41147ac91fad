/*
 * Holds a list of goods rows, each with name, image, subtitle and stock name as Strings, a double
 * price, an int id, and several fields typed as Object. Getters return fields unchanged, so an
 * unset reference field reads as null and the list is null until set.
 */
package com.fenvivel.aiyiapp.vo;

import java.util.List;

public class GoodsInfoListVO {

    /**
     * Getter and setter pass the same list reference through without copying, so changes to it
     * from either side are shared.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * The Object-typed fields (goodsId, goodsInfoItemNo, goodsInfoWeight, goodsInfoDelflag,
         * thirdId, catName, brandName) accept any value, and each getter returns exactly what its
         * setter received; callers need an instanceof check before casting, since a wrong cast
         * throws ClassCastException.
         */
        private Object goodsId;
        private String goodsInfoName;
        private String goodsInfoImg;
        /**
         * A binary double stores decimal prices approximately: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so a raw sum printed without rounding shows extra digits.
         */
        private double goodsInfoPrice;
        private String goodsInfoStockName;
        private Object goodsInfoItemNo;
        private String goodsInfoSubtitle;
        /**
         * goodsInfoId is an int and reads 0 when unset, whereas goodsId is an Object and reads
         * null when unset.
         */
        private int goodsInfoId;
        private Object goodsInfoWeight;
        private Object goodsInfoDelflag;
        private Object thirdId;
        private Object catName;
        private Object brandName;

        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public void setGoodsInfoName(String goodsInfoName) {
            this.goodsInfoName = goodsInfoName;
        }

        public String getGoodsInfoImg() {
            return goodsInfoImg;
        }

        public void setGoodsInfoImg(String goodsInfoImg) {
            this.goodsInfoImg = goodsInfoImg;
        }

        public double getGoodsInfoPrice() {
            return goodsInfoPrice;
        }

        public void setGoodsInfoPrice(double goodsInfoPrice) {
            this.goodsInfoPrice = goodsInfoPrice;
        }

        public String getGoodsInfoStockName() {
            return goodsInfoStockName;
        }

        public void setGoodsInfoStockName(String goodsInfoStockName) {
            this.goodsInfoStockName = goodsInfoStockName;
        }

        public Object getGoodsInfoItemNo() {
            return goodsInfoItemNo;
        }

        public void setGoodsInfoItemNo(Object goodsInfoItemNo) {
            this.goodsInfoItemNo = goodsInfoItemNo;
        }

        public String getGoodsInfoSubtitle() {
            return goodsInfoSubtitle;
        }

        public void setGoodsInfoSubtitle(String goodsInfoSubtitle) {
            this.goodsInfoSubtitle = goodsInfoSubtitle;
        }

        public int getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(int goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public Object getGoodsInfoWeight() {
            return goodsInfoWeight;
        }

        public void setGoodsInfoWeight(Object goodsInfoWeight) {
            this.goodsInfoWeight = goodsInfoWeight;
        }

        public Object getGoodsInfoDelflag() {
            return goodsInfoDelflag;
        }

        public void setGoodsInfoDelflag(Object goodsInfoDelflag) {
            this.goodsInfoDelflag = goodsInfoDelflag;
        }

        public Object getThirdId() {
            return thirdId;
        }

        public void setThirdId(Object thirdId) {
            this.thirdId = thirdId;
        }

        public Object getCatName() {
            return catName;
        }

        public void setCatName(Object catName) {
            this.catName = catName;
        }

        public Object getBrandName() {
            return brandName;
        }

        public void setBrandName(Object brandName) {
            this.brandName = brandName;
        }
    }
}
