package com.fenvivel.aiyiapp.vo;

import com.njcool.lzccommon.network.http.mode.BaseResulty;

import java.util.List;

/**
 * The hot search terms (index/hotSearch.app), read as the whole answer: result code and message,
 * and the terms.
 */
public class GetHotSearchVO extends BaseResulty<List<String>> {
}
