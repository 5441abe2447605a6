/*
 * Spring service for barcode supplier list rows: generic CRUD comes from BaseServiceImpl, and the
 * lookup by main id is handed straight to the mapper.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.mapper.BarcodeSupplierListMapper;
import com.selbelor.modules.barcode.service.BarcodeSupplierListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: barcode_supplier_list
 */
@Service
public class BarcodeSupplierListServiceImpl extends BaseServiceImpl<BarcodeSupplierListMapper, BarcodeSupplierList> implements BarcodeSupplierListService {

	/**
	 * Injected mapper that supplies the custom selectByMainId query.
	 */
	@Autowired
	private BarcodeSupplierListMapper barcodeSupplierListMapper;
	
	@Override
	public List<BarcodeSupplierList> selectByMainId(String mainId) {
		// No checks or filtering here; the result is exactly what the mapper query returns.
		return barcodeSupplierListMapper.selectByMainId(mainId);
	}
}
