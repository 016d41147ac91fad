package com.fenvivel.aiyiapp.request;

/**
 * One page of the art shows (index/artShow.app) whose title or place holds the words.
 */
@SuppressWarnings("all")
public class GetArtShowListRequest extends SearchWorksRequest {
}
