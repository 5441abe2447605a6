/*
 * Reads the spreader items of one supplier goods header through the mapper; the other CRUD
 * operations come from BaseServiceImpl.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.SupplierMyGoodsSpreaderItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 我来出货-推广表体
 */
@Service
public class SupplierMyGoodsSpreaderItemServiceImpl extends BaseServiceImpl<SupplierMyGoodsSpreaderItemMapper, SupplierMyGoodsSpreaderItem> implements SupplierMyGoodsSpreaderItemService {

	@Autowired
	private SupplierMyGoodsSpreaderItemMapper supplierMyGoodsSpreaderItemMapper;
	
	@Override
	public List<SupplierMyGoodsSpreaderItem> selectByMainId(String mainId) {
		return supplierMyGoodsSpreaderItemMapper.selectByMainId(mainId);
	}
}
