package com.fenvivel.aiyiapp.db;

/**
 * One row of the OpenAppBean table that OpenAppManager keeps: a link the app was opened with.
 */
public class OpenAppBean {
    public int ID;
    public String type;
    public String pid;
    public String url;
    public int isopen;
}
