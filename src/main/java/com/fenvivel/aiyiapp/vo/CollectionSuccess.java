package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a message was added to the favourites (true) or taken out (false).
 */
public class CollectionSuccess {
    private boolean collected;

    public CollectionSuccess(boolean collected) {
        this.collected = collected;
    }
}
