/*
 * Serves an AI tool that lists payment applications page by page, filtered by one keyword.
 * doInvoke reads the keyword and paging values, fills in defaults, calls
 * PaymentApplyAiRpcService.queryHeadPageList and puts its JSON string with fixed success fields
 * into the caller's result. toolSchema documents the same keys and defaults for the model.
 */
package com.selbelor.modules.ai.open.tool.paymentApply;

import cn.hutool.core.util.ObjectUtil;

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
 * 查询付款申请分页列表
 * </p>
 */
@Slf4j
@RpcService("openServiceToAip_queryPaymentApplyPageList")
public class ToAipQueryPaymentApplyPageListServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // 1.提取参数
        final String keyWord = requestParam.getString("keyWord");
        // Only a null or missing pageNo becomes 1; 0 or negative values pass through. Example:
        // {"pageSize":20} leads to queryHeadPageList(null, 1, 20).
        final Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        final Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        // 2.通过 RPC 查询结果
        final PaymentApplyAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PaymentApplyAiRpcService.class);
        // The lookup may return null; failing here gives a readable message instead of a
        // NullPointerException.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord goes to the RPC unchecked, so null or blank is allowed here.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);

        // 3.返回结果
        result.put("result", rpcResult);
        // Set only after the RPC returned; an exception from it propagates before these fields are
        // written.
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
        aiToolDto.setName("付款申请分页列表查询");
        // The defaults of 1 and 10 described here must match those applied in doInvoke.
        aiToolDto.setDescription("查询付款申请分页列表，通过关键字模糊查询，关键字可以是**付款申请编号** **供应商名称**\n" +
                "入参说明：\n" +
                "1. keyWord：关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认1）\n" +
                "3. pageSize：分页大小（非必填，默认10）\n" +
                "出参说明：1. 出参为付款申请分页列表JSON字符串");
        aiToolDto.setToolGroups("paymentApply");
        aiToolDto.setRequiresPermissions("paymentApply#purchasePaymentApplyHead:list");
        aiToolDto.setSimpleFlag("1"); // 开启极简答案模式
        aiToolDto.setInterfaceCode("openServiceToAip_queryPaymentApplyPageList");
        // Shares its input template file with the payment application detail tool.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_payment_apply_input_templates.json");
        aiToolDto.buildData(jsonObject);
        return aiToolDto;
    }
}
