/*
 * Serves an AI tool that returns the detail of a deduction document, looked up by deduction number
 * or supplier name. doInvoke rejects the request when both values are blank, gets the
 * DeductCostAiRpcService implementation from SrmRpcUtil, passes both values to queryDetail and
 * puts the returned string into the caller's result with success, code and message set. toolSchema
 * sets the deduction view permission and an interface code equal to the RpcService name.
 */
package com.selbelor.modules.ai.open.tool.deductCost;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.DeductCostAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 扣款管理单详情信息查询
 */
@RpcService("openServiceToAip_queryDeductCostDetail")
@Slf4j
public class ToAipQueryDeductCostDetailServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // getString returns null for an absent key; isBlank also counts empty and whitespace-only
        // strings, so the request fails only when neither value has visible text.
        String deductNumber = requestParam.getString("deductNumber");
        String supplierName = requestParam.getString("supplierName");

        if (StrUtil.isBlank(deductNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("扣款单号与供应商名称不能同时为空！");
        }

        DeductCostAiRpcService service = SrmRpcUtil.getExecuteServiceImpl(DeductCostAiRpcService.class);
        if (service == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // The other value may still be null or blank when it reaches the RPC service, because only
        // their combination is checked.
        String rpcResult = service.queryDetail(deductNumber, supplierName);

        // These four entries are written into the caller's object, which is also the result
        // carried by the returned AiLogDto with needLog false.
        result.put("result", rpcResult);
        result.put("success", true);
        result.put("code", 200);
        result.put("message", "查询成功");

        AiLogDto aiLogDto = new AiLogDto();
        aiLogDto.setResult(result);
        aiLogDto.setNeedLog(false);
        return aiLogDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("扣款管理单详情信息查询");
        toolSchemaDto.setDescription("查询扣款管理单详情信息，**扣款单号** **供应商名称**两个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. deductNumber：扣款单号（非必填）\n" +
                "2. supplierName：供应商名称（非必填）\n" +
                "出参说明：\n" +
                "1. 出参为扣款管理详情JSON字符串");
        toolSchemaDto.setToolGroups("deductCost");
        toolSchemaDto.setRequiresPermissions("deductCost#purchaseDeductCost:view");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryDeductCostDetail");

        // The deduction page-list tool reads this same template path, so changes to that file
        // affect the input passed to buildData for both tools.
        JSONObject inputJson = readJsonFromFile("/json/aip_plugin_deduct_cost_input_templates.json");
        toolSchemaDto.buildData(inputJson);

        return toolSchemaDto;
    }
}
