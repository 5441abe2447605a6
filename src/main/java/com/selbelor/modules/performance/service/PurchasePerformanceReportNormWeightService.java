/*
 * Declares reading and deleting of a purchase performance report's weight rows by head id. The
 * delete reports its outcome as a boolean.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;

import java.util.List;

/**
 * @Description: 绩效考核报告-权重
 */
public interface PurchasePerformanceReportNormWeightService extends IService<PurchasePerformanceReportNormWeight> {

	public List<PurchasePerformanceReportNormWeight> selectByMainId(String mainId);

	boolean deleteByMainId(String id);
}
