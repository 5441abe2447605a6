/*
 * Exposes a lookup of menu and button permissions for a list of role IDs as an AI tool. doInvoke
 * takes roleIdList from the request JSON and rejects it when it is missing or empty. It then gets
 * PermissionRpcService and returns the RPC's JSON string through buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.permission;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 角色权限查询服务
 */
@AipToolSchema(name = "角色权限查询",
        description = {"查询角色权限信息（菜单权限、按钮权限），通过角色ID精确查询"
                        ,"入参说明：1. roleIdList：角色ID列表（必填）"
                        ,"出参说明：1. 出参为角色权限树JSON字符串"},
        toolGroups = "permissionSkill",
        requiresPermissions = "role#Role:list",
        busMoudel = "role",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json")
@RpcService("openServiceToAip_queryRolePermission")
@Slf4j
public class ToAipQueryRolePermissionServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(com.alibaba.fastjson.JSONObject result, com.alibaba.fastjson.JSONObject requestParam) {
        // The list is read with the raw List type, so the cast to List<String> is unchecked and
        // each element keeps whatever type the JSON array gives it.
        List<String> roleIdList = (List<String>) requestParam.getObject("roleIdList", List.class);
        if (roleIdList == null || roleIdList.isEmpty()) {
            throw new ELSBootException("角色ID列表 roleIdList 不能为空！");
        }

        // If the service cannot be obtained, the call ends with an exception before any query is
        // sent, rather than failing on a null reference.
        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpc.queryRolePermission(roleIdList);

        return buildNoLogResult(result, rpcResult);
    }
}
