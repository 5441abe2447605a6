package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadManageMapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadManageService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SupplierCheckHeadManage
 */
@Service
public class SupplierCheckHeadManageServiceImpl extends BaseServiceImpl<SupplierCheckHeadManageMapper, SupplierCheckHeadManage> implements SupplierCheckHeadManageService {

	@Autowired
	private SupplierCheckHeadManageMapper supplierCheckHeadManageMapper;

	/**
	 * This uses its own injected mapper next to BaseServiceImpl's. mainId goes to the mapper query
	 * unchecked, so which rows match is decided by that query alone.
	 */
	@Override
	public List<SupplierCheckHeadManage> selectByMainId(String mainId) {
		return supplierCheckHeadManageMapper.selectByMainId(mainId);
	}
}
