/*
 * Reads the permission settings of one or more data permission groups for the AI tool layer,
 * optionally narrowed to a single user by sub-account. doInvoke converts groupIdList to strings
 * and requires it to be non-empty. It then fetches a PermissionRpcService through SrmRpcUtil and
 * passes the JSON string reply to buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.permission;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "数据权限组权限查询",
        description = {
                "查询数据权限组权限配置信息，通过权限组ID精确查询，指定人查询的时候**必传**传用户子账号",
                "入参说明：1. groupIdList：数据权限组ID列表（必填） 2. subAccount：用户子账号（非必填）",
                "出参说明：" +
                        "1. 同一个业务类型下,相同分组编码的权限字段间的关系是且（AND）, 不同分组编码间的关系是或（OR） " +
                        "2. 同一个业务类型下，相同分组编码的所有权限字段均有操作权限，则该分组有操作权限，否则该分组没有操作权限，如果存在多个分组，只要其中一个分组有操作权限，则用户有操作权限 " +
                        "3. 出参为权限组权限配置JSON字符串"
        },
        toolGroups = "permissionSkill",
        requiresPermissions = {"system#permissionGroup:list"},
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json",
        busMoudel = "account"
)
@Slf4j
@RpcService("openServiceToAip_queryDataPermGroupPermission")
public class ToAipQueryDataPermGroupPermissionServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        JSONArray groupIdArray = requestParam.getJSONArray("groupIdList");
        // A missing groupIdList stays null here so that the emptiness check below covers it. Each
        // element is converted to String, so a numeric id such as 101 is sent as "101".
        List<String> groupIdList = groupIdArray == null ? null : groupIdArray.toJavaList(String.class);
        String subAccount = requestParam.getString("subAccount");

        // Both a missing key and an empty array such as [] end here with an exception.
        if (CollectionUtil.isEmpty(groupIdList)) {
            throw new ELSBootException("数据权限组ID列表 groupIdList 不能为空！");
        }

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // subAccount may be null and is passed on as given.
        String rpcResult = rpc.queryDataPermGroupPermission(groupIdList, subAccount);
        return buildNoLogResult(result, rpcResult);
    }
}
