package com.selbelor.modules.supplier.ai.rpc.service;

/**
 * Supplier performance appraisal queries; the filter comes in one string, not a JSONArray.
 */
public interface PerformanceManagementAiRpcService {
    /**
     * 供应商绩效考核评估查询
     * @param fromData 查询参数
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String queryHeadPageList(String fromData, Integer pageNo, Integer pageSize);

    /**
     * 供应商绩效考核评估详情查询
     * @param id 供应商绩效考核ID
     * @param siteCode 地点代码
     * @return 结果集
     */
    String queryDetail(String id, String siteCode);
}
