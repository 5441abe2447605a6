/*
 * Serves an AI tool that fetches the detail of an additional-cost document by cost number or
 * supplier name. doInvoke checks that at least one of the two is non-blank, gets the
 * AddCostAiRpcService implementation from SrmRpcUtil and writes the string it returns into the
 * caller's result. toolSchema declares the tool, the view permission it needs and its interface
 * code, which is the same name as the RpcService annotation.
 */
package com.selbelor.modules.ai.open.tool.addCost;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AddCostAiRpcService;
import com.selbelor.modules.ai.service.AiBaseService;

import lombok.extern.slf4j.Slf4j;

@RpcService("openServiceToAip_queryAddCostDetail")
@Slf4j
public class ToAipQueryAddCostDetailServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // A missing key gives null here; StrUtil.isBlank treats null, empty and whitespace-only
        // values alike, so {"supplierName":"A"} passes the check with costNumber null.
        String costNumber = requestParam.getString("costNumber");
        String supplierName = requestParam.getString("supplierName");

        if (StrUtil.isBlank(costNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("费用单号与供应商名称不能同时为空！");
        }

        AddCostAiRpcService service = SrmRpcUtil.getExecuteServiceImpl(AddCostAiRpcService.class);
        if (service == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // The blank one of the two values is forwarded unchanged, so it may reach queryDetail as
        // null.
        String rpcResult = service.queryDetail(costNumber, supplierName);

        // The caller's result object is filled in place and also wrapped in the returned AiLogDto;
        // the RPC string is stored as is, without being parsed.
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
        toolSchemaDto.setName("附加费用单详情信息查询");
        toolSchemaDto.setDescription("查询附加费用单详情信息，**费用单号** **供应商名称**两个参数至少要传一个才能查询\n" +
                "入参说明：\n" +
                "1. costNumber：费用单号（非必填）\n" +
                "2. supplierName：供应商名称（非必填）\n" +
                "出参说明：\n" +
                "1. 出参为附加费用详情JSON字符串");
        toolSchemaDto.setToolGroups("addCost");
        toolSchemaDto.setRequiresPermissions("finance#purchaseAddCost:view");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryAddCostDetail");

        // The add-cost page-list tool reads the same template path, so editing that file changes
        // the input passed to buildData for both tools.
        JSONObject inputJson = readJsonFromFile("/json/aip_plugin_add_cost_input_templates.json");
        toolSchemaDto.buildData(inputJson);

        return toolSchemaDto;
    }
}
