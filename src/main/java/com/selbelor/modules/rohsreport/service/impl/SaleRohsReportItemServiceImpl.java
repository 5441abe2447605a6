/*
 * Thin service over the item mapper. Both lookups pass the head id straight to the mapper's own
 * queries. saveBatch, which the head service uses for item inserts, comes from IService.
 */
package com.selbelor.modules.rohsreport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;
import com.selbelor.modules.rohsreport.mapper.SaleRohsReportItemMapper;
import com.selbelor.modules.rohsreport.service.SaleRohsReportItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: ROHS检测报告项次
 *
 */
@Service
public class SaleRohsReportItemServiceImpl extends BaseServiceImpl<SaleRohsReportItemMapper, SaleRohsReportItem> implements SaleRohsReportItemService {

	/**
	 * The same mapper type the base class is parameterised with, used for the two head-id queries.
	 */
	@Autowired
	private SaleRohsReportItemMapper saleRohsReportItemMapper;

	@Override
	public List<SaleRohsReportItem> selectByMainId(String mainId) {
		return saleRohsReportItemMapper.selectByMainId(mainId);
	}

	/**
	 * Also keyed by head id, but its rows come from the mapper's selectAllConfig query rather than
	 * selectByMainId.
	 */
	@Override
	public List<SaleRohsReportItem> selectAllConfig(String headId) {
		return saleRohsReportItemMapper.selectAllConfig(headId);
	}
}
