/*
 * Exposes the paged, keyword-filtered mould master-data list as an AIP tool, and every input is
 * optional. doInvoke defaults the paging values and resolves MouldDataAiRpcService through
 * SrmRpcUtil. It then returns the JSON page string through the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.mouldData;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.MouldDataAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 模具主数据分页列表查询 (AIP工具)
 */
@Slf4j
@AipToolSchema(
		name = "模具主数据分页列表查询",
		description = {
				"查询模具主数据分页列表，通过关键字模糊查询，关键字可以是**模具编号** **供应商名称**",
				"入参说明：",
				"1. keyWord：关键字（非必填）",
				"2. pageNo：当前页（非必填，默认1）",
				"3. pageSize：分页大小（非必填，默认10）",
				"出参说明：1. 出参为模具主数据分页列表JSON字符串"},
		toolGroups = "mouldData",
		requiresPermissions = "purchaseMouldData#purchaseMouldData:list",
		busMoudel = "mouldData",
		jsonTemplatePath = "/json/aip_plugin_mould_data_input_templates.json"
)
@RpcService("openServiceToAip_queryMouldDataPageList")
public class ToAipQueryMouldDataPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
    	String keyWord = requestParam.getString("keyWord");
		// getInteger yields null for a missing key, and defaultIfNull turns that into page 1 and
		// size 10. For example, {} becomes keyWord null, page 1, size 10.
		Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
		Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        MouldDataAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(MouldDataAiRpcService.class);
        // Checked before calling queryHeadPageList, so an unavailable service aborts the call with
        // a descriptive exception.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // keyWord may be null here and is forwarded unchanged.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
