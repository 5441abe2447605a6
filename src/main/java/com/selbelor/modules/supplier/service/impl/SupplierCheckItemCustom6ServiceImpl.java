package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom6Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom6Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom6
 */
@Service
public class SupplierCheckItemCustom6ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom6Mapper, SupplierCheckItemCustom6> implements SupplierCheckItemCustom6Service {

	@Autowired
	private SupplierCheckItemCustom6Mapper supplierCheckItemCustom6Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom6> selectByMainId(String mainId) {
		return supplierCheckItemCustom6Mapper.selectByMainId(mainId);
	}
}
