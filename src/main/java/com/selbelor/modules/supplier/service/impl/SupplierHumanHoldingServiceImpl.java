/*
 * Spring service for SupplierHumanHolding rows built on BaseServiceImpl. It adds two operations
 * keyed by a main record id: one reads the rows under that id and one deletes them, each as a
 * single direct call on the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierHumanHolding;
import com.selbelor.modules.supplier.mapper.SupplierHumanHoldingMapper;
import com.selbelor.modules.supplier.service.SupplierHumanHoldingService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 人力持股
 */
@Service
public class SupplierHumanHoldingServiceImpl extends BaseServiceImpl<SupplierHumanHoldingMapper, SupplierHumanHolding> implements SupplierHumanHoldingService {

	@Autowired
    private SupplierHumanHoldingMapper supplierHumanHoldingMapper;
	
	@Override
	public List<SupplierHumanHolding> selectByMainId(String mainId) {
		return supplierHumanHoldingMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Deletion is left entirely to the mapper; the method returns nothing, so callers get no
		// count of the rows removed.
		supplierHumanHoldingMapper.deleteByMainId(mainId);
	}

}
