/*
 * Exposes, as an AI tool, a lookup of the roles and data permission groups of users matched by a
 * keyword. doInvoke requires a non-blank keyWord, gets PermissionRpcService and returns its JSON
 * string reply through buildNoLogResult. Unlike the paged role search, the keyword is mandatory
 * here, so a request without one never reaches the RPC.
 */
package com.selbelor.modules.ai.open.tool.permission;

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
 * @Description: 用户权限查询服务
 */
@AipToolSchema(name = "用户权限查询",
        description = {"查询用户权限信息（用户拥有的角色、数据权限组），通过关键字模糊查询，关键字是 **用户子账号** **用户名**"
                , "入参说明：1. keyWord：关键字（必填）"
                , "出参说明：1. 出参为用户拥有的角色、数据权限组详细JSON字符串"},
        toolGroups = "permissionSkill",
        requiresPermissions = "elsSubAccount#ElsSubAccount:list",
        busMoudel = "account",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json")
@RpcService("openServiceToAip_queryUserPermission")
@Slf4j
public class ToAipQueryUserPermissionServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(com.alibaba.fastjson.JSONObject result, com.alibaba.fastjson.JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        if (StrUtil.isBlank(keyWord)) {
            throw new ELSBootException("关键字 keyWord 不能为空！");
        }

        // If no service is obtained, the call stops with an exception instead of returning an
        // empty result.
        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpc.queryUserPermission(keyWord);

        return buildNoLogResult(result, rpcResult);
    }
}
