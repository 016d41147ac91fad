package com.fenvivel.aiyiapp.request;

/**
 * The exhibitions recommended beside one (exhibit/recommended.app).
 */
public class GetExhibitionRecommendedRequest extends GetExhibitionInfoRequest {
}
