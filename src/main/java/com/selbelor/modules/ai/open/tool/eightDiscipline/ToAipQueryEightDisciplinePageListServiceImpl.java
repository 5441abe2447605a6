/*
 * Exposes the keyword-based, paged 8D report list as an AIP tool. doInvoke fills in paging
 * defaults, looks up the RPC service through SrmRpcUtil and returns the JSON page string through
 * the inherited buildNoLogResult. Unlike the detail tool, no parameter is required.
 */
package com.selbelor.modules.ai.open.tool.eightDiscipline;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.EightDisciplinesAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 8D改进分页列表查询 (AIP工具)
 */
@Slf4j
@AipToolSchema(
		name = "8D改进分页列表查询",
		description = {
				"查询8D改进分页列表，通过关键字模糊查询，关键字可以是**8D报告编号** **供应商名称**",
				"入参说明：",
				"1. keyWord：关键字（非必填）",
				"2. pageNo：当前页（非必填，默认1）",
				"3. pageSize：分页大小（非必填，默认10）",
				"出参说明：1. 出参为8D改进分页列表JSON字符串"},
		toolGroups = "eightDisciplines",
		requiresPermissions = "eightDisciplines#purchaseEightDisciplines:list",
		busMoudel = "eightDisciplines",
		jsonTemplatePath = "/json/aip_plugin_eight_discipline_input_templates.json"
)
@RpcService("openServiceToAip_queryEightDisciplinePageList")
public class ToAipQueryEightDisciplinePageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
    	// keyWord may be absent, in which case it is null. It is forwarded unchanged, so fuzzy
    	// matching is left to queryHeadPageList.
    	String keyWord = requestParam.getString("keyWord");
		// Defaults apply only when the key is missing or null. For example, {"pageSize":20} gives
		// page 1 and size 20, and any number that is supplied, including 0, is passed on as is.
		Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
		Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        EightDisciplinesAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(EightDisciplinesAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // Arguments are positional: keyword, page number, page size.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}
