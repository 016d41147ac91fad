package com.fenvivel.aiyiapp.request;

/**
 * One page of the customer's favourite messages of a type ("1" works, "2" articles, "5" videos).
 */
@SuppressWarnings("all")
public class GetMyCollectRequest extends GetMyPublishRequest {
}
