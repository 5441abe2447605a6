/*
 * Reads the sales items of one supplier goods header through the mapper; the other CRUD operations
 * come from BaseServiceImpl.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsSalesItemMapper;
import com.selbelor.modules.alliance.service.SupplierMyGoodsSalesItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 我来出货-卖家表体
 */
@Service
public class SupplierMyGoodsSalesItemServiceImpl extends BaseServiceImpl<SupplierMyGoodsSalesItemMapper, SupplierMyGoodsSalesItem> implements SupplierMyGoodsSalesItemService {

	@Autowired
	private SupplierMyGoodsSalesItemMapper supplierMyGoodsSalesItemMapper;
	
	@Override
	public List<SupplierMyGoodsSalesItem> selectByMainId(String mainId) {
		return supplierMyGoodsSalesItemMapper.selectByMainId(mainId);
	}
}
