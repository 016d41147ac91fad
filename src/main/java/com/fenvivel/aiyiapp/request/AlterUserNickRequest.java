package com.fenvivel.aiyiapp.request;

/**
 * Request for changing the user's nickname.
 */
@SuppressWarnings("all")
public class AlterUserNickRequest {
}
