/*
 * Spring service for SupplierDishonest records that takes its generic operations from
 * BaseServiceImpl. It adds one lookup, which passes a main record id to the injected mapper's
 * selectByMainId and returns the result.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierDishonest;
import com.selbelor.modules.supplier.mapper.SupplierDishonestMapper;
import com.selbelor.modules.supplier.service.SupplierDishonestService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 失信公告
 */
@Service
public class SupplierDishonestServiceImpl extends BaseServiceImpl<SupplierDishonestMapper, SupplierDishonest> implements SupplierDishonestService {

	@Autowired
    private SupplierDishonestMapper supplierDishonestMapper;
	
	@Override
	public List<SupplierDishonest> selectByMainId(String mainId) {
		// Nothing here checks the id or changes the list; the mapper's result is returned as it
		// comes back.
		return supplierDishonestMapper.selectByMainId(mainId);
	}

}
