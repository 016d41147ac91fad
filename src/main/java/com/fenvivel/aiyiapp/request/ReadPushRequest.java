package com.fenvivel.aiyiapp.request;

/**
 * Marks one pushed message of a type read for the customer: customerId, type and id, as
 * GetShareRequest sends them.
 */
@SuppressWarnings("all")
public class ReadPushRequest extends GetShareRequest {
}
