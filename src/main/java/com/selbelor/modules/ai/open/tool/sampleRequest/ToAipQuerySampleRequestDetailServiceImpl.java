/*
 * Exposes a lookup of one sample request's details as an AI tool. The schema annotation describes
 * the tool and its two optional inputs. doInvoke validates those inputs, fetches the sample
 * request RPC service and passes its JSON text on through the base class's result builder.
 */
package com.selbelor.modules.ai.open.tool.sampleRequest;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SampleRequestAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * AIP对接：样品申请单详情信息查询
 */
@Slf4j
@AipToolSchema(
        name = "样品申请单详情信息查询",
        description = {"查询样品申请单详情信息，**样品申请单号** **样品申请标题**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. sampleNumber：样品申请单号（非必填）",
                "2. sampleSubject：样品申请标题（非必填）",
                "出参说明：1. 出参为样品申请详情JSON字符串"
        },
        toolGroups = "sampleRequest",
        requiresPermissions = "sample#purchaseSampleHead:query",
        busMoudel = "sample",
        jsonTemplatePath = "/json/aip_plugin_sample_request_input_templates.json"
)
@RpcService("openServiceToAip_querySampleRequestDetail")
public class ToAipQuerySampleRequestDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // Both inputs are read as strings, and a missing key yields null.
        String sampleNumber = requestParam.getString("sampleNumber");
        String sampleSubject = requestParam.getString("sampleSubject");

        // Blank means null, empty or whitespace only, so sending "  " for both fields still fails
        // here.
        if (StrUtil.isBlank(sampleNumber) && StrUtil.isBlank(sampleSubject)) {
            throw new ELSBootException("样品申请单号与样品申请标题不能同时为空！");
        }
        SampleRequestAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SampleRequestAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // Either value may still be null or blank when passed on, as long as the other is not.
        String rpcResult = rpcService.queryDetail(sampleNumber, sampleSubject);
        return buildNoLogResult(result, rpcResult);
    }
}
