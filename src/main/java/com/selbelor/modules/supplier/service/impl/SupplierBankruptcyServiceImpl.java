/*
 * Looks up and deletes SupplierBankruptcy rows by their main id through SupplierBankruptcyMapper;
 * generic CRUD is inherited from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;
import com.selbelor.modules.supplier.mapper.SupplierBankruptcyMapper;
import com.selbelor.modules.supplier.service.SupplierBankruptcyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 破产重整
 */
@Service
public class SupplierBankruptcyServiceImpl extends BaseServiceImpl<SupplierBankruptcyMapper, SupplierBankruptcy> implements SupplierBankruptcyService {

	@Autowired
	private SupplierBankruptcyMapper supplierBankruptcyMapper;
	
	/**
	 * The rows returned and their order are whatever the mapper's selectByMainId query yields for
	 * mainId.
	 */
	@Override
	public List<SupplierBankruptcy> selectByMainId(String mainId) {
		return supplierBankruptcyMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes every row for mainId in one mapper call rather than row by row.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		supplierBankruptcyMapper.deleteByMainId(mainId);
	}
}
