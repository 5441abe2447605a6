/*
 * Looks up and deletes item rows of the new sales performance report by head id, passing the id to
 * the mapper unchanged.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.mapper.SaleNewPerformanceReportItemMapper;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleNewPerformanceReportItemServiceImpl extends BaseServiceImpl<SaleNewPerformanceReportItemMapper, SaleNewPerformanceReportItem> implements SaleNewPerformanceReportItemService {

	
	@Override
	public List<SaleNewPerformanceReportItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The head service calls this on update, to clear the items before it inserts the new list,
	 * and on delete, before the head row goes.
	 */
	@Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

}
