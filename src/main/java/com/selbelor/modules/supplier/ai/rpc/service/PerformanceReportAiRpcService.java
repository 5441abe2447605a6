package com.selbelor.modules.supplier.ai.rpc.service;

/**
 * Performance report queries; the list and detail signatures match
 * PerformanceManagementAiRpcService.
 */
public interface PerformanceReportAiRpcService {
    /**
     * 绩效报表查询
     * @param queryParams 查询参数列表
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String queryHeadPageList(String queryParams, Integer pageNo, Integer pageSize);

    /**
     * 绩效报表详情查询
     * @param id 绩效报表ID
     * @param siteCode 地点代码
     * @return 结果集
     */
    String queryDetail(String id, String siteCode);
}
