/*
 * Reads and deletes supplier actual-control records by the id of their parent record. Both methods
 * use a separately injected mapper of the same type as the inherited baseMapper rather than
 * baseMapper itself.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierActualControl;
import com.selbelor.modules.supplier.mapper.SupplierActualControlMapper;
import com.selbelor.modules.supplier.service.SupplierActualControlService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierActualControlServiceImpl extends BaseServiceImpl<SupplierActualControlMapper, SupplierActualControl> implements SupplierActualControlService {

	@Autowired
	private SupplierActualControlMapper supplierActualControlMapper;

	@Override
	public List<SupplierActualControl> selectByMainId(String mainId) {
		return supplierActualControlMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		supplierActualControlMapper.deleteByMainId(mainId);
	}

}
