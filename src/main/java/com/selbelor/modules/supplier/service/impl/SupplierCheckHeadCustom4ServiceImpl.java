package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom4Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom4Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadCustom4
 */
@Service
public class SupplierCheckHeadCustom4ServiceImpl extends BaseServiceImpl<SupplierCheckHeadCustom4Mapper, SupplierCheckHeadCustom4> implements SupplierCheckHeadCustom4Service {

	@Autowired
	private SupplierCheckHeadCustom4Mapper supplierCheckHeadCustom4Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadCustom4> selectByMainId(String mainId) {
		return supplierCheckHeadCustom4Mapper.selectByMainId(mainId);
	}
}
