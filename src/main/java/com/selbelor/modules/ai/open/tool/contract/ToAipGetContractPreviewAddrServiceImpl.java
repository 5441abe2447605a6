/*
 * Exposes a tool that takes a contract number from the params JSON, gets that contract's preview
 * address from the contract RPC service, and returns the address wrapped as an HTML link. The
 * number is checked before the service is looked up, so a blank number fails without any RPC
 * lookup. A missing service also ends the call with ELSBootException.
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
 * 合同预览地址获取
 */
@Slf4j
@AipToolSchema(
		name = "合同预览地址获取",
		description = {
				"合同预览地址获取，通过**合同编号**精确获取",
				"入参说明：",
				"1. contractNumber：合同编号（必填）",
				"出参说明：",
				"1. 获取到预览地址后必须包装成<a>标签，格式：<a href='获取到的预览地址' target='_blank'>预览合同 合同编号</a>"
		},
		toolGroups = "contract",
		requiresPermissions = "contract#purchaseContractHead:getPreviewData",
		busMoudel = "contract",
		jsonTemplatePath = "/json/aip_plugin_contract_input_templates.json"
)
@RpcService("openServiceToAip_getContractPreviewAddr")
public class ToAipGetContractPreviewAddrServiceImpl extends AipBaseToolService {

	@Override
	public AiLogDto doInvoke(JSONObject aip, JSONObject params) {
		String contractNumber = params.getString("contractNumber");
		
		// StrUtil.isBlank treats null, empty and whitespace-only input alike, so any of them
		// aborts the call here.
		if (StrUtil.isBlank(contractNumber)) {
			throw new ELSBootException("合同编号不能为空！");
		}

		// The service is resolved on each call rather than held in a field; a null lookup means no
		// implementation is available.
		ContractRpcService contractRpcService = SrmRpcUtil.getExecuteServiceImpl(ContractRpcService.class);
		if (contractRpcService == null) {
			throw new ELSBootException("RPC服务不可用");
		}
		
		String previewAddr = contractRpcService.getPreviewAddr(contractNumber);
		// Builds the link format the tool schema asks for: number C001 and address X give <a
		// href='X' target='_blank'>预览合同 C001</a>. A null address is written as the text null.
		String result = String.format("<a href='%s' target='_blank'>预览合同 %s</a>", previewAddr, contractNumber);
		
		return buildNoLogResult(aip, result);
	}
}
