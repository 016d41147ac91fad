package com.fenvivel.aiyiapp.vo;

/**
 * Payment data for an order.
 */
public class DoPayVO extends PayDataVO {
}
