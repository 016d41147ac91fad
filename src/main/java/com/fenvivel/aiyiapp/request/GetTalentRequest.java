package com.fenvivel.aiyiapp.request;

/**
 * One page of the recommended users (index/talent.app).
 */
@SuppressWarnings("all")
public class GetTalentRequest extends GetHomeRecommendsRequest {
}
