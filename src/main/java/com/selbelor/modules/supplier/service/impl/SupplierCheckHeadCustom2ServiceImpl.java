package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom2Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom2Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom2
 */
@Service
public class SupplierCheckHeadCustom2ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom2Mapper, SupplierCheckHeadCustom2> implements SupplierCheckHeadCustom2Service {

	@Autowired
	private SupplierCheckHeadCustom2Mapper supplierCheckHeadCustom2Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom2> selectByMainId(String mainId) {
		return supplierCheckHeadCustom2Mapper.selectByMainId(mainId);
	}
}
