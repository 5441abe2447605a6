/*
 * Looks up and deletes SupplierCustomer rows by their main id through SupplierCustomerMapper;
 * generic CRUD is inherited from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCustomer;
import com.selbelor.modules.supplier.mapper.SupplierCustomerMapper;
import com.selbelor.modules.supplier.service.SupplierCustomerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 主要客户
 */
@Service
public class SupplierCustomerServiceImpl extends BaseServiceImpl<SupplierCustomerMapper, SupplierCustomer> implements SupplierCustomerService {

	@Autowired
	private SupplierCustomerMapper supplierCustomerMapper;
	
	/**
	 * The rows returned and their order are whatever the mapper's selectByMainId query yields for
	 * mainId.
	 */
	@Override
	public List<SupplierCustomer> selectByMainId(String mainId) {
		return supplierCustomerMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes every row for mainId in one mapper call rather than row by row.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		supplierCustomerMapper.deleteByMainId(mainId);
	}
}
