package com.fenvivel.aiyiapp.request;

/**
 * One page of the customer's pushed messages of a type ("0" notices, "1" offers, "2" interactions,
 * "3" announcements).
 */
@SuppressWarnings("all")
public class GetPushListRequest extends GetMyPublishRequest {
}
