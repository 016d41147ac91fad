package com.fenvivel.aiyiapp.vo;

/**
 * The artist list of a search (AYHttpUtil.GetArtistList3).
 */
public class GetArtistList3VO extends ArtistListVO {
}
