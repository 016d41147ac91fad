package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of a category's goods.
 */
public class GetEsListVO {

    private PbBean pb;

    public PbBean getPb() {
        return pb;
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
