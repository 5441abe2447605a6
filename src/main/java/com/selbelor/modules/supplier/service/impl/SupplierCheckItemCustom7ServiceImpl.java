package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom7Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom7Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom7
 */
@Service
public class SupplierCheckItemCustom7ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom7Mapper, SupplierCheckItemCustom7> implements SupplierCheckItemCustom7Service {

	@Autowired
	private SupplierCheckItemCustom7Mapper supplierCheckItemCustom7Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom7> selectByMainId(String mainId) {
		return supplierCheckItemCustom7Mapper.selectByMainId(mainId);
	}
}
