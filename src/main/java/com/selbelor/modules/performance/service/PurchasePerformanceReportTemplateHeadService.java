package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportTemplateHead;

/**
 * @Description: 绩效报告模板
 */
public interface PurchasePerformanceReportTemplateHeadService extends IService<PurchasePerformanceReportTemplateHead> {

}
