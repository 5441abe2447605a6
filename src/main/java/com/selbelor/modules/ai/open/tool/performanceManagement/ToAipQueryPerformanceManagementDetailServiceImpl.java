/*
 * Exposes a lookup of one performance report's details as an AI tool. doInvoke reads reportNumber
 * and reportName from actualData and rejects the call when both are blank. It then fetches the
 * PerformanceManagementAiRpcService implementation through SrmRpcUtil and passes its result
 * string, together with initData, to the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.performanceManagement;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PerformanceManagementAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 查询绩效管理单详情信息
 *
 */
@Slf4j
@AipToolSchema(name = "绩效管理单详情信息查询",
        description = {
                "查询绩效管理单详情信息，**报表编号** **报表名称**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. reportNumber：报表编号（非必填）",
        "2. reportName：报表名称（非必填）",
        "出参说明：1. 出参为绩效管理详情JSON字符串"},
        toolGroups = "performanceManagement",
        requiresPermissions = {"performanceTemplate#PurchasePerformanceTemplateHead:view"},
        busMoudel = "performanceReport",
        jsonTemplatePath = "/json/aip_plugin_performance_management_input_templates.json"
)
@RpcService("openServiceToAip_queryPerformanceManagementDetail")
public class ToAipQueryPerformanceManagementDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject initData, JSONObject actualData) {
        String reportNumber = actualData.getString("reportNumber");
        String reportName = actualData.getString("reportName");

        // Either key alone is enough. A null or whitespace-only value counts as blank, so
        // {"reportName":" "} with no reportNumber fails here, before any service lookup.
        if (StrUtil.isBlank(reportNumber) && StrUtil.isBlank(reportName)) {
            throw new ELSBootException("报表编号与报表名称不能同时为空！");
        }

        PerformanceManagementAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PerformanceManagementAiRpcService.class);
        // The lookup can return null, so the check must come before queryDetail is called.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        
        // Both values go through unchanged, so one of them may still be null or blank here.
        String result = rpcService.queryDetail(reportNumber, reportName);
        return buildNoLogResult(initData, result);
    }
}
