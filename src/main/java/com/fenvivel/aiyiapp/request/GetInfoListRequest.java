package com.fenvivel.aiyiapp.request;

/**
 * Request for the user's message list.
 */
@SuppressWarnings("all")
public class GetInfoListRequest {
}
