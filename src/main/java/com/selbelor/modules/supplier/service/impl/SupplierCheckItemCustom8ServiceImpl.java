package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom8Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom8Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom8
 */
@Service
public class SupplierCheckItemCustom8ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom8Mapper, SupplierCheckItemCustom8> implements SupplierCheckItemCustom8Service {

	@Autowired
	private SupplierCheckItemCustom8Mapper supplierCheckItemCustom8Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom8> selectByMainId(String mainId) {
		return supplierCheckItemCustom8Mapper.selectByMainId(mainId);
	}
}
