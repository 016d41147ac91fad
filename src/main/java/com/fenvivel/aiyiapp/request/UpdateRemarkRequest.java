package com.fenvivel.aiyiapp.request;

/**
 * Request that sets the remark of one store in the mini-program list.
 */
@SuppressWarnings("all")
public class UpdateRemarkRequest {
    /**
     * 门店id
     */
    private String id;
    /**
     * 备注
     */
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
