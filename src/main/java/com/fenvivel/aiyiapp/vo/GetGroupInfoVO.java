package com.fenvivel.aiyiapp.vo;

/**
 * A circle as the customer sees it: isJoin is 1 when they joined it.
 */
public class GetGroupInfoVO {

    private String name;
    private String desc;
    private String introImg;
    private int joinNum;
    private int isJoin;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getIntroImg() {
        return introImg == null ? "" : introImg;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getIsJoin() {
        return isJoin;
    }
}
