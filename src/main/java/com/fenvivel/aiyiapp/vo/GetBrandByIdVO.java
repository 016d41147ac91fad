package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with one brand (store), posted as it is. No member of it is read.
 */
public class GetBrandByIdVO {
}
