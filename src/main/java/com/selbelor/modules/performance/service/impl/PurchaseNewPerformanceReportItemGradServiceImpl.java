/*
 * Thin service over the grade-row mapper. It passes a purchase-side report head id straight to the
 * mapper to list or delete that report's grade rows.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.mapper.PurchaseNewPerformanceReportItemGradMapper;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemGradService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购侧客户绩效评估单行等级值指标数据
 */
@Service
public class PurchaseNewPerformanceReportItemGradServiceImpl extends BaseServiceImpl<PurchaseNewPerformanceReportItemGradMapper, PurchaseNewPerformanceReportItemGrad> implements PurchaseNewPerformanceReportItemGradService {

	/**
	 * Returns the mapper's result unchanged. publishToSale groups this list by item id before
	 * attaching grades to items.
	 */
	@Override
	public List<PurchaseNewPerformanceReportItemGrad> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's return value is dropped, so callers cannot tell how many grade rows were
	 * removed.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		this.baseMapper.deleteByMainId(mainId);
	}
}
