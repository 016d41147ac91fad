package com.fenvivel.aiyiapp.adapter;

import android.content.Context;

/**
 * The pages of the home screen's topic pager: one picture a page, as TestNormalAdapter shows them.
 */
public class TestNormal2Adapter extends TestNormalAdapter {

    public TestNormal2Adapter(Context context) {
        super(context);
    }
}
