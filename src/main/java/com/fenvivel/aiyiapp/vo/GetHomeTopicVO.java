package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with the home topics, posted as it is. No member of it is read.
 */
public class GetHomeTopicVO {
}
