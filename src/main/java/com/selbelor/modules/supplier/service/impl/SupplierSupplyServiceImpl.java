/*
 * Provides the service for supplier supply rows, with the base CRUD inherited from
 * BaseServiceImpl. It adds one lookup that returns every row under a given head id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierSupply;
import com.selbelor.modules.supplier.mapper.SupplierSupplyMapper;
import com.selbelor.modules.supplier.service.SupplierSupplyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 履约配货数
 */
@Service
public class SupplierSupplyServiceImpl extends BaseServiceImpl<SupplierSupplyMapper, SupplierSupply> implements SupplierSupplyService {

	@Autowired
	private SupplierSupplyMapper supplierSupplyMapper;


	/**
	 * Hands the id unchanged to the mapper's selectByMainId query.
	 */
	@Override
	public List<SupplierSupply> selectByMainId(String mainId) {
		return supplierSupplyMapper.selectByMainId(mainId);
	}
}
