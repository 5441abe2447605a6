/*
 * Exposes the mould master-data detail lookup as an AIP tool, following the same steps as the 8D
 * detail tool. doInvoke reads the mould number and supplier name and insists on at least one of
 * them. It resolves MouldDataAiRpcService through SrmRpcUtil on each call and returns its JSON
 * string through the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.mouldData;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.MouldDataAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 模具主数据单详情信息查询（AIP工具）
 */
@Slf4j
@AipToolSchema(
		name = "模具主数据单详情信息查询",
		description = {
				"查询模具主数据单详情信息，**模具编号** **供应商名称**两个参数至少要传一个才能查询",
				"入参说明：",
				"1. mouldNumber：模具编号（非必填）",
				"2. supplierName：供应商名称（非必填）",
				"出参说明：1. 出参为模具主数据详情JSON字符串"},
		toolGroups = "mouldData",
		requiresPermissions = "purchaseMouldData#purchaseMouldData:query",
		busMoudel = "mouldData",
		jsonTemplatePath = "/json/aip_plugin_mould_data_input_templates.json"
)
@RpcService("openServiceToAip_queryMouldDataDetail")
public class ToAipQueryMouldDataDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
    	String mouldNumber = requestParam.getString("mouldNumber");
		String supplierName = requestParam.getString("supplierName");
		// A request where both values are blank (null, empty or whitespace) is rejected before any
		// remote call. For example, {"mouldNumber":"M1"} alone passes, and supplierName goes on as
		// null.
		if (StrUtil.isBlank(mouldNumber) && StrUtil.isBlank(supplierName)) {
			throw new ELSBootException("模具编号与供应商名称不能同时为空！");
		}
        MouldDataAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(MouldDataAiRpcService.class);
        // Guards against a missing service implementation, so the failure carries a message rather
        // than a NullPointerException.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(mouldNumber, supplierName);
        return buildNoLogResult(result, rpcResult);
    }
}
