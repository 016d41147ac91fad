package com.fenvivel.aiyiapp.request;

/**
 * Request for the goods list with several parameters.
 */
@SuppressWarnings("all")
public class GoodsInfoListRequest {
}
