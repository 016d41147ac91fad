package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of goods a broker can promote, with the page count and the brands found for the filter.
 */
public class GetPromoteGoodsListVO {

    private List<ListBean> list;
    private int totalPages;
    private List<Brands> brands;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Brands> getBrands() {
        return brands;
    }

    /**
     * One promotable goods with its price and commission.
     */
    public static class ListBean {

        private String goodsInfoId;
        private String goodsInfoName;
        private String goodsInfoPrice;
        private String goodsInfoProfit;
        private String goodsInfoImg;

        public String getGoodsInfoId() {
            return goodsInfoId == null ? "" : goodsInfoId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName == null ? "" : goodsInfoName;
        }

        public String getGoodsInfoPrice() {
            return goodsInfoPrice == null ? "" : goodsInfoPrice;
        }

        public String getGoodsInfoProfit() {
            return goodsInfoProfit == null ? "" : goodsInfoProfit;
        }

        public String getGoodsInfoImg() {
            return goodsInfoImg == null ? "" : goodsInfoImg;
        }
    }
}
