package com.fenvivel.aiyiapp.request;

/**
 * 获取资讯分类列表 请求类
 */
@SuppressWarnings("all")
public class GetInfoTypeListRequest {
    //暂时不用传入参数
}
