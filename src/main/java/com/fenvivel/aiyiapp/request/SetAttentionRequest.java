package com.fenvivel.aiyiapp.request;

/**
 * Follows or unfollows a brand. setStatus "0" follows, "1" unfollows.
 */
@SuppressWarnings("all")
public class SetAttentionRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 品牌id
     */
    private String bandId;
    /**
     * 0-关注 1-取消关注
     */
    private String setStatus;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBandId() {
        return bandId;
    }

    public void setBandId(String bandId) {
        this.bandId = bandId;
    }

    public String getSetStatus() {
        return setStatus;
    }

    public void setSetStatus(String setStatus) {
        this.setStatus = setStatus;
    }
}
