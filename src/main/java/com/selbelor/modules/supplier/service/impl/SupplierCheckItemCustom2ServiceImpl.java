package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom2Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom2Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom2
 */
@Service
public class SupplierCheckItemCustom2ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom2Mapper, SupplierCheckItemCustom2> implements SupplierCheckItemCustom2Service {

	@Autowired
	private SupplierCheckItemCustom2Mapper supplierCheckItemCustom2Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom2> selectByMainId(String mainId) {
		return supplierCheckItemCustom2Mapper.selectByMainId(mainId);
	}
}
