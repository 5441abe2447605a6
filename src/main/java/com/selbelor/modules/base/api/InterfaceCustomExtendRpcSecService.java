/*
 * Adds an after hook to the base custom-extend service, taking invocation info and a result and
 * returning JSON.
 */
package com.selbelor.modules.base.api;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

public interface InterfaceCustomExtendRpcSecService extends InterfaceCustomExtendRpcService {

	JSONObject after(JSONObject interfaceInvokeInfo, Object resultObject);
}
