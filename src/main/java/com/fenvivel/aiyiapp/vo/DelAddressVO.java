package com.fenvivel.aiyiapp.vo;

/**
 * Server reply to an address delete, posted as it is. No member of it is read.
 */
public class DelAddressVO {
}
