/*
 * Gives base persistence for sale barcode level rows and adds a lookup of the rows that belong to
 * one parent record by its id.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodeLevelItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeLevelItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 分级行
 */
@Service
public class SaleBarcodeLevelItemServiceImpl extends BaseServiceImpl<SaleBarcodeLevelItemMapper, SaleBarcodeLevelItem> implements SaleBarcodeLevelItemService {
	
	@Autowired
	private SaleBarcodeLevelItemMapper saleBarcodeLevelItemMapper;
	
	/**
	 * The lookup adds no filtering or checks and returns the mapper's list for that id unchanged.
	 */
	@Override
	public List<SaleBarcodeLevelItem> selectByMainId(String mainId) {
		return saleBarcodeLevelItemMapper.selectByMainId(mainId);
	}
}
