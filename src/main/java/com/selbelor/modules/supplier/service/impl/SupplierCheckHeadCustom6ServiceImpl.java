package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom6Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom6Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom6
 */
@Service
public class SupplierCheckHeadCustom6ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom6Mapper, SupplierCheckHeadCustom6> implements SupplierCheckHeadCustom6Service {

	@Autowired
	private SupplierCheckHeadCustom6Mapper supplierCheckHeadCustom6Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom6> selectByMainId(String mainId) {
		return supplierCheckHeadCustom6Mapper.selectByMainId(mainId);
	}
}
