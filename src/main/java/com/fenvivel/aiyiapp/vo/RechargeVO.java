package com.fenvivel.aiyiapp.vo;

/**
 * Payment data for a top-up.
 */
public class RechargeVO extends PayDataVO {
}
