/*
 * Exposes a lookup of one stock reconciliation statement's details as an AI tool, registered under
 * openServiceToAip_queryStockReconDetail. doInvoke requires a reconciliation number or a supplier
 * name. It then obtains StockReconciliationAiRpcService through SrmRpcUtil and places that
 * service's JSON string reply, along with fixed success fields, into the caller's result object.
 * toolSchema publishes the call's description, its purchaseReconciliation view permission and the
 * stock input template.
 */
package com.selbelor.modules.ai.open.tool.stockReconciliation;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.StockReconciliationAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 库存对账明细查询服务实现（RPC方式）
 *
 */
@Slf4j
@RpcService("openServiceToAip_queryStockReconDetail")
public class ToAipQueryStockReconciliationDetailServiceImpl extends AiBaseService {

    /**
     * Returns false on every call; the view permission for this tool is given in toolSchema.
     */
    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject param) {
        String reconciliationNumber = param.getString("reconciliationNumber");
        String supplierName = param.getString("supplierName");
        // Blank covers null, empty and whitespace-only values, so sending neither field, or only
        // spaces in both, throws. If one field is filled, the other reaches queryDetail unchanged,
        // even as null.
        if (StrUtil.isBlank(reconciliationNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("对账单号与供应商名称不能同时为空！");
        }
        // 通过 SrmRpcUtil 获取 RPC 服务实例并调用
        StockReconciliationAiRpcService executeService = SrmRpcUtil.getExecuteServiceImpl(StockReconciliationAiRpcService.class);
        // Stops with an error before any query when no StockReconciliationAiRpcService
        // implementation is found.
        if (executeService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String resultStr = executeService.queryDetail(reconciliationNumber, supplierName);
        // The reply is kept as a raw string. These puts overwrite any existing result, success,
        // code or message entries.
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
        toolSchemaDto.setName("库存对账单详情信息查询");
        toolSchemaDto.setDescription("查询库存对账单详情信息，**对账单号** **供应商名称** 两个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. reconciliationNumber：对账单号（非必填）\n" +
                "2. supplierName：供应商名称（非必填）\n" +
                "出参说明：\n" +
                "1. 出参为库存对账详情JSON字符串");
        toolSchemaDto.setToolGroups("stockReconciliation");
        toolSchemaDto.setRequiresPermissions("reconciliation#purchaseReconciliation:view");
        toolSchemaDto.setSimpleFlag("1");
        // The interface code mirrors the @RpcService value. The stock template file is shared with
        // the stock page list tool.
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryStockReconDetail");
        JSONObject inputTemplates = readJsonFromFile("/json/aip_plugin_stock_reconciliation_input_templates.json");
        toolSchemaDto.buildData(inputTemplates);
        return toolSchemaDto;
    }
}
