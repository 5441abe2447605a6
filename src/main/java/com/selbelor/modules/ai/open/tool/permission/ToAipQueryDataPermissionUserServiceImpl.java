/*
 * Lists users who hold data permissions, searched by a permission-group keyword, for the AI tool
 * layer. doInvoke reads the keyword and paging values, defaulting to page 1 of size 10. It fetches
 * a PermissionRpcService through SrmRpcUtil and passes the service's JSON string reply to
 * buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "数据权限用户查询",
        description = {
                "查询有指定的数据权限的用户列表，通过关键字模糊查询，关键字是 **权限组名称** **权限组编码**",
                "入参说明：1. keyWord：关键字（必填） 2. pageNo：当前页（非必填，默认1） 3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为数据权限组分配用户列表JSON字符串"
        },
        toolGroups = "permissionSkill",
        requiresPermissions = {"system#permissionGroup:list"},
        busMoudel = "数据权限",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json"
)
@Slf4j
@RpcService("openServiceToAip_queryDataPermissionUser")
public class ToAipQueryDataPermissionUserServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // The keyword is read without any blank check, so a null or empty value is forwarded to
        // the service as it is.
        String keyWord = requestParam.getString("keyWord");
        // For example, a request with only keyWord set queries page 1 with 10 rows.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = rpc.queryPermissionGroupUser(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
