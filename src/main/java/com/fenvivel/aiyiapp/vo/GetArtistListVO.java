package com.fenvivel.aiyiapp.vo;

/**
 * The artist list of the artist tabs (AYHttpUtil.GetArtistList).
 */
public class GetArtistListVO extends ArtistListVO {
}
