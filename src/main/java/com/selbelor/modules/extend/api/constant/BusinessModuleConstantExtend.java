package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 业务模块
 */
public interface BusinessModuleConstantExtend {

    /**
     * 业务名称:采购延误需求-审批
     */
    String PURCHASE_DELAY_HEAD_APPROVE = "purchaseDelayHeadApprove";

    /**
     * 供应商绩效评分-审核记录审批
     */
    String PURCHASE_PERFORMANCE_REPORT_HEAD_APPROVE="purchasePerformanceReportHeadApprove";


}
