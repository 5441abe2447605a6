/*
 * Answers an enterprise lookup tool call. It reads an ELS account and a company name from the
 * request JSON and requires at least one of them. It then fetches the enterprise detail text
 * through EnterpriseInfoAiRpcService and passes that text, with the result object, to the
 * inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.supplier;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.service.AipBaseToolService;
import com.selbelor.modules.enterprise.ai.api.service.impl.EnterpriseInfoAiRpcService;

@RpcService("openServiceToAip_query_enterprise")
@AipToolSchema(
        name = "企业基本信息查询",
        description = {
                "查询企业基本信息，企业包括系统中的采购方跟供应商，**企业ELS账号** **企业名称** 两个参数至少要传一个才能查询",
                "入参说明：",
                "1. elsAccount：企业ELS账号（非必填）",
                "2. companyName：企业名称（非必填）",
                "出参说明：",
                "1. 出参为基本信息详情JSON字符串"
        },
        toolGroups = "enterprise",
        requiresPermissions = "enterpriseInfo#enterpriseInfo:list",
        busMoudel = "企业基本信息",
        jsonTemplatePath = "/json/aip_plugin_enterprise_input_templates.json"
)
public class ToAipQueryEnterpriseServiceImpl extends AipBaseToolService {
    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String elsAccount = requestParam.getString("elsAccount");
        String companyName = requestParam.getString("companyName");
        // Blank covers null, empty and whitespace-only strings, so a request with elsAccount "  "
        // and no companyName stops here before any RPC lookup. One non-blank value is enough, and
        // the other is passed on as read, possibly null.
        if(StrUtil.isBlank(elsAccount) && StrUtil.isBlank(companyName)) {
            throw new ELSBootException("企业ELS账号与企业名称不能同时为空！");
        }
        EnterpriseInfoAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(EnterpriseInfoAiRpcService.class);
        // The lookup can yield null, so this check raises an ELSBootException instead of a
        // NullPointerException at queryDetail.
        if (rpcService == null ) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(elsAccount, companyName);
        return buildNoLogResult(result, rpcResult);
    }
}
