package com.fenvivel.aiyiapp.vo;

/**
 * The artist list of one tag (AYHttpUtil.GetArtistList2).
 */
public class GetArtistList2VO extends ArtistListVO {
}
