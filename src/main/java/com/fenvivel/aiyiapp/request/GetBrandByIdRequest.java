package com.fenvivel.aiyiapp.request;

/**
 * Request for the details of a brand.
 */
@SuppressWarnings("all")
public class GetBrandByIdRequest {
}
