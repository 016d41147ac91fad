package com.fenvivel.aiyiapp.request;

/**
 * One page of an exhibition's photos (exhibit/imgs.app).
 */
public class GetExhibitionImgsRequest extends GetExhibitionInfoRequest {
}
