package com.fenvivel.aiyiapp.vo;

/**
 * Asks the home feed to redraw its cards from what it holds.
 */
public class UpdateUI {
}
