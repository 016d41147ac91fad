package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with one goods item, posted as it is. No member of it is read.
 */
public class GetGoodsInfoByIdVO {
}
