/*
 * Returns the caller's "responsePojoMap" object converted to a Map, with no other processing, as
 * the priceAgentVotedEnhance RPC service. The request must contain that key, because the
 * conversion is called on it directly.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;

import java.util.Map;

@RpcService("priceAgentVotedEnhance")
public class PriceAgentVotedEnhanceServiceImpl implements AiInvokeSrmRpcService<Map<String, LlmResponseDto>> {

	@Override
	public Map<String, LlmResponseDto> invoke(JSONObject jsonObject) {
		JSONObject llmRequestObj = jsonObject.getJSONObject("llmRequest");
		Map<String, LlmResponseDto> responsePojoMap = jsonObject.getJSONObject("responsePojoMap").toJavaObject(Map.class);
		return responsePojoMap;
	}

}
