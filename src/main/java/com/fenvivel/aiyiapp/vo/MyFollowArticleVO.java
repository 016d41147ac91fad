package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with the articles the user follows, posted as it is. No member of it is read.
 */
public class MyFollowArticleVO {
}
