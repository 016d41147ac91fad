package com.fenvivel.aiyiapp.request;

/**
 * Request for the topics the user follows.
 */
@SuppressWarnings("all")
public class MyFollowRequest {
}
