package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom3Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom3Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom3
 */
@Service
public class SupplierCheckHeadCustom3ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom3Mapper, SupplierCheckHeadCustom3> implements SupplierCheckHeadCustom3Service {

	@Autowired
	private SupplierCheckHeadCustom3Mapper supplierCheckHeadCustom3Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom3> selectByMainId(String mainId) {
		return supplierCheckHeadCustom3Mapper.selectByMainId(mainId);
	}
}
