package com.fenvivel.aiyiapp.vo;

/**
 * Server reply to an email change. No member of it is read.
 */
public class AlterUserEmailVO {
}
