package com.fenvivel.aiyiapp.vo;

/**
 * Server reply to a nickname change. No member of it is read.
 */
public class AlterUserNickVO {
}
