/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): one option of a
 * wheel picker. Written from its callers.
 */
package com.njcool.lzccommon.vo;

public class TypeBean {

    private int id;
    private String name;
    private String type;

    public TypeBean(int id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
