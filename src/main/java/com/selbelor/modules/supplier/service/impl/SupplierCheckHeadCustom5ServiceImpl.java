package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom5Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom5Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom5
 */
@Service
public class SupplierCheckHeadCustom5ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom5Mapper, SupplierCheckHeadCustom5> implements SupplierCheckHeadCustom5Service {

	@Autowired
	private SupplierCheckHeadCustom5Mapper supplierCheckHeadCustom5Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom5> selectByMainId(String mainId) {
		return supplierCheckHeadCustom5Mapper.selectByMainId(mainId);
	}
}
