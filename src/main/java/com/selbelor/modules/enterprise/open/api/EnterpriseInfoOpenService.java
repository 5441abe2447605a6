/*
 * Declares the open API contract for creating enterprise information from JSON.
 */
package com.selbelor.modules.enterprise.open.api;

import com.alibaba.fastjson.JSONObject;

public interface EnterpriseInfoOpenService {

    JSONObject createEnterpriseInfo(JSONObject json);
}
