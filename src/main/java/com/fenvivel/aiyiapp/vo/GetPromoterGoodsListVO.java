package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods the broker has promoted.
 */
public class GetPromoterGoodsListVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One promoted goods. It travels as the Serializable "goodBean" extra.
     */
    public static class DataBean implements Serializable {

        private String goodsInfoId;
        private String goodsInfoName;
        private String goodsInfoImage;
        private String goodsInfoPrice;
        private String num;
        private String commision;

        public String getGoodsInfoId() {
            return goodsInfoId == null ? "" : goodsInfoId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName == null ? "" : goodsInfoName;
        }

        public String getGoodsInfoImage() {
            return goodsInfoImage == null ? "" : goodsInfoImage;
        }

        public String getGoodsInfoPrice() {
            return goodsInfoPrice == null ? "" : goodsInfoPrice;
        }

        public String getNum() {
            return num == null ? "" : num;
        }

        public String getCommision() {
            return commision == null ? "" : commision;
        }
    }
}
