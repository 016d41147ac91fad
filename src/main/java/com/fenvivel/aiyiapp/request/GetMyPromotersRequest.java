package com.fenvivel.aiyiapp.request;

/**
 * Request for the stores the customer brought to the mini program: the customer only.
 */
@SuppressWarnings("all")
public class GetMyPromotersRequest extends UidRequest {
}
