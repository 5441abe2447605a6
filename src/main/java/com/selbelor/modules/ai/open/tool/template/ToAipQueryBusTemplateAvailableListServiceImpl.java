/*
 * Exposes an AI tool that takes a required businessType from the request JSON and fetches the
 * business templates that are in usable state through BusTemplateRpcService. The RPC's string
 * result goes unchanged into the base class's buildNoLogResult, whose return value is the tool
 * result. The type is validated before the service lookup, so a blank type fails without any
 * remote call.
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
 * 查询可用业务模板列表
 */
@AipToolSchema(name = "可用业务模板列表查询",
        description = {
                "根据业务类型查询对应的可用状态的业务模板列表信息，用于建单时选择业务模板创建单据。**业务类型**必传",
                "入参说明：1. businessType：业务类型（必填）",
                "出参说明：1. 出参为可用状态的业务模板列表信息JSON字符串"
        },
        toolGroups = "busTemplateSkill",
        requiresPermissions = "", busMoudel = "busTemplate",
        jsonTemplatePath = "/json/aip_plugin_bus_template_input_templates.json")
@Slf4j
@RpcService("openServiceToAip_queryBusTemplateAvailableList")
public class ToAipQueryBusTemplateAvailableListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String businessType = requestParam.getString("businessType");
        // isBlank treats null, empty and whitespace-only values alike, so a request missing the
        // key or sending " " is rejected here.
        if (StrUtil.isBlank(businessType)) {
            throw new ELSBootException("业务类型不能为空！");
        }
        // The service is resolved on every call instead of being kept in a field.
        BusTemplateRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BusTemplateRpcService.class);
        // A null lookup becomes an ELSBootException with a readable message, rather than a
        // NullPointerException at the query below.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryAvailableList(businessType);
        return buildNoLogResult(result, rpcResult);
    }
}
