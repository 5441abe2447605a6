package com.selbelor.modules.electronsign.fadada.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Callback entry point; type is expected to be SALE or PURCHASE to pick the side.
 */
public interface FadadaCallBackService {
    public static final String SALE = "sale";
    public static final String PURCHASE = "purchase";

    /**
     * @Description: 法大大回调
     * @param type 类型
     * @param data 回调内容
     */
    public void callBack(String type, JSONObject data);

}
