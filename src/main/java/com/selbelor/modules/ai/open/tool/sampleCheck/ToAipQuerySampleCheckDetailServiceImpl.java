/*
 * Exposes a lookup of one sample check as an AI tool: doInvoke reads the check number and material
 * code from the request JSON, rejects the call when both are blank, fetches the sample check RPC
 * service, and hands its JSON string answer to the inherited result builder.
 */
package com.selbelor.modules.ai.open.tool.sampleCheck;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SampleCheckAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@AipToolSchema(
        name = "样品检测单详情信息查询",
        description = {
                "查询样品检测单详情信息，**样品检测单号** **物料编码**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. checkNumber：样品检测单号（非必填）",
                "2. materialNumber：物料编码（非必填）",
                "出参说明：1. 出参为样品检测详情JSON字符串"
        },
        toolGroups = "sampleCheck",
        requiresPermissions = "sampleCheck#purchaseSampleCheckHead:query",
        busMoudel = "sampleCheck",
        jsonTemplatePath = "/json/aip_plugin_sample_check_input_templates.json"
)
@RpcService("openServiceToAip_querySampleCheckDetail")
public class ToAipQuerySampleCheckDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String checkNumber = requestParam.getString("checkNumber");
        String materialNumber = requestParam.getString("materialNumber");
        // Either key alone is enough; for example {"materialNumber":"M01"} passes with checkNumber
        // null, but null, empty or whitespace-only values in both keys are rejected.
        if (StrUtil.isBlank(checkNumber) && StrUtil.isBlank(materialNumber)) {
            throw new ELSBootException("样品检测单号与物料编码不能同时为空！");
        }

        SampleCheckAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SampleCheckAiRpcService.class);
        // The lookup can yield null when no implementation is available, so this stops with a
        // clear error before the query call would fail.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // Arguments go in the order check number, then material code, and a key that was left out
        // arrives as null.
        String rpcResult = rpcService.queryDetail(checkNumber,materialNumber);

        return buildNoLogResult(result, rpcResult);
    }
}
