/*
 * Thin service for purchase-side report item rows. Its two methods pass a head id straight to the
 * mapper for lookup and deletion.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;
import com.selbelor.modules.performance.mapper.PurchaseNewPerformanceReportItemMapper;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购侧客户绩效评估单行
 */
@Service
public class PurchaseNewPerformanceReportItemServiceImpl extends BaseServiceImpl<PurchaseNewPerformanceReportItemMapper, PurchaseNewPerformanceReportItem> implements PurchaseNewPerformanceReportItemService {

	/**
	 * The head service uses this both to rebuild items before publishing and to fill queryById's
	 * item list.
	 */
	@Override
	public List<PurchaseNewPerformanceReportItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's return value is dropped, so callers cannot tell how many items were removed.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		this.baseMapper.deleteByMainId(mainId);
	}
}
