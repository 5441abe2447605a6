/*
 * Looks up one performance report's details for the AI tool layer from a report number, a report
 * name or both. Blank input is rejected before any remote lookup. The RPC service is then fetched
 * and its detail string is handed to the inherited buildNoLogResult together with the caller's
 * result object.
 */
package com.selbelor.modules.ai.open.tool.performanceReport;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PerformanceReportAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(
        name = "绩效报告单详情信息查询",
        description = {
                "查询绩效报告单详情信息，**报表编号** **报表名称**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. reportNumber：报表编号（非必填）",
                "2. reportName：报表名称（非必填）",
                "出参说明：1. 出参为绩效报告详情JSON字符串"
        },
        requiresPermissions = "performance#purchaseNewPerformanceReportHead:queryById",
        busMoudel = "performanceManageReport",
        toolGroups = "performanceReport",
        jsonTemplatePath = "/json/aip_plugin_performance_report_input_templates.json"
)
@RpcService("openServiceToAip_queryPerformanceReportDetail")
@Slf4j
public class ToAipQueryPerformanceReportDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String reportNumber = requestParam.getString("reportNumber");
        String reportName = requestParam.getString("reportName");
        // StrUtil.isBlank treats null, empty and whitespace-only text alike, so a request such as
        // {"reportNumber":"  "} with no reportName fails here.
        if (StrUtil.isBlank(reportNumber) && StrUtil.isBlank(reportName)) {
            throw new ELSBootException("报表编号与报表名称不能同时为空！");
        }
        PerformanceReportAiRpcService rpcService =
                SrmRpcUtil.getExecuteServiceImpl(PerformanceReportAiRpcService.class);
        // A null lookup result means no executable implementation was found, and it is turned into
        // a business exception here.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // One blank argument can still be passed through, for example a number with a null name,
        // and the remote service is left to match on whatever it receives.
        String rpcResult = rpcService.queryDetail(reportNumber, reportName);
        return buildNoLogResult(result, rpcResult);
    }
}
