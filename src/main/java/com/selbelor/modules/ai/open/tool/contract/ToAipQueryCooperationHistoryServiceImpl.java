/*
 * Exposes a tool that reports cooperation history for a material, a supplier or both. It queries
 * two services: order item records from the order RPC service and contract item records from the
 * contract RPC service. Both calls receive the same filters and paging values, and their two JSON
 * strings are combined into one JSONObject under fixed keys. The order query runs first, so if the
 * contract service is missing, the order query has already been made before the call fails.
 */
package com.selbelor.modules.ai.open.tool.contract;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.ContractRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;
import com.selbelor.modules.order.api.ai.service.OrderAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 合作情况查询（采购记录+合同记录）
 */
@Slf4j
@AipToolSchema(
		name = "合作情况查询",
		description = {
				"查询物料跟哪些供应商有采购记录或者合同记录，或者根据供应商维度查询，**物料名称** **供应商名称** 两个参数至少要传一个才能查询",
				"入参说明：",
				"1. materialName：物料名称（非必填）",
				"2. supplierName：供应商名称（非必填）",
				"3. pageNo：当前页（非必填，默认传1）",
				"4. pageSize：分页大小（非必填，默认传10）",
				"出参说明：",
				"1. 出参为查询到的采购记录+合同记录分页列表JSON字符串"
		},
		toolGroups = "contract,order",
		requiresPermissions = "order#purchaseOrderItem:list,contract#purchaseContractHead:list",
		busMoudel = "contract",
		jsonTemplatePath = "/json/aip_plugin_contract_input_templates.json"
)
@RpcService("openServiceToAip_queryCooperationHistory")
public class ToAipQueryCooperationHistoryServiceImpl extends AipBaseToolService {

	@Override
	public AiLogDto doInvoke(JSONObject aip, JSONObject params) {
		String materialName = params.getString("materialName");
		String supplierName = params.getString("supplierName");
		Integer pageNo = ObjectUtil.defaultIfNull(params.getInteger("pageNo"), 1);
		Integer pageSize = ObjectUtil.defaultIfNull(params.getInteger("pageSize"), 10);
		
		// The call is rejected only when both names are blank, and this check runs before either
		// service is looked up.
		if (StrUtil.isBlank(materialName) && StrUtil.isBlank(supplierName)) {
			throw new ELSBootException("物料名称与供应商名称不能同时为空！");
		}

		// 采购记录
		OrderAiRpcService orderAiRpcService = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class);
		if (orderAiRpcService == null) {
			throw new ELSBootException("订单RPC服务不可用");
		}
		// The first three arguments are passed as null, which leaves material name, supplier name
		// and paging as the only filters sent.
		String purchaseHistory = orderAiRpcService.queryItemPageList(
				null, null, null, materialName, supplierName, pageNo, pageSize);
		
		// 合同记录
		ContractRpcService contractRpcService = SrmRpcUtil.getExecuteServiceImpl(ContractRpcService.class);
		if (contractRpcService == null) {
			throw new ELSBootException("合同RPC服务不可用");
		}
		String contractHistory = contractRpcService.queryItemPageList(
				materialName, supplierName, pageNo, pageSize);
		
		// Each value is stored as the raw returned string, not parsed, so the result holds two
		// JSON strings. For example, page 2 of size 10 gives each list its own page 2, not one
		// merged 20-row page.
		JSONObject result = new JSONObject();
		result.put("采购记录行", purchaseHistory);
		result.put("合同记录行", contractHistory);
		
		return buildNoLogResult(aip, result);
	}
}
