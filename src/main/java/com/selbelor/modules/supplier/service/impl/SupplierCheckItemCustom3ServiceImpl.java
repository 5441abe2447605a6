package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom3Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom3Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom3
 */
@Service
public class SupplierCheckItemCustom3ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom3Mapper, SupplierCheckItemCustom3> implements SupplierCheckItemCustom3Service {

	@Autowired
	private SupplierCheckItemCustom3Mapper supplierCheckItemCustom3Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom3> selectByMainId(String mainId) {
		return supplierCheckItemCustom3Mapper.selectByMainId(mainId);
	}
}
