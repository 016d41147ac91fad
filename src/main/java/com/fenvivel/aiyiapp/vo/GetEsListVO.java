package com.fenvivel.aiyiapp.vo;

/**
 * One page of a category's goods, as a goods search gives its page.
 */
public class GetEsListVO {

    private SearchProductVO.PbBean pb;

    public SearchProductVO.PbBean getPb() {
        return pb;
    }
}
