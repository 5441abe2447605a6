/*
 * Handles an AI order-creation RPC request by reading a "type" string and an AiOrderCreationDto
 * named "creationPojo" from the JSON input. It dispatches to run when the type is "run" and to
 * check otherwise. Both paths end by throwing an ELSBootException with a fixed message, so neither
 * returns a DTO.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;

@RpcService("purchasePaymentAiOrderCreationRpcServiceImpl")
public class PurchasePaymentAiOrderCreationRpcServiceImpl implements AiInvokeSrmRpcService<AiOrderCreationDto> {

	@Override
	public AiOrderCreationDto invoke(JSONObject inputParam) {
		String type = inputParam.getString("type");
		AiOrderCreationDto creationPojo = inputParam.getObject("creationPojo", AiOrderCreationDto.class);
		// Any other type, including a missing one, falls through to check.
		if ("run".equals(type)) {
			return run(creationPojo);
		}
		return check(creationPojo);
	}

	public AiOrderCreationDto run(AiOrderCreationDto creationPojo) {
		creationPojo.getBusinessType();
		creationPojo.getElsAccount();
		creationPojo.getCondition();
		creationPojo.getSchemaList();

		throw new ELSBootException("系统暂时不支持自动创建付款申请单");
	}

	public AiOrderCreationDto check(AiOrderCreationDto creationPojo) {
		creationPojo.getBusinessType();
		creationPojo.getElsAccount();
		creationPojo.getCondition();
		creationPojo.getSchemaList();

		throw new ELSBootException("系统暂时不支持自动创建付款申请单");
	}
}
