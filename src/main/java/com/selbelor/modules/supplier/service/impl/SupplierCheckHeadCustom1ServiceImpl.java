package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom1Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom1Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom1
 */
@Service
public class SupplierCheckHeadCustom1ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom1Mapper, SupplierCheckHeadCustom1> implements SupplierCheckHeadCustom1Service {

	@Autowired
	private SupplierCheckHeadCustom1Mapper supplierCheckHeadCustom1Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom1> selectByMainId(String mainId) {
		return supplierCheckHeadCustom1Mapper.selectByMainId(mainId);
	}
}
