package com.selbelor.modules.third.dingding.util;

import com.alibaba.fastjson.JSONObject;

/**
 * DingDingBusinessManager
 */
public interface DingDingBusinessManager {

    JSONObject before(JSONObject obj, Object custom);

    JSONObject after(JSONObject result, JSONObject obj, Object custom);
}
