/*
 * Exposes a site inspection detail lookup as an AI tool: it reads documentsSerialNumber and
 * supplierName from the request JSON, requires at least one to be non-blank, resolves
 * SiteInspectionAiRpcService through SrmRpcUtil and passes the text it returns to
 * buildNoLogResult. Invalid input and a missing RPC service both end in ELSBootException rather
 * than a message string.
 */
package com.selbelor.modules.ai.open.tool.siteInspection;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SiteInspectionAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 现场考察单详情信息查询Tool实现
 */
@Slf4j
@AipToolSchema(name = "现场考察单详情信息查询",
        description = {"查询现场考察单详情信息，**现场考察单号** **供应商名称**两个参数至少要传一个才能查询", "入参说明：",
                "1. documentsSerialNumber：现场考察单号（非必填）", "2. supplierName：供应商名称（非必填）",
                "出参说明：1. 出参为现场考察详情JSON字符串"},
        toolGroups = "siteInspection",
        requiresPermissions = "siteInspection#purchaseInspectionHead:query",
        busMoudel = "siteInspection",
        jsonTemplatePath = "/json/aip_plugin_site_inspection_input_templates.json")
@RpcService("openServiceToAip_querySiteInspectionDetail")
public class ToAipQuerySiteInspectionDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // Both values are forwarded unchanged, so one may still be blank or null when the RPC side
        // receives it.
        String documentsSerialNumber = requestParam.getString("documentsSerialNumber");
        String supplierName = requestParam.getString("supplierName");

        // Checked before any service lookup; unlike the supplier rectification detail query, which
        // returns a message for the same case, this throws.
        if (StrUtil.isBlank(documentsSerialNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("现场考察单号与供应商名称不能同时为空！");
        }

        // 通过RPC调用现场考察服务
        SiteInspectionAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SiteInspectionAiRpcService.class);
        // A null lookup result stops the call with a clear exception instead of a
        // NullPointerException at queryDetail.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = rpcService.queryDetail(documentsSerialNumber, supplierName);
        // The RPC text goes into the shared result object through the base class helper.
        return buildNoLogResult(result, rpcResult);
    }

}
