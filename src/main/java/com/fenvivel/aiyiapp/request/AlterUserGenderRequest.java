package com.fenvivel.aiyiapp.request;

/**
 * Request for changing the user's gender.
 */
@SuppressWarnings("all")
public class AlterUserGenderRequest {
}
