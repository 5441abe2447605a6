package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom8Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom8Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom8
 */
@Service
public class SupplierCheckHeadCustom8ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom8Mapper, SupplierCheckHeadCustom8> implements SupplierCheckHeadCustom8Service {

	@Autowired
	private SupplierCheckHeadCustom8Mapper supplierCheckHeadCustom8Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom8> selectByMainId(String mainId) {
		return supplierCheckHeadCustom8Mapper.selectByMainId(mainId);
	}
}
