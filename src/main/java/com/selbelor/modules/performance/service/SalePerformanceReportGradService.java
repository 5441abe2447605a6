/*
 * Declares a lookup of the score-result header rows of one sale performance report by its head id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;

import java.util.List;

/**
 * @Description: 绩效考核报告-销售绩效评分结果头
 */
public interface SalePerformanceReportGradService extends IService<SalePerformanceReportGrad> {

	public List<SalePerformanceReportGrad> selectByMainId(String mainId);
}
