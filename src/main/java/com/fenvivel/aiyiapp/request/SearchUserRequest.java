package com.fenvivel.aiyiapp.request;

/**
 * One page of the users whose name holds the words (index/searchUser.app).
 */
@SuppressWarnings("all")
public class SearchUserRequest extends SearchWorksRequest {
}
