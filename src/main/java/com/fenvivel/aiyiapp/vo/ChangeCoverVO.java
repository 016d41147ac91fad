package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a page asks to change the home page's cover.
 */
public class ChangeCoverVO {
    private boolean changeCover;

    public ChangeCoverVO(boolean changeCover) {
        this.changeCover = changeCover;
    }
}
