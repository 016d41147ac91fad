package com.fenvivel.aiyiapp.request;

/**
 * Request for updating the push client id.
 */
@SuppressWarnings("all")
public class UpdateClientIdRequest {
}
