package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with the messages of one type, posted as it is. No member of it is read.
 */
public class GetInfoListVO {
}
