package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an exhibition was added to the user's plan.
 */
public class AddPlanSuccessVO {
}
