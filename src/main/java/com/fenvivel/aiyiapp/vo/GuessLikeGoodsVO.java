package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Suggested goods shown under an empty cart.
 */
public class GuessLikeGoodsVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One suggested goods.
     */
    public static class DataBean {

        private String goodsInfoId;
        private String goodsInfoName;
        private String goodsInfoSubtitle;
        private String goodsInfoPreferPrice;
        private String goodsInfoImgId;

        public String getGoodsInfoId() {
            return goodsInfoId == null ? "" : goodsInfoId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName == null ? "" : goodsInfoName;
        }

        public String getGoodsInfoSubtitle() {
            return goodsInfoSubtitle == null ? "" : goodsInfoSubtitle;
        }

        public String getGoodsInfoPreferPrice() {
            return goodsInfoPreferPrice == null ? "" : goodsInfoPreferPrice;
        }

        public String getGoodsInfoImgId() {
            return goodsInfoImgId == null ? "" : goodsInfoImgId;
        }
    }
}
