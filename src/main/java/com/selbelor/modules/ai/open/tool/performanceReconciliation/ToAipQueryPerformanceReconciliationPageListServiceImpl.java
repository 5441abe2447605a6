/*
 * Exposes a paged keyword search over performance reconciliation headers as an AI tool named
 * openServiceToAip_queryPerReconPageList. doInvoke reads an optional keyword and page settings and
 * resolves PerformanceReconciliationAiRpcService through SrmRpcUtil. It stores the returned JSON
 * string page under result, together with fixed success fields. toolSchema tells the AI side the
 * parameters and their defaults, and ties the call to the list permission.
 */
package com.selbelor.modules.ai.open.tool.performanceReconciliation;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.ai.service.PerformanceReconciliationAiRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 履约对账分页列表查询服务实现（RPC方式）
 *
 */
@Slf4j
@RpcService("openServiceToAip_queryPerReconPageList")
public class ToAipQueryPerformanceReconciliationPageListServiceImpl extends AiBaseService {

    /**
     * Always false, as in the detail tool; the list permission is declared in toolSchema instead.
     */
    @Override
    protected boolean needPermissionBuild() {
        return false;
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject param) {
        // There is no validation here, so a null or blank keyword is passed straight to
        // queryHeadPageList.
        String keyWord = param.getString("keyWord");
        // defaultIfNull only replaces missing values: an absent pageNo becomes 1 and an absent
        // pageSize becomes 10. An explicit 0 or a negative number is forwarded unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(param.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(param.getInteger("pageSize"), 10);
        // 通过 SrmRpcUtil 获取 RPC 服务实例并调用
        PerformanceReconciliationAiRpcService executeService = SrmRpcUtil.getExecuteServiceImpl(PerformanceReconciliationAiRpcService.class);
        // Throws before querying when the RPC implementation cannot be resolved.
        if (executeService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String resultStr = executeService.queryHeadPageList(keyWord, pageNo, pageSize);
        // The page arrives as a string and is stored unparsed. success, code 200 and the message
        // are set only after queryHeadPageList returns without throwing.
        result.put("result", resultStr);
        result.put("success", true);
        result.put("code", 200);
        result.put("message", "查询成功");
        AiLogDto logDto = new AiLogDto();
        logDto.setResult(result);
        logDto.setNeedLog(false);
        return logDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("履约对账分页列表查询");
        // The defaults stated in this text match the 1 and 10 applied in doInvoke, so change them
        // together.
        toolSchemaDto.setDescription("查询履约对账分页列表，通过关键字模糊查询，关键字可以是**对账单号** **供应商名称**\n" +
                "入参说明：\n" +
                "1. keyWord：关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认传1）\n" +
                "3. pageSize：分页大小（非必填，默认传10）\n" +
                "出参说明：\n" +
                "1. 出参为履约对账分页列表JSON字符串");
        toolSchemaDto.setToolGroups("performanceReconciliation");
        toolSchemaDto.setRequiresPermissions("reconciliation#purchasePerformanceReconciliation:list");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_queryPerReconPageList");
        JSONObject inputTemplates = readJsonFromFile("/json/aip_plugin_performance_reconciliation_input_templates.json");
        toolSchemaDto.buildData(inputTemplates);
        return toolSchemaDto;
    }
}
