/*
 * Declares a lookup of the score-result rows of one purchase performance report by its head id,
 * alongside the generic MyBatis-Plus operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;

import java.util.List;

/**
 * @Description: 绩效考核报告-评分结果
 */
public interface PurchasePerformanceReportGradService extends IService<PurchasePerformanceReportGrad> {

	public List<PurchasePerformanceReportGrad> selectByMainId(String mainId);
}
