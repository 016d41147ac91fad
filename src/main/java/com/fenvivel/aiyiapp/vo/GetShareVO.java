package com.fenvivel.aiyiapp.vo;

/**
 * Share content of a page.
 */
public class GetShareVO extends ShareContentVO {
}
