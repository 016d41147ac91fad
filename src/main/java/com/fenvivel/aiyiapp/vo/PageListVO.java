package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A page of a list, with the page count.
 */
public class PageListVO<T> {

    private List<T> list;
    private int totalPages;

    public List<T> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
