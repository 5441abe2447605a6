package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom10Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom10Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom10
 */
@Service
public class SupplierCheckItemCustom10ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom10Mapper, SupplierCheckItemCustom10> implements SupplierCheckItemCustom10Service {

	@Autowired
	private SupplierCheckItemCustom10Mapper supplierCheckItemCustom10Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom10> selectByMainId(String mainId) {
		return supplierCheckItemCustom10Mapper.selectByMainId(mainId);
	}
}
