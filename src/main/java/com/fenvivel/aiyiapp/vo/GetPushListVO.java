/*
 * Declares an empty class that holds no fields, state or methods.
 */
package com.fenvivel.aiyiapp.vo;

public class GetPushListVO {

}
