/*
 * Exposes an AI tool for a paged search of business templates, filtered by businessType and
 * keyWord. Unlike the other template tools it requires no field. Missing paging values get
 * defaults, and filters are forwarded as they are to queryPageList. The returned JSON string
 * becomes the tool result via buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.template;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.BusTemplateRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 查询业务模板分页列表
 */
@AipToolSchema(name = "业务模板列表查询",
        description = {
                "查询业务模板分页列表，通过业务类型及关键字查询，关键字是**模板名称** **模板编号**",
                "入参说明：",
                "1. businessType：业务类型，精确查询（非必填）",
                "2. keyWord：关键字，模糊查询（非必填）",
                "3. pageNo：当前页（非必填，默认1）",
                "4. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为业务模板分页列表JSON字符串"
        },
        toolGroups = "busTemplateSkill",
        requiresPermissions = "template#templateHead:list",
        busMoudel = "busTemplate",
        jsonTemplatePath = "/json/aip_plugin_bus_template_input_templates.json")
@Slf4j
@RpcService("openServiceToAip_queryBusTemplatePageList")
public class ToAipQueryBusTemplatePageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // Neither filter is validated or trimmed, so an absent key reaches the RPC as null and an
        // empty one as "".
        String businessType = requestParam.getString("businessType");
        String keyWord = requestParam.getString("keyWord");
        // defaultIfNull only replaces absence: a missing pageNo becomes 1, but an explicit 0 or -1
        // is kept. For example {"keyWord":"abc"} queries page 1 with size 10.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        BusTemplateRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BusTemplateRpcService.class);
        // Same guard as the sibling template tools: no resolved implementation means no query.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryPageList(businessType, keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
