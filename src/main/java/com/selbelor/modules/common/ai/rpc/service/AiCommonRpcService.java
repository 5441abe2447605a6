package com.selbelor.modules.common.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * AI 通用工具 RPC 服务接口。
 * <p>
 * 该接口承接跨租户查询等通用能力。
 */
public interface AiCommonRpcService {

    /**
     * 查询属于指定租户的明细。
     * <p>
     * 条件示例：
     * <pre>
     * JSONArray conditions = new JSONArray();
     * JSONObject tenantCondition = new JSONObject();
     * tenantCondition.put("field", "selectTenantId");
     * tenantCondition.put("operator", "=");
     * tenantCondition.put("value", "10");
     * conditions.add(tenantCondition);
     *
     * JSONObject headIdCondition = new JSONObject();
     * headIdCondition.put("field", "headId");
     * headIdCondition.put("operator", "=");
     * headIdCondition.put("value", "bf87ff7a703b4bc0b8949cd6ef8e704a");
     * conditions.add(headIdCondition);
     * </pre>
     */
    String queryPageList(JSONArray conditions, Integer pageNo, Integer pageSize, boolean trustInput);
}
