/*
 * Answers an AI tool call for a paged list of supplier rectifications. It reads an optional
 * keyword and page settings and fills in defaults, then looks up the rectification RPC service on
 * every call. The service's string reply goes to the inherited result builder. Unlike the detail
 * query, it requires no input, so an empty request still runs.
 */
package com.selbelor.modules.ai.open.tool.supplierRectification;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SupplierRectificationAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * AI 插件：根据关键字模糊查询供应商整改分页列表
 */
@Slf4j
@AipToolSchema(
        name = "供应商整改分页列表查询",
        description = {"查询供应商整改分页列表，通过关键字模糊查询，关键字可以是**整改单号** **供应商名称**",
                "入参说明：",
                "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）",
                "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为供应商整改分页列表JSON字符串"},
        toolGroups = "supplierRectification",
        requiresPermissions = "supplierRetification#purchaseSupplierRectification:list",
        busMoudel = "supplierRetification",
        jsonTemplatePath = "/json/aip_plugin_supplier_rectification_input_templates.json"
)
@RpcService("openServiceToAip_querySupplierRectificationPageList")
public class ToAipQuerySupplierRectificationPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String keyWord = requestParam.getString("keyWord");
        // Defaults apply only when a key is absent or null: {"keyWord":"A"} asks for page 1 with
        // size 10, while an explicit 0 or negative number is passed through unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        SupplierRectificationAiRpcService rpcService = (SupplierRectificationAiRpcService) SrmRpcUtil.getExecuteServiceImpl(
                SupplierRectificationAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord may still be null here and is forwarded as is.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
