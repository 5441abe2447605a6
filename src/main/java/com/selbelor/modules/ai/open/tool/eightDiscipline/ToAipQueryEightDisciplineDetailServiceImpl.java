/*
 * Exposes the 8D improvement-report detail lookup as an AIP tool. doInvoke reads the report number
 * and supplier name from the request and requires at least one of them. It then looks up
 * EightDisciplinesAiRpcService through SrmRpcUtil on each call and returns that service's JSON
 * string, wrapped by the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.eightDiscipline;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.EightDisciplinesAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 8D改进单详情信息查询（AIP工具）
 */
@Slf4j
@AipToolSchema(
		name = "8D改进单详情信息查询",
		description = {
				"查询8D改进单详情信息，**8D报告编号** **供应商名称**两个参数至少要传一个才能查询",
				"入参说明：",
				"1. eightDisciplinesNumber：8D报告编号（非必填）",
				"2. supplierName：供应商名称（非必填）",
				"出参说明：1. 出参为8D改进详情JSON字符串"},
		toolGroups = "eightDisciplines",
		requiresPermissions = "eightDisciplines#purchaseEightDisciplines:query",
		busMoudel = "eightDisciplines",
		jsonTemplatePath = "/json/aip_plugin_eight_discipline_input_templates.json"
)
@RpcService("openServiceToAip_queryEightDisciplineDetail")
public class ToAipQueryEightDisciplineDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
    	String eightDisciplinesNumber = requestParam.getString("eightDisciplinesNumber");
		String supplierName = requestParam.getString("supplierName");
		// Hutool's isBlank treats null, empty and whitespace-only strings alike, so a request with
		// only {"supplierName":"  "} is rejected. A request with just one of the fields passes,
		// and the missing field is forwarded as null.
		if (StrUtil.isBlank(eightDisciplinesNumber) && StrUtil.isBlank(supplierName)) {
			throw new ELSBootException("8D报告编号与供应商名称不能同时为空！");
		}
        EightDisciplinesAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(EightDisciplinesAiRpcService.class);
        // The service is looked up on every call, not cached. This check makes an unavailable
        // service fail with this message instead of a NullPointerException at queryDetail.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(eightDisciplinesNumber, supplierName);
        return buildNoLogResult(result, rpcResult);
    }
}
