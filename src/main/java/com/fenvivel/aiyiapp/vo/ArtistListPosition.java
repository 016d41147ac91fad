package com.fenvivel.aiyiapp.vo;

/**
 * The row of the artist list whose follow button was tapped, posted to the list's screen.
 */
public class ArtistListPosition {

    private final int position;

    public ArtistListPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
