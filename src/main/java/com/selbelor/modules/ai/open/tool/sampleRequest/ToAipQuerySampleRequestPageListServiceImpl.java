/*
 * Exposes a keyword-paged search of sample requests as an AI tool. doInvoke reads the keyword and
 * paging inputs and fills in defaults. It then looks up the sample request RPC service and wraps
 * that service's JSON text through the base class's result builder.
 */
package com.selbelor.modules.ai.open.tool.sampleRequest;

import cn.hutool.core.util.ObjectUtil;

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
 * AIP对接：样品申请分页列表查询
 */
@Slf4j
@AipToolSchema(
        name = "样品申请分页列表查询",
        description = {"查询样品申请分页列表，通过关键字模糊查询，关键字可以是**样品申请单号** **样品申请标题**",
                "入参说明：", "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）",
                "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为样品申请分页列表JSON字符串"
        },
        toolGroups = "sampleRequest",
        requiresPermissions = "sample#purchaseSampleHead:list",
        busMoudel = "sample",
        jsonTemplatePath = "/json/aip_plugin_sample_request_input_templates.json"
)
@RpcService("openServiceToAip_querySampleRequestPageList")
public class ToAipQuerySampleRequestPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // Absent or null paging values fall back to page 1 and size 10, e.g. {"keyWord":"S01"}
        // asks for page 1 with 10 rows; a null keyword is passed through unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        SampleRequestAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SampleRequestAiRpcService.class);
        // A null service lookup ends the call with an exception rather than a null dereference.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
