package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of goods search results, with the brands found for the filter.
 */
public class SearchProductVO {

    private PbBean pb;
    private List<Brands> brands;

    public PbBean getPb() {
        return pb;
    }

    public List<Brands> getBrands() {
        return brands;
    }

    /**
     * The goods of the page and the page count.
     */
    public static class PbBean {

        private List<Data> data;
        private int totalPages;

        public List<Data> getData() {
            return data;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
