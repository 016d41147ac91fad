package com.fenvivel.aiyiapp.request;

/**
 * Request for the articles the user follows.
 */
@SuppressWarnings("all")
public class MyFollowArticleRequest {
}
