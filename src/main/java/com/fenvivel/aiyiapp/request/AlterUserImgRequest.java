package com.fenvivel.aiyiapp.request;

/**
 * Request for changing the user's avatar.
 */
@SuppressWarnings("all")
public class AlterUserImgRequest {
}
