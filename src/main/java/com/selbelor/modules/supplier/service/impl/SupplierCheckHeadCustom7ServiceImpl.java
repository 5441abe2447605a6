package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom7Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom7Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom7
 */
@Service
public class SupplierCheckHeadCustom7ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom7Mapper, SupplierCheckHeadCustom7> implements SupplierCheckHeadCustom7Service {

	@Autowired
	private SupplierCheckHeadCustom7Mapper supplierCheckHeadCustom7Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom7> selectByMainId(String mainId) {
		return supplierCheckHeadCustom7Mapper.selectByMainId(mainId);
	}
}
