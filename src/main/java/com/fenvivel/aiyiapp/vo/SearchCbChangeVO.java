package com.fenvivel.aiyiapp.vo;

/**
 * The results' style: a grid when isGrid, else a list.
 */
public class SearchCbChangeVO {

    private boolean isGrid;

    public SearchCbChangeVO(boolean isGrid) {
        this.isGrid = isGrid;
    }

    public boolean isGrid() {
        return isGrid;
    }
}
