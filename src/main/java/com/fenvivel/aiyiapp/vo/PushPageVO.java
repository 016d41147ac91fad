package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A page of pushed messages of one kind, with the page count.
 */
public class PushPageVO<T> {

    private List<T> pushList;
    private MomentsListVO.PageBeanBean pageBean;

    public List<T> getPushList() {
        return pushList;
    }

    public MomentsListVO.PageBeanBean getPageBean() {
        return pageBean;
    }
}
