package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom5Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom5Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom5
 */
@Service
public class SupplierCheckItemCustom5ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom5Mapper, SupplierCheckItemCustom5> implements SupplierCheckItemCustom5Service {

	@Autowired
	private SupplierCheckItemCustom5Mapper supplierCheckItemCustom5Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom5> selectByMainId(String mainId) {
		return supplierCheckItemCustom5Mapper.selectByMainId(mainId);
	}
}
