package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a row's remark is to be edited: the row's position in the whole list.
 */
public class MiniTipsVO {
    private int position;

    public MiniTipsVO(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
