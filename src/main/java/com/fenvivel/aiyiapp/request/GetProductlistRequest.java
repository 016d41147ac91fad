package com.fenvivel.aiyiapp.request;

/**
 * Request for the goods list.
 */
@SuppressWarnings("all")
public class GetProductlistRequest {
}
