package com.fenvivel.aiyiapp.vo;

/**
 * Broker application status: 0 in review, 1 approved, 2 rejected, 3 opens the application form.
 */
public class AuditResultVO {

    private int data;

    public int getData() {
        return data;
    }
}
