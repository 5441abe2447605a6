package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom4Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom4Service;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckItemCustom4
 */
@Service
public class SupplierCheckItemCustom4ServiceImpl extends BaseServiceImpl<SupplierCheckItemCustom4Mapper, SupplierCheckItemCustom4> implements SupplierCheckItemCustom4Service {

	@Autowired
	private SupplierCheckItemCustom4Mapper supplierCheckItemCustom4Mapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId, null included, goes to
	 * the mapper query unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckItemCustom4> selectByMainId(String mainId) {
		return supplierCheckItemCustom4Mapper.selectByMainId(mainId);
	}
}
