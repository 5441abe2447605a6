/*
 * Looks up and deletes SupplierCompanyHolding rows by their main id through
 * SupplierCompanyHoldingMapper; generic CRUD is inherited from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCompanyHolding;
import com.selbelor.modules.supplier.mapper.SupplierCompanyHoldingMapper;
import com.selbelor.modules.supplier.service.SupplierCompanyHoldingService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业持股信息
 */
@Service
public class SupplierCompanyHoldingServiceImpl extends BaseServiceImpl<SupplierCompanyHoldingMapper, SupplierCompanyHolding> implements SupplierCompanyHoldingService {

	@Autowired
	private SupplierCompanyHoldingMapper supplierCompanyHoldingMapper;
	
	/**
	 * The rows returned and their order are whatever the mapper's selectByMainId query yields for
	 * mainId.
	 */
	@Override
	public List<SupplierCompanyHolding> selectByMainId(String mainId) {
		return supplierCompanyHoldingMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes every row for mainId in one mapper call rather than row by row.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		supplierCompanyHoldingMapper.deleteByMainId(mainId);
	}
}
