/*
 * Declares a lookup that returns a fastjson JSONObject for a string ID.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

public interface MDTKAuditOptCallBackService {

    JSONObject getDataById(String id);
}
