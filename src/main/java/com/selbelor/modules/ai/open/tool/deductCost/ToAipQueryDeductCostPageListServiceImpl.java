/*
 * Serves an AI tool that pages through deduction documents using an optional fuzzy keyword.
 * doInvoke takes the keyword and paging values from the request, using 1 and 10 when they are
 * missing, calls queryHeadPageList on the DeductCostAiRpcService from SrmRpcUtil and returns that
 * string with fixed success fields. toolSchema sets the deduction list permission and an interface
 * code that matches the RpcService name.
 */
package com.selbelor.modules.ai.open.tool.deductCost;

import cn.hutool.core.util.ObjectUtil;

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
 * 扣款管理分页列表查询
 */
@RpcService("openServiceToAip_queryDeductCostPageList")
@Slf4j
public class ToAipQueryDeductCostPageListServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // No check is made on the keyword, so a null or blank one reaches the RPC call as is.
        String keyWord = requestParam.getString("keyWord");
        // defaultIfNull replaces only null; {"pageSize":20} becomes page 1 of size 20, and values
        // such as 0 or -5 pass through unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        // If no implementation is found, the call fails before any result field is written.
        DeductCostAiRpcService service = SrmRpcUtil.getExecuteServiceImpl(DeductCostAiRpcService.class);
        if (service == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = service.queryHeadPageList(keyWord, pageNo, pageSize);

        // The RPC string goes into the caller's result unparsed, and the same object is returned
        // inside AiLogDto.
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
        toolSchemaDto.setName("扣款管理分页列表查询");
        toolSchemaDto.setDescription("查询扣款管理分页列表，通过关键字模糊查询，关键字可以是**扣款单号** **供应商名称** **对账单号**\n" +
                "入参说明：\n" +
                "1. keyWord：关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认传1）\n" +
                "3. pageSize：分页大小（非必填，默认传10）\n" +
                "出参说明：\n" +
                "1. 出参为扣款管理分页列表JSON字符串");
        toolSchemaDto.setToolGroups("deductCost");
        toolSchemaDto.setRequiresPermissions("deductCost#purchaseDeductCost:list");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryDeductCostPageList");

        // The template is shared with the deduction detail tool, so editing it changes both input
        // definitions.
        JSONObject inputJson = readJsonFromFile("/json/aip_plugin_deduct_cost_input_templates.json");
        toolSchemaDto.buildData(inputJson);

        return toolSchemaDto;
    }
}
