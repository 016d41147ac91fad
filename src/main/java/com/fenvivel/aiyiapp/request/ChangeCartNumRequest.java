package com.fenvivel.aiyiapp.request;

/**
 * Sets the quantity of one cart row. Both values are sent as Strings.
 */
@SuppressWarnings("all")
public class ChangeCartNumRequest {
    /**
     * 购物车id
     */
    private String cartId;
    /**
     * 购物数量
     */
    private String num;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
