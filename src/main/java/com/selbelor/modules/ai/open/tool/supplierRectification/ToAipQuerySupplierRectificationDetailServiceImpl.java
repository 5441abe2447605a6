/*
 * Answers an AI tool call for one supplier rectification's details. It reads a report code and a
 * supplier name from the request and rejects the call when both are blank. It then looks up the
 * rectification RPC service on every call and passes the service's string reply to the inherited
 * result builder.
 */
package com.selbelor.modules.ai.open.tool.supplierRectification;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SupplierRectificationAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * AI 插件：根据整改单号或供应商名称查询供应商整改详情
 */
@Slf4j
@AipToolSchema(
        name = "供应商整改单详情信息查询",
        description = {"查询供应商整改单详情信息，**整改单号** **供应商名称**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. reportCode：整改单号（非必填）",
                "2. supplierName：供应商名称（非必填）",
                "出参说明：1. 出参为供应商整改详情JSON字符串"},
        toolGroups = "supplierRectification",
        requiresPermissions = "supplierRetification#purchaseSupplierRectification:query",
        busMoudel = "supplierRetification",
        jsonTemplatePath = "/json/aip_plugin_supplier_rectification_input_templates.json"
)
@RpcService("openServiceToAip_querySupplierRectificationDetail")
public class ToAipQuerySupplierRectificationDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String reportCode = requestParam.getString("reportCode");
        String supplierName = requestParam.getString("supplierName");
        // Either key alone is enough. StrUtil.isBlank treats null, empty and whitespace-only
        // values as blank, so {"reportCode":" "} with no supplierName is rejected here.
        if(StrUtil.isBlank(reportCode) && StrUtil.isBlank(supplierName)){
            throw new ELSBootException("整改单号与供应商名称不能同时为空！");
        }
        SupplierRectificationAiRpcService rpcService = (SupplierRectificationAiRpcService) SrmRpcUtil.getExecuteServiceImpl(
                SupplierRectificationAiRpcService.class);
        // A null lookup means no implementation was found, so the call stops with a business
        // exception before any query is made.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // Both values are forwarded as read, so one of them may still be null or blank; matching
        // on them is left to the RPC side.
        String rpcResult = rpcService.queryDetail(reportCode, supplierName);
        return buildNoLogResult(result, rpcResult);
    }
}
