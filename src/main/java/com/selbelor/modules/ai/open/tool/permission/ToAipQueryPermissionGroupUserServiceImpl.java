/*
 * Lists the users assigned to one data permission group, identified by its id, for the AI tool
 * layer. doInvoke requires groupId and defaults paging to page 1 of size 10. It fetches a
 * PermissionRpcService through SrmRpcUtil and passes the service's JSON string reply to
 * buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "数据权限组分配用户查询",
        description = {
                "查询数据权限组分配了哪些用户，通过**数据权限组ID**精确查询，数据权限组ID必传",
                "入参说明：1. groupId：数据权限组ID（必填） 2. pageNo：当前页（非必填，默认1） 3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为数据权限组分配用户列表JSON字符串"
        },
        toolGroups = "permissionSkill",
        requiresPermissions = {"system#permissionGroup:list"},
        busMoudel = "数据权限",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json"
)
@Slf4j
@RpcService("openServiceToAip_queryPermissionGroupUser")
public class ToAipQueryPermissionGroupUserServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String groupId = requestParam.getString("groupId");
        // Checked before the paging values and the service lookup, so a null, empty or
        // whitespace-only groupId fails without any RPC call.
        if (StrUtil.isBlank(groupId)) {
            throw new ELSBootException("数据权限组ID groupId 不能为空！");
        }
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // The group id goes in the first argument position. A request with groupId "g1" and
        // pageSize 5 queries page 1 of 5 users.
        String rpcResult = rpc.queryPermissionGroupUser(groupId, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
