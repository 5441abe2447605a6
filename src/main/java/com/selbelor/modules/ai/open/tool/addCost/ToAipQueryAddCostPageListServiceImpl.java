/*
 * Serves an AI tool that lists additional-cost documents page by page, filtered by a fuzzy
 * keyword. doInvoke reads the keyword and paging values, filling in page 1 and size 10 when they
 * are absent, then calls queryHeadPageList on the AddCostAiRpcService from SrmRpcUtil and returns
 * its string inside fixed success fields. toolSchema declares the list permission and the
 * interface code, which matches the RpcService name.
 */
package com.selbelor.modules.ai.open.tool.addCost;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AddCostAiRpcService;
import com.selbelor.modules.ai.service.AiBaseService;

import lombok.extern.slf4j.Slf4j;

@RpcService("openServiceToAip_queryAddCostPageList")
@Slf4j
public class ToAipQueryAddCostPageListServiceImpl extends AiBaseService {

    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // The keyword is not validated: null or blank is passed straight through to the RPC call.
        String keyWord = requestParam.getString("keyWord");
        // Only a missing or null value takes the default; for example {"keyWord":"x"} becomes
        // queryHeadPageList("x", 1, 10), while an explicit 0 or negative number is forwarded
        // unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        AddCostAiRpcService service = SrmRpcUtil.getExecuteServiceImpl(AddCostAiRpcService.class);
        if (service == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = service.queryHeadPageList(keyWord, pageNo, pageSize);

        // The result stores the unparsed RPC string, and the same object is handed back through
        // AiLogDto with logging turned off.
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
        toolSchemaDto.setName("附加费用分页列表查询");
        toolSchemaDto.setDescription("查询附加费用分页列表，通过关键字模糊查询，关键字可以是**费用单号** **供应商名称** **对账单号**\n" +
                "入参说明：\n" +
                "1. keyWord：关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认传1）\n" +
                "3. pageSize：分页大小（非必填，默认传10）\n" +
                "出参说明：\n" +
                "1. 出参为附加费用分页列表JSON字符串");
        toolSchemaDto.setToolGroups("addCost");
        toolSchemaDto.setRequiresPermissions("finance#purchaseAddCost:list");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryAddCostPageList");

        // The path is shared with the add-cost detail tool, so both schemas get their input
        // definition from one file.
        JSONObject inputJson = readJsonFromFile("/json/aip_plugin_add_cost_input_templates.json");
        toolSchemaDto.buildData(inputJson);

        return toolSchemaDto;
    }
}
