/*
 * Exposes a lookup of one incoming-material quality check as an AI tool: doInvoke reads two
 * optional keys from the request JSON, rejects the call when both are blank, fetches the quality
 * check RPC service, and hands its JSON string answer to the inherited result builder.
 */
package com.selbelor.modules.ai.open.tool.qualityCheck;

import cn.hutool.core.util.StrUtil;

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
        name = "来料检测单详情信息查询",
        description = {
                "查询来料检测单详情信息，**检验单号** **供应商名称**两个参数至少要传一个才能查询",
                "入参说明：",
                "1. checkNumber：检验单号（非必填）",
                "2. supplierName：供应商名称（非必填）",
                "出参说明：1. 出参为来料检测详情JSON字符串"
        },
        toolGroups = "qualityCheck",
        requiresPermissions = "qualityCheck#purchaseQualityCheckHead:query",
        busMoudel = "qualityCheck",
        jsonTemplatePath = "/json/aip_plugin_quality_check_input_templates.json"
)
@RpcService("openServiceToAip_queryQualityCheckDetail")
public class ToAipQueryQualityCheckDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String checkNumber = requestParam.getString("checkNumber");
        String supplierName = requestParam.getString("supplierName");
        // Hutool's isBlank treats null, empty and whitespace-only strings as blank, so
        // {"checkNumber":" "} alone is rejected, while {"checkNumber":"QC1"} goes ahead with
        // supplierName still null.
        if (StrUtil.isBlank(checkNumber) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("检验单号与供应商名称不能同时为空！");
        }

        QualityCheckAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(QualityCheckAiRpcService.class);
        // The lookup can yield null when no implementation is available, and failing here gives a
        // clear error instead of a NullPointerException on the query call.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(checkNumber,supplierName);

        return buildNoLogResult(result, rpcResult);
    }
}
