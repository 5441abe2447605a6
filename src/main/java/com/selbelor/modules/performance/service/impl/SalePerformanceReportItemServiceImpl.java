/*
 * Serves sale performance report item rows through MyBatis-Plus ServiceImpl, which supplies the
 * saveBatch that the head service calls, and adds one read that returns every item for a given
 * head id.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.mapper.SalePerformanceReportItemMapper;
import com.selbelor.modules.performance.service.SalePerformanceReportItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalePerformanceReportItemServiceImpl extends ServiceImpl<SalePerformanceReportItemMapper, SalePerformanceReportItem> implements SalePerformanceReportItemService {

	/**
	 * selectByMainId is declared on this mapper.
	 */
	@Resource
    private SalePerformanceReportItemMapper salePerformanceReportItemMapper;
	
	/**
	 * Reads item rows by head id through the injected mapper, not baseMapper.
	 */
	@Override
	public List<SalePerformanceReportItem> selectByMainId(String mainId) {
		return salePerformanceReportItemMapper.selectByMainId(mainId);
	}

}
