/*
 * Lists data-dictionary entries page by page for the AI tool layer. doInvoke reads an optional
 * keyword and paging values and fills any missing paging value with a default. It then fetches a
 * DictRpcService through SrmRpcUtil and hands the service's JSON string reply to buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.dict;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.DictRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "数据字典列表查询",
        description = {
                "查询数据字典分页列表，通过关键字模糊查询，关键字是**字典名称** **字典编码**",
                "入参说明：",
                "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）",
                "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为数据字典分页列表JSON字符串"
        },
        toolGroups = "dictSkill",
        requiresPermissions = {"dict#dict:list"},
        busMoudel = "数据字典",
        jsonTemplatePath = "/json/aip_plugin_dict_input_templates.json"
)
@Slf4j
@RpcService("openServiceToAip_queryDictPageList")
public class ToAipQueryDictPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // Only an absent or null value takes the default. A request with pageSize 20 and no pageNo
        // queries page 1 of size 20, while an explicit 0 is passed through unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        DictRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class);
        // Fails with a clear message when no service is found, instead of a NullPointerException
        // at the call below.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        String rpcResult = rpcService.queryPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
