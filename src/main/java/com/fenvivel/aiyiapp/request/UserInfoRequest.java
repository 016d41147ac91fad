package com.fenvivel.aiyiapp.request;

/**
 * Request for the user's info.
 */
@SuppressWarnings("all")
public class UserInfoRequest {
}
