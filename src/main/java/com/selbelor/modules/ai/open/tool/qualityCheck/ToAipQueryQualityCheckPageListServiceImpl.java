/*
 * Exposes a paged, keyword-filtered listing of incoming-material quality checks as an AI tool:
 * doInvoke reads the keyword and paging values from the request JSON, fills in defaults, calls the
 * quality check RPC service and hands its JSON string answer to the inherited result builder.
 */
package com.selbelor.modules.ai.open.tool.qualityCheck;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.QualityCheckAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@AipToolSchema(
        name = "来料检测分页列表查询",
        description = {
                "查询来料检测分页列表，通过关键字模糊查询，关键字可以是**检验单号** **供应商名称**",
                "入参说明：",
                "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）",
                "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为来料检测分页列表JSON字符串"
        },
        toolGroups = "qualityCheck",
        requiresPermissions = "qualityCheck#purchaseQualityCheckHead:list",
        busMoudel = "qualityCheck",
        jsonTemplatePath = "/json/aip_plugin_quality_check_input_templates.json"
)
@RpcService("openServiceToAip_queryQualityCheckPageList")
public class ToAipQueryQualityCheckPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // defaultIfNull only replaces a missing or null value, so {"keyWord":"abc"} becomes page 1
        // of size 10, while an explicit 0 or negative number is passed on unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        QualityCheckAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(QualityCheckAiRpcService.class);
        // A null lookup means no implementation is available, so the call stops with a clear error
        // rather than a NullPointerException.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord is not checked, so a null or blank keyword reaches the RPC call as given.
        String rpcResult = rpcService.queryHeadPageList(keyWord,pageNo,pageSize);

        return buildNoLogResult(result, rpcResult);
    }
}
