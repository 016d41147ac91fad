/*
 * Exposes the app's custom permission name as a string constant so code can refer to it.
 */
package com.fenvivel.aiyiapp;

public final class Manifest {
  public static final class permission {
    public static final String aiyiapp = "getui.permission.GetuiService.com.aiyi.aiyiapp";
  }
}
