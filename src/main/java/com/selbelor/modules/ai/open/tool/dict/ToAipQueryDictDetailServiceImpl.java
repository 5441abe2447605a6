/*
 * Exposes a lookup of one data-dictionary entry as an AI tool. doInvoke reads dictCode and
 * dictName from the request and rejects the call when both are blank. It then obtains a
 * DictRpcService through SrmRpcUtil and passes the service's JSON string reply to buildNoLogResult
 * to fill the result.
 */
package com.selbelor.modules.ai.open.tool.dict;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.DictRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "数据字典项详细查询",
        description = {
                "查询数据字典项详细信息 **字典编码** **字典名称** 两个参数至少要传一个才能查询",
                "入参说明：",
                "1. dictCode：字典编码（非必填）",
                "2. dictName：字典名称（非必填）",
                "出参说明：1. 出参为数据字典项详情JSON字符串"
        },
        toolGroups = "dictSkill",
        requiresPermissions = {"dict#dict:list"},
        busMoudel = "数据字典",
        jsonTemplatePath = "/json/aip_plugin_dict_input_templates.json"
)
@Slf4j
@RpcService("openServiceToAip_queryDictDetail")
public class ToAipQueryDictDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String dictCode = requestParam.getString("dictCode");
        String dictName = requestParam.getString("dictName");

        // Either key is enough to proceed. Only when both are null, empty or whitespace-only does
        // the call stop, so dictCode "sex" with no dictName goes ahead.
        if (StrUtil.isBlank(dictCode) && StrUtil.isBlank(dictName)) {
            throw new ELSBootException("字典编码与字典名称不能同时为空！");
        }

        DictRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // The service takes the name before the code, which is the reverse of the order they are
        // read above.
        String rpcResult = rpcService.queryDetail(dictName, dictCode);
        return buildNoLogResult(result, rpcResult);
    }
}
