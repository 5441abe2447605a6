package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Contract for calls to the master data system; the token comes from the unified user login,
 * separate from any per-call arguments.
 */
public interface CallMdmService {
    /**
     * 主数据通用查询接口
     * @param menuPath
     * @param jsonObject
     * @return
     */
    JSONObject callMdm(JSONObject jsonObject,String menuPath);
    /**
     * 查询主数据-使用统一用户登录
     * @return
     */
    String getMdmToken();

    /**
     * 查询统一社会信用代码
     * @param msg
     * @param url
     * @return
     */
    JSONObject queryCreditCode(String msg,String url);
}
