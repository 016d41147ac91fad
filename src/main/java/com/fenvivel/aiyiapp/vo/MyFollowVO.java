package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with what the user follows, posted as it is. No member of it is read.
 */
public class MyFollowVO {
}
