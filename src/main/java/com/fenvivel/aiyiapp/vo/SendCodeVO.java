package com.fenvivel.aiyiapp.vo;

/**
 * The answer to an SMS code request; AYHttpUtil only reads its envelope.
 */
public class SendCodeVO {
}
