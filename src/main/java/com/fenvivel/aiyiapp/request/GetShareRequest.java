package com.fenvivel.aiyiapp.request;

/**
 * Asks for share content. type names what is shared and id which item.
 */
@SuppressWarnings("all")
public class GetShareRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 分享类型
     */
    private String type;
    /**
     * 分享对象id
     */
    private String id;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
