package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with a page of goods, posted as it is. No member of it is read.
 */
public class GetProductlistVO {
}
