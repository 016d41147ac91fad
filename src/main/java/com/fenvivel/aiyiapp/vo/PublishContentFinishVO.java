package com.fenvivel.aiyiapp.vo;

/**
 * Posted on EventBus when a moment, work or video has been sent for publishing, so the screens of
 * the publishing steps close.
 */
public class PublishContentFinishVO {

    private boolean finish;

    public PublishContentFinishVO(boolean finish) {
        this.finish = finish;
    }
}
