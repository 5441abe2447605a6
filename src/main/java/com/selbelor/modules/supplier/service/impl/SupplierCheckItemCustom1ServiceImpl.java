package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom1Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom1Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom1
 */
@Service
public class SupplierCheckItemCustom1ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom1Mapper, SupplierCheckItemCustom1> implements SupplierCheckItemCustom1Service {

	@Autowired
	private SupplierCheckItemCustom1Mapper supplierCheckItemCustom1Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom1> selectByMainId(String mainId) {
		return supplierCheckItemCustom1Mapper.selectByMainId(mainId);
	}
}
