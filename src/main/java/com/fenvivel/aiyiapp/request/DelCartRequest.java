package com.fenvivel.aiyiapp.request;

/**
 * Removes one row from the cart.
 */
@SuppressWarnings("all")
public class DelCartRequest {
    /**
     * 购物车id
     */
    private String cartId;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
