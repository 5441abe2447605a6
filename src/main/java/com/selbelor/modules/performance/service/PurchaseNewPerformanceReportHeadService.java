package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.vo.PerformanceReportVO;
import com.selbelor.modules.performance.vo.PurchaseNewPerformanceReportHeadVO;

/**
 * @Description: 绩效考评报告-采购，绩效报告发布与发送
 */
public interface PurchaseNewPerformanceReportHeadService extends IService<PurchaseNewPerformanceReportHead> {

    /**
     * 绩效管理【绩效考核】
     * 创建采购绩效考评报告
     * @param purchasePerformanceReportHead
     * @param reportSupplier
     */
    void createPerformanceManageReport(PurchasePerformanceReportHead purchasePerformanceReportHead, PurchasePerformanceReportSupplier reportSupplier);

    /**
     * 绩效管理-【绩效考评】
     * 供应商/采购-报告发送
     * @param reportHead
     */
    void publishToSale(PerformanceReportVO reportHead);

    /**
     * 查询绩效考核
     * @param id
     * @return
     */
    PurchaseNewPerformanceReportHeadVO queryById(String id);
}
