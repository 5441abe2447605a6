/*
 * Declares reading and deleting of the supplier rows of a purchase performance report by head id.
 * The delete returns a boolean outcome.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;

import java.util.List;

/**
 * @Description: 绩效考评-供应商
 */
public interface PurchasePerformanceReportSupplierService extends IService<PurchasePerformanceReportSupplier> {

	public List<PurchasePerformanceReportSupplier> selectByMainId(String mainId);

	boolean deleteByMainId(String id);
}
