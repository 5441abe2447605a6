/*
 * Gives batch and base persistence for sale barcode item rows and adds a lookup of the items that
 * belong to one head.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodeInfoItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 条码信息
 */
@Service
public class SaleBarcodeInfoItemServiceImpl extends BaseServiceImpl<SaleBarcodeInfoItemMapper, SaleBarcodeInfoItem> implements SaleBarcodeInfoItemService {
	
	@Autowired
	private SaleBarcodeInfoItemMapper saleBarcodeInfoItemMapper;
	
	/**
	 * Passes the head id straight to the mapper and returns its list as is, with no checks of its
	 * own.
	 */
	@Override
	public List<SaleBarcodeInfoItem> selectByMainId(String mainId) {
		return saleBarcodeInfoItemMapper.selectByMainId(mainId);
	}
}
