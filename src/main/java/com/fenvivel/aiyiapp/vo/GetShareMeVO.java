package com.fenvivel.aiyiapp.vo;

/**
 * Share content for inviting friends.
 */
public class GetShareMeVO extends ShareContentVO {
}
