/*
 * Exposes a keyword-based, paged site inspection list as an AI tool: it reads keyWord, pageNo and
 * pageSize from the request JSON, fills in paging defaults, resolves SiteInspectionAiRpcService
 * through SrmRpcUtil and hands the returned JSON text to buildNoLogResult. A missing RPC service
 * ends in ELSBootException.
 */
package com.selbelor.modules.ai.open.tool.siteInspection;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SiteInspectionAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 现场考察分页列表查询Tool实现
 */
@Slf4j
@AipToolSchema(name = "现场考察分页列表查询",
        description = {"查询现场考察分页列表，通过关键字模糊查询，关键字可以是**现场考察单号** **供应商名称**",
                "入参说明：", "1. keyWord：关键字（非必填）",
                "2. pageNo：当前页（非必填，默认1）", "3. pageSize：分页大小（非必填，默认10）",
                "出参说明：1. 出参为现场考察分页列表JSON字符串"},
        toolGroups = "siteInspection",
        requiresPermissions = "siteInspection#purchaseInspectionHead:list",
        busMoudel = "siteInspection",
        jsonTemplatePath = "/json/aip_plugin_site_inspection_input_templates.json")
@RpcService("openServiceToAip_querySiteInspectionPageList")
public class ToAipQuerySiteInspectionPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // The keyword is optional and forwarded as is, null included.
        String keyWord = requestParam.getString("keyWord");
        // Missing or null paging values fall back to page 1 and size 10: {"keyWord":"A"} asks for
        // page 1 with 10 rows, while {"pageNo":3} asks for page 3 with 10 rows. Values that are
        // present are not range-checked here.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        // 通过RPC调用现场考察服务
        SiteInspectionAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SiteInspectionAiRpcService.class);
        // A null lookup result stops the call with an exception before queryHeadPageList is
        // reached.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // The page arguments are never null here because of the defaults above.
        String rpcResult = rpcService.queryHeadPageList(keyWord, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }

}
