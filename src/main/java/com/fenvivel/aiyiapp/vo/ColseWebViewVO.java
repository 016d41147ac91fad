package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a page's scan link asks the web page to close.
 */
public class ColseWebViewVO {
    private boolean close;

    public ColseWebViewVO(boolean close) {
        this.close = close;
    }
}
