package com.fenvivel.aiyiapp.vo;

/**
 * Server reply to an avatar change. No member of it is read.
 */
public class AlterUserImgVO {
}
