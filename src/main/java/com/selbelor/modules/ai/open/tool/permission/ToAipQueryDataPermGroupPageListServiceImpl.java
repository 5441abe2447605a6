/*
 * Pages through data permission groups for the AI tool layer, filtered by an optional keyword.
 * doInvoke defaults paging to page 1 of size 10 and fetches a PermissionRpcService through
 * SrmRpcUtil. It writes the JSON string reply, together with a fixed success status, straight into
 * the caller's result object and then wraps that object in an AiLogDto.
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

@AipToolSchema(name = "数据权限组分页列表查询",
        description = {
                "查询数据权限组分页列表，通过关键字模糊查询，关键字是**数据权限组名称** **数据权限组编码**",
                "入参说明：1. keyWord：关键字（非必填） 2. pageNo：当前页（非必填，默认1） 3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为数据权限组分页列表JSON字符串"
        },
        toolGroups = "permissionSkill",
        requiresPermissions = {"system#permissionGroup:list"},
        busMoudel = "permissionGroup",
        jsonTemplatePath = "/json/aip_plugin_permission_input_templates.json"
)
@Slf4j
@RpcService("openServiceToAip_queryDataPermGroupPageList")
public class ToAipQueryDataPermGroupPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        PermissionRpcService rpc = SrmRpcUtil.getExecuteServiceImpl(PermissionRpcService.class);
        if (rpc == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = rpc.queryDataPermGroupPageList(keyWord, pageNo, pageSize);
        // The caller's result object is filled in place with the raw reply under result, plus
        // success true, code 200 and a fixed message. These are set whenever the RPC call returns
        // without throwing.
        result.put("result", rpcResult);
        result.put("success", true);
        result.put("code", 200);
        result.put("message", "查询成功");

        AiLogDto aiLogDto = new AiLogDto();
        aiLogDto.setResult(result);
        // Marks this invocation as one that is not to be logged.
        aiLogDto.setNeedLog(false);
        return aiLogDto;
    }
}
