package com.fenvivel.aiyiapp.vo;

/**
 * Server reply to a gender change. No member of it is read.
 */
public class AlterUserGenderVO {
}
