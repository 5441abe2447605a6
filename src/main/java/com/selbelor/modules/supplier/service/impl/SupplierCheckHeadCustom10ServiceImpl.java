/*
 * Service for supplier_check_head_custom10 rows that adds one lookup by parent id to the inherited
 * service methods.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom10Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom10Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: supplier_check_head_custom10
 */
@Service
public class SupplierCheckHeadCustom10ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom10Mapper, SupplierCheckHeadCustom10> implements SupplierCheckHeadCustom10Service {

	@Autowired
	private SupplierCheckHeadCustom10Mapper supplierCheckHeadCustom10Mapper;
	
	@Override
	public List<SupplierCheckHeadCustom10> selectByMainId(String mainId) {
		// Returns all rows linked to the given parent id, fetched by the injected mapper's
		// selectByMainId. No filtering or sorting is added here.
		return supplierCheckHeadCustom10Mapper.selectByMainId(mainId);
	}
}
