/*
 * Returns the caller's "responseBody" string unchanged, or null when that key is absent, as the
 * priceAgentCollectResultEnhance RPC service.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;

@RpcService("priceAgentCollectResultEnhance")
public class PriceAgentCollectResultEnhanceServiceImpl implements AiInvokeSrmRpcService<String> {

	@Override
	public String invoke(JSONObject requestJson) {
		String responseBody = requestJson.getString("responseBody");
		return responseBody;
	}

}
