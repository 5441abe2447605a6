/*
 * Serves an AI tool that fetches payment application details from a remote service. doInvoke reads
 * an application number and a supplier name, rejects the request when both are blank, obtains
 * PaymentApplyAiRpcService and writes its JSON string with fixed success fields into the caller's
 * result. toolSchema gives the model the same two parameter names, so both places must change
 * together.
 */
package com.selbelor.modules.ai.open.tool.paymentApply;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.PaymentApplyAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * AI 调用入口：
 * <p>
 * 查询付款申请单详情
 * </p>
 */
@Slf4j
@RpcService("openServiceToAip_queryPaymentApplyDetail")
public class ToAipQueryPaymentApplyDetailServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // 1.提取参数
        final String paymentApplyNumber = requestParam.getString("paymentApplyNumber");
        final String supplierName = requestParam.getString("supplierName");

        // 2.校验参数
        if (StrUtil.isBlank(paymentApplyNumber) && StrUtil.isBlank(supplierName)) {
            // StrUtil.isBlank treats null, empty and whitespace-only as blank; {"supplierName":""}
            // with no paymentApplyNumber throws here, while either value alone being non-blank
            // lets the call continue.
            throw new ELSBootException("付款申请编号与供应商名称不能同时为空！");
        }

        // 3.通过 RPC 查询结果
        final PaymentApplyAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PaymentApplyAiRpcService.class);
        // The lookup may return null; failing here avoids a NullPointerException on queryDetail.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // The blank value of the pair, if any, is forwarded unchanged; the returned string is
        // stored without parsing.
        String rpcResult = rpcService.queryDetail(paymentApplyNumber, supplierName);

        // 4.返回结果
        result.put("result", rpcResult);
        // Reached only if the RPC returned; the caller's result object is filled in place and
        // wrapped below.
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
        aiToolDto.setName("付款申请单详情信息查询");
        // States the at-least-one rule that doInvoke enforces, so the model can supply a valid
        // pair.
        aiToolDto.setDescription("查询付款申请单详情信息，**付款申请编号** **供应商名称**两个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. paymentApplyNumber：付款申请编号（非必填）\n" +
                "2. supplierName：供应商名称（非必填）\n" +
                "出参说明：1. 出参为付款申请详情JSON字符串");
        aiToolDto.setToolGroups("paymentApply");
        aiToolDto.setRequiresPermissions("paymentApply#purchasePaymentApplyHead:view");
        aiToolDto.setSimpleFlag("1"); // 开启极简答案模式
        aiToolDto.setInterfaceCode("openServiceToAip_queryPaymentApplyDetail");
        // Same template file as the payment application page-list tool; edits affect both schemas.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_payment_apply_input_templates.json");
        aiToolDto.buildData(jsonObject);
        return aiToolDto;
    }
}
