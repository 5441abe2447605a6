/*
 * Service for the seller's rectification line items. It inherits generic CRUD and batch operations
 * from MyBatis-Plus ServiceImpl, which the head service uses for saveOrUpdateBatch and
 * updateBatchById. It adds one lookup that lists every item belonging to a given head.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销方-供应商整改回复行项目
 */
@Service
public class SaleSupplierRectificationReportItemServiceImpl extends ServiceImpl<SaleSupplierRectificationReportItemMapper, SaleSupplierRectificationReportItem> implements SaleSupplierRectificationReportItemService {
	
	@Autowired
	private SaleSupplierRectificationReportItemMapper saleSupplierRectificationReportItemMapper;
	
	/**
	 * Passes the head id unchanged to the mapper's selectByMainId and returns its result as is.
	 */
	@Override
	public List<SaleSupplierRectificationReportItem> selectByMainId(String mainId) {
		return saleSupplierRectificationReportItemMapper.selectByMainId(mainId);
	}
}
