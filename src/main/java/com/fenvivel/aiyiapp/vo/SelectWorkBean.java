package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The user's own works chosen in MySendedWorksActivity, handed back as JSON under "work".
 */
public class SelectWorkBean {

    private List<MomentsListVO.MessagesBean> works;

    public List<MomentsListVO.MessagesBean> getWorks() {
        return works;
    }

    public void setWorks(List<MomentsListVO.MessagesBean> works) {
        this.works = works;
    }
}
