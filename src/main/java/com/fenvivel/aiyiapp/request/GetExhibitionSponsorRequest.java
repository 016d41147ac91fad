package com.fenvivel.aiyiapp.request;

/**
 * The sponsors and artists of an exhibition (exhibit/sponsor.app).
 */
public class GetExhibitionSponsorRequest extends GetExhibitionInfoRequest {
}
