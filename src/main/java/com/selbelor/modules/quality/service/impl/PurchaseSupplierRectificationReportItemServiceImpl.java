/*
 * Implements the rectification report item service; selectByMainId hands the head id to
 * PurchaseSupplierRectificationReportItemMapper and returns its result as is, while generic CRUD
 * comes from the inherited ServiceImpl.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 整改单明细
 */
@Service
public class PurchaseSupplierRectificationReportItemServiceImpl extends ServiceImpl<PurchaseSupplierRectificationReportItemMapper, PurchaseSupplierRectificationReportItem> implements PurchaseSupplierRectificationReportItemService {

	/**
	 * Same mapper type as the inherited baseMapper, injected separately and used only by
	 * selectByMainId.
	 */
	@Autowired
	private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;
	
	/**
	 * No filtering or sorting is added here; the rows and their order are those of the mapper
	 * query.
	 */
	@Override
	public List<PurchaseSupplierRectificationReportItem> selectByMainId(String mainId) {
		return purchaseSupplierRectificationReportItemMapper.selectByMainId(mainId);
	}
}
