/*
 * Serves an AI tool that fetches incoming invoice details from a remote service. doInvoke reads
 * three optional identifiers, rejects the request when all are blank, obtains InvoiceAiRpcService
 * and writes its JSON string with fixed success fields into the caller's result. toolSchema tells
 * the model the same parameter names, so the description and the keys read in doInvoke must stay
 * in step.
 */
package com.selbelor.modules.ai.open.tool.invoice;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.InvoiceAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * AI 调用入口：
 * <p>
 * 查询进项发票详情
 * </p>
 */
@Slf4j
@RpcService("openServiceToAip_queryInvoiceDetail")
public class ToAipQueryInvoiceDetailServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // 1.提取参数
        final String reconciliationNumber = requestParam.getString("reconciliationNumber");
        final String invoiceNumber = requestParam.getString("invoiceNumber");
        final String invoiceNo = requestParam.getString("invoiceNo");

        // 2.校验参数
        if (StrUtil.isBlank(reconciliationNumber) && StrUtil.isBlank(invoiceNumber) && StrUtil.isBlank(invoiceNo)) {
            // StrUtil.isBlank counts null, empty and whitespace-only strings as blank, so
            // {"invoiceNo":"  "} with the other two keys absent throws here; one non-blank value
            // is enough to pass.
            throw new ELSBootException("对账单号、发票单号、发票号码不能同时为空！");
        }

        // 3.通过 RPC 查询结果
        final InvoiceAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(InvoiceAiRpcService.class);
        // The lookup may return null, so this fails with a readable message instead of a
        // NullPointerException on the next call.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // Null or blank identifiers are forwarded as they arrived; the returned JSON string is
        // stored without parsing.
        String rpcResult = rpcService.queryDetail(reconciliationNumber, invoiceNumber, invoiceNo);

        // 4.返回结果
        result.put("result", rpcResult);
        // Reached only if the RPC returned without throwing; the caller's result object is filled
        // in place, and that same instance is wrapped below.
        result.put("success", true);
        result.put("code", 200);
        result.put("message", "查询成功");
        final AiLogDto aiLogDto = new AiLogDto();
        aiLogDto.setResult(result);
        aiLogDto.setNeedLog(false); // 不需要记录日志
        return aiLogDto;
    }

    /**
     * 返回工具信息，包括参数和基本描述
     */
    public ToolSchemaDto toolSchema(){
        ToolSchemaDto aiToolDto = new ToolSchemaDto();
        aiToolDto.setName("进项发票单详情信息查询");
        aiToolDto.setDescription("查询进项发票单详情信息，**对账单号** **发票单号** **发票号码**三个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. reconciliationNumber：对账单号（非必填）\n" +
                "2. invoiceNumber：发票单号（非必填）\n" +
                "3. invoiceNo：发票号码（非必填）\n" +
                "出参说明：1. 出参为进项发票详情JSON字符串");
        aiToolDto.setToolGroups("invoice");
        aiToolDto.setRequiresPermissions("finance#purchaseInvoice:view");
        aiToolDto.setSimpleFlag("1"); // 开启极简答案模式
        aiToolDto.setInterfaceCode("openServiceToAip_queryInvoiceDetail");
        // Same template file as the invoice page-list tool, so editing it changes both schemas.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_invoice_input_templates.json");
        aiToolDto.buildData(jsonObject);
        return aiToolDto;
    }
}
