package com.fenvivel.aiyiapp.vo;

/**
 * Asks the message centre to count the unread chat messages again.
 */
public class UpdateUnreadVO {
}
