/*
 * Exposes a paged lookup of the users assigned to one role as an AI tool. doInvoke requires a
 * non-blank roleId, fills in default paging, gets PermissionRpcService and returns its JSON string
 * reply through buildNoLogResult. Validation runs before the service lookup, so a bad roleId fails
 * without touching the RPC layer.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 角色分配用户查询服务
 */
@AipToolSchema(name = "角色分配用户查询",
        description = {"查询角色分配了哪些用户，通过**角色ID**精确查询，角色ID必传",
                        "入参说明：1. roleId：角色ID（必填） 2. pageNo：当前页（非必填，默认1） 3. pageSize：分页大小（非必填，默认10）",
                        "出参说明：1. 出参为角色分配用户列表JSON字符串"},
        toolGroups = "permissionSkill",
        requiresPermissions = "role#Role:list",
        busMoudel = "角色分配",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json")
@RpcService("openServiceToAip_queryRoleUser")
@Slf4j
public class ToAipQueryRoleUserServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(com.alibaba.fastjson.JSONObject result, com.alibaba.fastjson.JSONObject requestParam) {
        String roleId = requestParam.getString("roleId");
        // StrUtil.isBlank treats null, empty and whitespace-only values alike, so "  " is rejected
        // just as a missing key is.
        if (StrUtil.isBlank(roleId)) {
            throw new ELSBootException("角色ID roleId 不能为空！");
        }
        // A missing pageNo or pageSize becomes 1 or 10. Any value that is present, including 0 or
        // a negative number, passes through unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpc.queryRoleUser(roleId, pageNo, pageSize);

        return buildNoLogResult(result, rpcResult);
    }
}
