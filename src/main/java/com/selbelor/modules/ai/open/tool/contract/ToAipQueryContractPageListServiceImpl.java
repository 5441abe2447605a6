/*
 * Exposes a tool that pages through contracts by an optional keyword and returns the RPC service's
 * JSON string as it is. Unlike the other contract tools, it has no required parameter. A call with
 * empty params still reaches the service with a null keyword and page 1 of size 10.
 */
package com.selbelor.modules.ai.open.tool.contract;

import cn.hutool.core.util.ObjectUtil;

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
 * 合同分页列表查询
 */
@Slf4j
@AipToolSchema(
		name = "合同分页列表查询",
		description = {
				"查询合同分页列表，通过关键字模糊查询，关键字可以是**合同名称** **合同编号**",
				"入参说明：",
				"1. keyWord：关键字（非必填）",
				"2. pageNo：当前页（非必填，默认传1）",
				"3. pageSize：分页大小（非必填，默认传10）",
				"出参说明：",
				"1. 出参为合同分页列表JSON字符串"
		},
		toolGroups = "contract",
		requiresPermissions = "contract#purchaseContractHead:list",
		busMoudel = "contract",
		jsonTemplatePath = "/json/aip_plugin_contract_input_templates.json"
)
@RpcService("openServiceToAip_queryContractPageList")
public class ToAipQueryContractPageListServiceImpl extends AipBaseToolService {

	@Override
	public AiLogDto doInvoke(JSONObject aip, JSONObject params) {
		String keyWord = params.getString("keyWord");
		// defaultIfNull replaces only a missing or null value, so pageNo 0 or a negative pageSize
		// pass through unchanged and no range check happens here. A value that cannot be read as
		// an integer makes getInteger throw before any default applies.
		Integer pageNo = ObjectUtil.defaultIfNull(params.getInteger("pageNo"), 1);
		Integer pageSize = ObjectUtil.defaultIfNull(params.getInteger("pageSize"), 10);

		ContractRpcService contractRpcService = SrmRpcUtil.getExecuteServiceImpl(ContractRpcService.class);
		if (contractRpcService == null) {
			throw new ELSBootException("RPC服务不可用");
		}
		
		// keyWord may be null or blank and is forwarded without trimming.
		String result = contractRpcService.queryPageList(keyWord, pageNo, pageSize);
		
		return buildNoLogResult(aip, result);
	}
}
