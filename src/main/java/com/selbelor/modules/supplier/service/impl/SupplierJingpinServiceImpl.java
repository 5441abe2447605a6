/*
 * Spring service for SupplierJingpin rows built on BaseServiceImpl. It adds a read and a delete of
 * the rows under a main record id, each passed straight to the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierJingpin;
import com.selbelor.modules.supplier.mapper.SupplierJingpinMapper;
import com.selbelor.modules.supplier.service.SupplierJingpinService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 竞品信息
 */
@Service
public class SupplierJingpinServiceImpl extends BaseServiceImpl<SupplierJingpinMapper, SupplierJingpin> implements SupplierJingpinService {

	@Autowired
    private SupplierJingpinMapper supplierJingpinMapper;
	
	@Override
	public List<SupplierJingpin> selectByMainId(String mainId) {
		return supplierJingpinMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Deletion is delegated entirely to the mapper, and no count or result reaches the caller.
		supplierJingpinMapper.deleteByMainId(mainId);
	}

}
