package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom9Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom9Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom9
 */
@Service
public class SupplierCheckHeadCustom9ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom9Mapper, SupplierCheckHeadCustom9> implements SupplierCheckHeadCustom9Service {

	@Autowired
	private SupplierCheckHeadCustom9Mapper supplierCheckHeadCustom9Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom9> selectByMainId(String mainId) {
		return supplierCheckHeadCustom9Mapper.selectByMainId(mainId);
	}
}
