package com.fenvivel.aiyiapp.db;

/**
 * One row of the search history that DBManager keeps: a word searched and the kind of search.
 */
public class Historys {
    public int ID;
    public String name;
    public String type;

    public String getName() {
        return name;
    }
}
