package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SalePerformanceReportItemGrad;

/**
 * @Description: 绩效考核报告-销售绩效评分结果项
 */
public interface SalePerformanceReportItemGradService extends IService<SalePerformanceReportItemGrad> {

}
