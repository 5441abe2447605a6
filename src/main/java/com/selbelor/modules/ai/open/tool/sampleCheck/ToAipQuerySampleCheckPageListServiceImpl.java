/*
 * Exposes a paged, keyword-filtered listing of sample checks as an AI tool: doInvoke reads the
 * keyword and paging values from the request JSON, fills in defaults, calls the sample check RPC
 * service and hands its JSON string answer to the inherited result builder.
 */
package com.selbelor.modules.ai.open.tool.sampleCheck;

import cn.hutool.core.util.ObjectUtil;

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
        name = "样品检测分页列表查询",
        description = {
                "查询样品检测分页列表，通过关键字模糊查询，关键字可以是**样品检测单号** **物料编码**",
                "入参说明：",
                "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）",
                "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为样品检测分页列表JSON字符串"
        },
        toolGroups = "sampleCheck",
        requiresPermissions = "sampleCheck#purchaseSampleCheckHead:list",
        busMoudel = "sampleCheck",
        jsonTemplatePath = "/json/aip_plugin_sample_check_input_templates.json"
)
@RpcService("openServiceToAip_querySampleCheckPageList")
public class ToAipQuerySampleCheckPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // Only null is defaulted: a request with no paging keys yields page 1 of size 10, but a
        // supplied value such as pageSize 0 is forwarded as is.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        SampleCheckAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SampleCheckAiRpcService.class);
        // A null lookup means no implementation is available, and throwing here avoids a
        // NullPointerException on the call below.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord may be null or blank here, since nothing checks it before the RPC call.
        String rpcResult = rpcService.queryHeadPageList(keyWord,pageNo,pageSize);

        return buildNoLogResult(result, rpcResult);
    }
}
