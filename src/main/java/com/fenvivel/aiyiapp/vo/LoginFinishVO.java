package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a login, with its IM login, is done.
 */
public class LoginFinishVO {
    private boolean finish;

    public LoginFinishVO(boolean finish) {
        this.finish = finish;
    }
}
