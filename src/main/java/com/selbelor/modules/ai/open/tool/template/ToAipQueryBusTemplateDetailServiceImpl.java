/*
 * Exposes an AI tool that returns the detailed configuration of one business template, found by
 * the required id field of the request. The id is checked, BusTemplateRpcService is resolved, and
 * the string from queryDetail is passed unparsed to buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.template;

import cn.hutool.core.util.StrUtil;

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
 * 查询业务模板详细配置信息
 */
@AipToolSchema(name = "业务模板详细配置查询",
        description = {
                "查询业务模板详细配置信息，用于建单规则校验（如需要哪些字段、字段是什么类型、是否必填等），**业务模板ID** 必传",
                "入参说明：1. id：业务模板ID（必填）",
                "出参说明：1. 出参为业务模板详细配置JSON字符串"
        },
        toolGroups = "busTemplateSkill",
        requiresPermissions = "NONE", busMoudel = "busTemplate",
        jsonTemplatePath = "/json/aip_plugin_bus_template_input_templates.json")
@Slf4j
@RpcService("openServiceToAip_queryBusTemplateDetail")
public class ToAipQueryBusTemplateDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String id = requestParam.getString("id");
        // A null, empty or whitespace-only id stops the call here, before any RPC service is
        // looked up.
        if (StrUtil.isBlank(id)) {
            throw new ELSBootException("业务模板ID不能为空！");
        }
        BusTemplateRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BusTemplateRpcService.class);
        // Guards against the lookup yielding no implementation, which would otherwise fail at the
        // queryDetail call.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(id);
        return buildNoLogResult(result, rpcResult);
    }
}
