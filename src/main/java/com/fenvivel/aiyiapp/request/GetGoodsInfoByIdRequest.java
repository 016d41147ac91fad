package com.fenvivel.aiyiapp.request;

/**
 * Request for the details of a goods item.
 */
@SuppressWarnings("all")
public class GetGoodsInfoByIdRequest {
}
