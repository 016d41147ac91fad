package com.fenvivel.aiyiapp.request;

/**
 * One page of the circles recommended on the home page (index/groups.app).
 */
@SuppressWarnings("all")
public class GetRecommendChannelsRequest extends GetHomeRecommendsRequest {
}
