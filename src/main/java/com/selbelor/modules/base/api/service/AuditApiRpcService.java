/*
 * Contract for an audit operation that takes and returns JSON.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

public interface AuditApiRpcService {
	JSONObject auditOpt(JSONObject auditParams);
}
