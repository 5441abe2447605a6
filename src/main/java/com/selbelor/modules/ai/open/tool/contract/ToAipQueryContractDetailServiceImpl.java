/*
 * Exposes a tool that returns contract detail JSON from the contract RPC service, looked up by
 * contract name, contract number or both. Parameters are validated first, then the service is
 * resolved. The service's string result is passed unchanged to buildNoLogResult together with the
 * aip object.
 */
package com.selbelor.modules.ai.open.tool.contract;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.ContractRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 合同详情查询
 */
@Slf4j
@AipToolSchema(
		name = "合同详细查询",
		description = {
				"查询合同详细信息（包含合同头、合同行、合同条款等信息），**合同名称** **合同编号** 两个参数至少要传一个才能查询",
				"入参说明：",
				"1. contractName：合同名称（非必填）",
				"2. contractNumber：合同编号（非必填）",
				"出参说明：",
				"1. 出参为合同详情JSON字符串"
		},
		toolGroups = "contract",
		requiresPermissions = "contract#purchaseContractHead:view",
		busMoudel = "contract",
		jsonTemplatePath = "/json/aip_plugin_contract_input_templates.json"
)
@RpcService("openServiceToAip_queryContractDetail")
public class ToAipQueryContractDetailServiceImpl extends AipBaseToolService {

	@Override
	public AiLogDto doInvoke(JSONObject aip, JSONObject params) {
		String contractName = params.getString("contractName");
		String contractNumber = params.getString("contractNumber");
		
		// The call is rejected only when both values are blank. For example, a blank name with
		// number C001 passes, and the blank name is forwarded exactly as received, whether null,
		// empty or spaces.
		if (StrUtil.isBlank(contractName) && StrUtil.isBlank(contractNumber)) {
			throw new ELSBootException("合同名称与合同编号不能同时为空！");
		}

		// The service is looked up on every call; a null result means no implementation is
		// available, and the call fails before any query is made.
		ContractRpcService contractRpcService = SrmRpcUtil.getExecuteServiceImpl(ContractRpcService.class);
		if (contractRpcService == null) {
			throw new ELSBootException("RPC服务不可用");
		}
		
		String result = contractRpcService.queryDetail(contractName, contractNumber);
		
		return buildNoLogResult(aip, result);
	}
}
