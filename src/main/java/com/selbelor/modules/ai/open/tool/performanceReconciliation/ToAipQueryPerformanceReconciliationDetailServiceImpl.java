/*
 * Exposes a lookup of one performance reconciliation statement's details as an AI tool, registered
 * under openServiceToAip_queryPerReconDetail. doInvoke first checks that a reconciliation number
 * or a supplier name is present. It then resolves PerformanceReconciliationAiRpcService through
 * SrmRpcUtil and writes that service's JSON string reply, plus fixed success fields, into the
 * caller's result object. toolSchema describes the same call to the AI side, including its view
 * permission and its input template.
 */
package com.selbelor.modules.ai.open.tool.performanceReconciliation;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.PerformanceReconciliationAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 履约对账明细查询服务实现（RPC方式）
 *
 */
@Slf4j
@RpcService("openServiceToAip_queryPerReconDetail")
public class ToAipQueryPerformanceReconciliationDetailServiceImpl extends AiBaseService {

    /**
     * Returns false on every call; the view permission this tool needs is declared separately in
     * toolSchema.
     */
    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject param) {
        String reconciliationNumber = param.getString("reconciliationNumber");
        String supplierName = param.getString("supplierName");
        // StrUtil.isBlank treats null, empty and whitespace-only text alike, so
        // {reconciliationNumber: "  "} with no supplierName is rejected. When only one value is
        // present, the other is forwarded to queryDetail as it is, even if it is null.
        if (StrUtil.isBlank(reconciliationNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("对账单号与供应商名称不能同时为空！");
        }
        // 通过 SrmRpcUtil 获取 RPC 服务实例并调用
        PerformanceReconciliationAiRpcService executeService = SrmRpcUtil.getExecuteServiceImpl(PerformanceReconciliationAiRpcService.class);
        // Fails before any query when no implementation can be resolved, rather than calling
        // through a null reference.
        if (executeService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String resultStr = executeService.queryDetail(reconciliationNumber, supplierName);
        // The reply is stored as a raw string, not parsed JSON. put replaces any earlier values of
        // these four keys on the caller's result object.
        result.put("result", resultStr);
        result.put("success", true);
        result.put("code", 200);
        result.put("message", "查询成功");
        AiLogDto logDto = new AiLogDto();
        logDto.setResult(result);
        logDto.setNeedLog(false);
        return logDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("履约对账单详情信息查询");
        toolSchemaDto.setDescription("查询履约对账单详情信息，**对账单号** **供应商名称** 两个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. reconciliationNumber：对账单号（非必填）\n" +
                "2. supplierName：供应商名称（非必填）\n" +
                "出参说明：\n" +
                "1. 出参为履约对账详情JSON字符串");
        toolSchemaDto.setToolGroups("performanceReconciliation");
        toolSchemaDto.setRequiresPermissions("reconciliation#purchasePerformanceReconciliation:view");
        toolSchemaDto.setSimpleFlag("1");
        // The interface code repeats the @RpcService value. The template file is the same one the
        // performance page list tool reads.
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryPerReconDetail");
        JSONObject inputTemplates = readJsonFromFile("/json/aip_plugin_performance_reconciliation_input_templates.json");
        toolSchemaDto.buildData(inputTemplates);
        return toolSchemaDto;
    }
}
