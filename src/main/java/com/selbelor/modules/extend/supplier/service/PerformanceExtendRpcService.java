package com.selbelor.modules.extend.supplier.service;

/**
 * Remote service that checks and updates performance report codes.
 */
public interface PerformanceExtendRpcService {

    /**
     * 绩效编号校验
     * @param performanceCode
     * @return
     */
    String checkPerformanceReportCode(String performanceCode);

    /**
     * 绩效编号更新
     * @param id
     * @param performanceCode
     */
    void updatePerformanceReportCode(String id, String performanceCode);
}
