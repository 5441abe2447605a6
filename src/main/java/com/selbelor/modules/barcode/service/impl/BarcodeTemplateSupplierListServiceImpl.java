/*
 * Spring service for barcode template supplier list rows: BaseServiceImpl supplies generic CRUD,
 * and the one custom lookup by main id passes straight through to the mapper.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.mapper.BarcodeTemplateSupplierListMapper;
import com.selbelor.modules.barcode.service.BarcodeTemplateSupplierListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: barcode_template_supplier_list
 */
@Service
public class BarcodeTemplateSupplierListServiceImpl extends BaseServiceImpl<BarcodeTemplateSupplierListMapper, BarcodeTemplateSupplierList> implements BarcodeTemplateSupplierListService {

	/**
	 * Injected mapper holding the custom selectByMainId query this class exposes.
	 */
	@Autowired
	private BarcodeTemplateSupplierListMapper barcodeTemplateSupplierListMapper;
	
	@Override
	public List<BarcodeTemplateSupplierList> selectByMainId(String mainId) {
		// Adds no validation or filtering; callers get the mapper's list unchanged.
		return barcodeTemplateSupplierListMapper.selectByMainId(mainId);
	}
}
