/*
 * Serves an AI tool that lists incoming invoices page by page, filtered by one keyword. doInvoke
 * reads the keyword and paging values, fills in defaults, calls
 * InvoiceAiRpcService.queryHeadPageList and writes its JSON string with fixed success fields into
 * the caller's result. toolSchema documents the same keys and defaults for the model.
 */
package com.selbelor.modules.ai.open.tool.invoice;

import cn.hutool.core.util.ObjectUtil;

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
 * 查询进项发票分页列表
 * </p>
 */
@Slf4j
@RpcService("openServiceToAip_queryInvoicePageList")
public class ToAipQueryInvoicePageListServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // 1.提取参数
        final String keyWord = requestParam.getString("keyWord");
        // Only a missing or null pageNo becomes 1; 0 or negative values reach the RPC unchanged.
        // Example: {"keyWord":"A1"} leads to queryHeadPageList("A1", 1, 10).
        final Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        final Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        // 2.通过 RPC 查询结果
        final InvoiceAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(InvoiceAiRpcService.class);
        // The lookup may return null; failing here gives a readable message instead of a
        // NullPointerException.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord is forwarded even when null or blank, since no check precedes this call.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);

        // 3.返回结果
        result.put("result", rpcResult);
        // Set only after the RPC returned; an exception from it propagates before the result is
        // touched.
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
        aiToolDto.setName("进项发票分页列表查询");
        // The defaults stated here must match the 1 and 10 applied in doInvoke.
        aiToolDto.setDescription("查询进项发票分页列表，通过关键字模糊查询，关键字可以是**对账单号** **发票单号** **发票号码**\n" +
                "入参说明：\n" +
                "1. keyWord：关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认1）\n" +
                "3. pageSize：分页大小（非必填，默认10）\n" +
                "出参说明：1. 出参为进项发票分页列表JSON字符串");
        aiToolDto.setToolGroups("invoice");
        aiToolDto.setRequiresPermissions("finance#purchaseInvoice:list");
        aiToolDto.setSimpleFlag("1"); // 开启极简答案模式
        aiToolDto.setInterfaceCode("openServiceToAip_queryInvoicePageList");
        // Shares its input template file with the invoice detail tool.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_invoice_input_templates.json");
        aiToolDto.buildData(jsonObject);
        return aiToolDto;
    }
}
