package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a new search is made on the results page: each result tab searches the key.
 */
public class SearchKeyBean {

    private String key;

    public SearchKeyBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
