package com.fenvivel.aiyiapp.request;

/**
 * One page of the customer's wish list: the customer, the page number and the page size, as
 * MyAttentionRequest sends them.
 */
@SuppressWarnings("all")
public class GetArtWishRequest extends MyAttentionRequest {
}
