/*
 * Reports the current tenant's permission settings as an AI tool. doInvoke loads the tenant's
 * config object through BaseRpcService and turns its dataPermissionOpt flag into a yes/no text.
 * When permissionScope is set, it also asks PermissionRpcService for a readable form of that
 * scope. It builds a new JSON object with two Chinese-keyed entries and returns its string through
 * buildNoLogResult, and it never reads requestParam.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 租户启用权限查询服务
 */
@AipToolSchema(name = "租户启用权限查询",
        description = {"查询当前租户是否启用了**数据操作权限**控制，以及**数据查看权限**的控制范围有哪些业务模块",
                        "出参说明：1. 出参为租户启用的权限情况JSON字符串"},
        toolGroups = "permissionSkill",
        requiresPermissions = "system#companySet:findList",
        busMoudel = "租户启用权限",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json")
@RpcService("openServiceToAip_queryTenantPermission")
@Slf4j
public class ToAipQueryTenantPermissionServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(com.alibaba.fastjson.JSONObject result, com.alibaba.fastjson.JSONObject requestParam) {
        // 通过 RPC 调用 BaseRpcService 获取租户配置
        com.selbelor.modules.base.api.service.BaseRpcService baseRpc = SrmRpcUtil.getExecuteServiceImpl(com.selbelor.modules.base.api.service.BaseRpcService.class);
        // The tenant key comes from TenantContext, so the result describes whichever tenant is
        // bound to the current context, not anything in the request.
        com.alibaba.fastjson.JSONObject companySet = baseRpc.getParamObj(com.selbelor.config.mybatis.TenantContext.getTenant());
        
        String dataPermissionOpt = companySet.getString("dataPermissionOpt");
        String permissionScope = companySet.getString("permissionScope");

        // 组装返回结果
        com.alibaba.fastjson.JSONObject resultObj = new com.alibaba.fastjson.JSONObject();
        // Only the exact string "1" counts as enabled. Null, "0" or any other value yields 否.
        resultObj.put("是否启用数据操作权限", "1".equals(dataPermissionOpt) ? "是" : "否");
        
        // 如果有范围配置，转换成文本
        if (StrUtil.isNotBlank(permissionScope)) {
            PermissionRpcService permRpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
            String scopeText = permRpc.queryPermissionScopeText(permissionScope);
            resultObj.put("数据查看权限控制范围", scopeText);
        } else {
            resultObj.put("数据查看权限控制范围", "");
        }

        return buildNoLogResult(result, resultObj.toJSONString());
    }
}
