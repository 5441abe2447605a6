package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom9Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom9Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom9
 */
@Service
public class SupplierCheckItemCustom9ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom9Mapper, SupplierCheckItemCustom9> implements SupplierCheckItemCustom9Service {

	@Autowired
	private SupplierCheckItemCustom9Mapper supplierCheckItemCustom9Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom9> selectByMainId(String mainId) {
		return supplierCheckItemCustom9Mapper.selectByMainId(mainId);
	}
}
