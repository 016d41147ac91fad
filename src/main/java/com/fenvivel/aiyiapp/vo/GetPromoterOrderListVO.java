/*
 * Wraps a list of settled items, each with name, image, price and commision as Strings plus an int
 * id and a long settleTime. Unlike the order bean, getters return stored values unchanged, so
 * unset Strings and the list read as null.
 */
package com.fenvivel.aiyiapp.vo;

import java.util.List;

public class GetPromoterOrderListVO {


    /**
     * Null until setData is called; getData returns this same list object, so edits made through
     * it change this wrapper.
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
        private String goodsInfoName;
        private String price;
        private String goodsInfoImage;
        /**
         * settleTime (long) and settleTimeStr (String) are set separately; nothing here derives
         * one from the other, so they can disagree.
         */
        private long settleTime;
        private String commision;
        private String settleTimeStr;


        public int getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(int goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public void setGoodsInfoName(String goodsInfoName) {
            this.goodsInfoName = goodsInfoName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsInfoImage() {
            return goodsInfoImage;
        }

        public void setGoodsInfoImage(String goodsInfoImage) {
            this.goodsInfoImage = goodsInfoImage;
        }

        public long getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(long settleTime) {
            this.settleTime = settleTime;
        }

        public String getCommision() {
            return commision;
        }

        public void setCommision(String commision) {
            this.commision = commision;
        }

        public String getSettleTimeStr() {
            return settleTimeStr;
        }

        public void setSettleTimeStr(String settleTimeStr) {
            this.settleTimeStr = settleTimeStr;
        }
    }
}
