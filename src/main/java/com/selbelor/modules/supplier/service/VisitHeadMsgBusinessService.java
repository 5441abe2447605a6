/*
 * One lookup by id that returns visit data as an untyped fastjson JSONObject.
 */
package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;

public interface VisitHeadMsgBusinessService {
    // 根据id获取拜访数据
    JSONObject getVisitDataById(String id);
}
