package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an article was liked or unliked.
 */
public class SetFavoriteVO {

    private boolean success;

    public SetFavoriteVO(boolean success) {
        this.success = success;
    }
}
