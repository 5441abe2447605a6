/*
 * Exposes an AI tool that lists the visible custom column definitions for a columnCode.
 * Definitions are looked up first for the current tenant and, when none are found, from the other
 * sources in turn. Each non-hidden definition is flattened into a small JSON object with field
 * code, name and dictionary code. The resulting array is serialized into the tool result through
 * buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.template;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.service.AipBaseToolService;
import com.selbelor.modules.system.dto.ColumnDefineDTO;
import com.selbelor.modules.system.service.ColumnDefineRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@AipToolSchema(name = "获取自定义列配置信息", description = {
        "列表查询时获取自定义列的配置信息",
        "入参说明：",
        "1. columnCode：列编码（必填）",
        "出参说明：",
        "1. 列自定义配置信息",
        "2. 出参格式为JSON数组, 格式如下：[{\"filedCode\":\"字段编码\", \"filedName\":\"字段描述\", \"dictCode\":\"字典编码\"}]"
},
        toolGroups = "busTemplateSkill",
        requiresPermissions = "NONE", busMoudel = "busTemplate",
        jsonTemplatePath = "/json/aip_plugin_bus_template_input_templates.json")
@Slf4j
@RpcService("openServiceToAip_queryCustomColumn")
public class ToAipQueryCustomColumnServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String columnCode = requestParam.getString("columnCode");
        ColumnDefineRpcService columnDefineRpcService = SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class);
        // 依次按当前租户、采购方账号、默认租户查找列配置
        List<ColumnDefineDTO> columnDefineList = columnDefineRpcService.getColumnDefineList(columnCode, TenantContext.getTenant());
        // A fallback query runs only when the previous one returned an empty list. The first
        // non-empty list is used, and later sources are never merged in.
        if (columnDefineList.isEmpty()) {
            columnDefineList = columnDefineRpcService.getColumnDefineList(columnCode, SysUtil.getPurchaseAccount());
        }
        // If all three lookups come back empty, the loop adds nothing and the tool returns "[]".
        if (columnDefineList.isEmpty()) {
            columnDefineList = columnDefineRpcService.getColumnDefineList(columnCode, "100000");
        }
        JSONArray resultList = new JSONArray();
        for (ColumnDefineDTO column : columnDefineList) {
            // Only the exact string "1" hides a column; null or any other value keeps it in the
            // output.
            if ("1".equals(column.getHidden())) {
                continue;
            }
            JSONObject object = new JSONObject();
            // A display column ending in _dictText is mapped back to its base field:
            // "status_dictText" becomes "status". Because endsWith holds, lastIndexOf finds the
            // suffix itself, so earlier occurrences of the text are left intact.
            String filedCode = column.getColumnCode().endsWith("_dictText") ? column.getColumnCode().substring(0, column.getColumnCode().lastIndexOf("_dictText")) : column.getColumnCode();
            object.put("filedCode", filedCode);
            object.put("filedName", column.getColumnName());
            // Blank dictionary codes are normalized to "" so every emitted object carries a
            // dictCode string, even for columns without a dictionary.
            object.put("dictCode", StrUtil.isBlank(column.getDictCode()) ? "" : column.getDictCode());
            resultList.add(object);
        }
        return buildNoLogResult(result, resultList.toJSONString());
    }

}
