package com.fenvivel.aiyiapp.request;

/**
 * Request for changing the user's email.
 */
@SuppressWarnings("all")
public class AlterUserEmailRequest {
}
