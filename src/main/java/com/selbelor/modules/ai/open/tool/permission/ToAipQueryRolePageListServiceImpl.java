/*
 * Exposes a paged role search as an AI tool. doInvoke reads an optional keyword and paging values
 * from the request JSON, gets PermissionRpcService through SrmRpcUtil, and passes the JSON string
 * it returns to buildNoLogResult along with the caller's result object. The annotations supply the
 * tool's schema, required permission and RPC name, and the method keeps no state between calls.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.util.ObjectUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 角色分页列表查询服务
 */
@AipToolSchema(name = "角色分页列表查询",
        description = {"查询角色分页列表，通过关键字模糊查询，关键字是**角色名称** **角色编码**",
                        "入参说明：1. keyWord：关键字（非必填） 2. pageNo：当前页（非必填，默认1） 3. pageSize：分页大小（非必填，默认10）",
                        "出参说明：1. 出参为角色分页列表JSON字符串"},
        toolGroups = "permissionSkill",
        requiresPermissions = "role#Role:list",
        busMoudel = "role",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json")
@RpcService("openServiceToAip_queryRolePageList")
@Slf4j
public class ToAipQueryRolePageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(com.alibaba.fastjson.JSONObject result, com.alibaba.fastjson.JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // A missing or null pageNo or pageSize falls back to 1 and 10, so an empty request asks
        // for page 1 with 10 rows. keyWord is not checked and can reach the RPC as null.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpc.queryRolePageList(keyWord, pageNo, pageSize);

        return buildNoLogResult(result, rpcResult);
    }
}
